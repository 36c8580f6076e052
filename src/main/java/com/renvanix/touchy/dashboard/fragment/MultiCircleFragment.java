/*
 * Dashboard page that lists recent records in a RecyclerView, vertical in portrait and horizontal
 * otherwise. Each onResume rebuilds the list and adapter from the RecordService, keeps only the
 * first five records, fades the list and button in, and shows a snackbar. The fragment also acts
 * as the adapter's RecordAdapterCallback and lends it the base tinting. Tapping the button hides
 * it and fades the list out, after which the host activity's FragmentCallback is notified.
 */
package com.renvanix.touchy.dashboard.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.renvanix.lite.touchy.R;
import com.renvanix.touchy.dashboard.adapter.RecordAdapter;
import com.renvanix.touchy.dashboard.adapter.RecordAdapterCallback;
import com.renvanix.touchy.record.Record;

import java.util.List;

public class MultiCircleFragment extends BaseCircleFragment implements RecordAdapterCallback {
    private List<Record> records;
    private RecordAdapter adapter;
    protected RecyclerView recyclerView;
    protected FloatingActionButton fab;

    private void setupRecyclerView(LinearLayoutManager layoutManager) {
        records = recordStore.getActiveRecords();
        if ("free".equals("free")) {
            // Now let's remove records if the overall record list is beyond 5 days including present.
            for (int i = records.size() - 1; i >= 5; i--) {
                // Walking backwards from the end means each removal leaves the lower indexes
                // unchanged. With eight records, indexes 7, 6 and 5 are removed and 0–4 remain.
                records.remove(i);
            }
        }
        adapter = new RecordAdapter(records, recordStore, dateFormatter, this);
        // Lets RecyclerView skip a full relayout when rows change, because item updates don't
        // change the list's own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Hidden here so that fadeIn in setupViews can make it visible and animate it from alpha
        // 0.
        recyclerView.setVisibility(View.GONE);

        // Scrolls to index size−1, the last record kept; for example, 4 when five remain.
        recyclerView.scrollToPosition(records.size() - 1); // Scroll to end of list.
    }

    private LinearLayoutManager createLayoutManager() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            return new LinearLayoutManager(getContext());
        else
            return new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    }

    private void setupViews() {
        // Runs on every onResume, so a new adapter replaces any earlier one and reflects the
        // store's current records.
        setupRecyclerView(createLayoutManager());
        fadeIn(recyclerView);
        fab.setImageResource(R.drawable.checkbox_blank_circle_outline);
        fadeIn(fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFabClicked();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        setupViews();
        if ("free".equals("free")) {
            Snackbar.make(recyclerView, "Download the Premium version for more than 5 days records", Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.multi_circle_layout, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        fab = (FloatingActionButton) view.findViewById(R.id.floatingButton);

        return view;
    }

    @Override
    public Button tintByClicks(Button button, long clicks) {
        return super.tintByClicks(button, clicks); // Just make this public.
    }

    @Override
    public void notifyRowChanged(int position) {
    }

    public void onFabClicked() {
        fab.hide();
        // When the list has faded, fadeOut notifies the callback. The list stays in place at alpha
        // 0.
        fadeOut(recyclerView);
    }

    @Override
    public void onClickCountChanged(long count) {
        // Ignores negative values, and also ignores calls that arrive before onResume has created
        // the adapter.
        if (count > -1 && adapter != null) {
            adapter.incrementClicks(count);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the activity doesn't implement FragmentCallback, the exception is only printed
            // and callback keeps its previous value.
            callback = (FragmentCallback) getActivity();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }
}
