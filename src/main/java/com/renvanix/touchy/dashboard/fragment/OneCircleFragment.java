/*
 * Dashboard page that shows today's click count on one large button tinted by level. On each
 * onResume it reads today's record, reveals the button and the floating button through
 * ClickTracker, and wires up the floating button. Tapping it shrinks, moves and fades out the
 * count, and when the fade ends the host's FragmentCallback is notified. onClickCountChanged reads
 * today's count from the store again instead of using its argument.
 */
package com.renvanix.touchy.dashboard.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.renvanix.lite.touchy.R;

public class OneCircleFragment extends BaseCircleFragment {

    protected FloatingActionButton fab;
    protected Button displayButton;
    private RelativeLayout background;

    private void animateIn(){
        clickTracker.reveal(fab);
        clickTracker.reveal(displayButton);
    }
    private void setupViews(){
        displayButton.setText(String.valueOf(recordStore.getTodayRecord().getClicks()));
        tintByClicks(displayButton, recordStore.getTodayRecord().getClicks());
        animateIn();
        fab.show();
        fab.setImageResource(R.drawable.source_commit_local);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDisplayClicked();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        setupViews();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.one_circle_fragment, container, false);
        displayButton = (Button) view.findViewById(R.id.display_button);
        fab = (FloatingActionButton) view.findViewById(R.id.floatingButton);
        background = (RelativeLayout)view.findViewById(R.id.one_circle_background);

        return view;
    }

    public void onDisplayClicked(){
        // animate() returns the view's single animator, so scaleX and scaleY run together and
        // shrink the button to half size.
        displayButton.animate().scaleX(0.5f);
        displayButton.animate().scaleY(0.5f);
        fab.hide();
        // The y value centres the button vertically: with a 1000 px background and a 200 px button
        // it is 500 − 100 = 400.
        clickTracker.moveTo(displayButton, 0,background.getHeight() / 2 - displayButton.getHeight() / 2); // Move to left-center.
        fadeOut(displayButton);
    }

    @Override
    public void onClickCountChanged(long count) {
        long clicks = recordStore.getTodayRecord().getClicks();
        displayButton.setText(String.valueOf(clicks));
        // Highlights on every multiple of ten, including zero. For example, 20 highlights and 21
        // doesn't.
        if (clicks % 10 == 0) {
            clickTracker.highlight(displayButton); // you are at 10, 20, 30...
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            callback = (FragmentCallback) getActivity();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }
}
