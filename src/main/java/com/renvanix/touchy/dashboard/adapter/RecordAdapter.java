/*
 * Binds a list of click records to rows that show each record's formatted date and its click count
 * on a tinted button. The list passed in is held by reference, so incrementClicks can refresh one
 * record's count from the RecordService and mark only that row for rebinding. Colouring is handed
 * to the RecordAdapterCallback, which onBindViewHolder calls for each row it binds.
 */
package com.renvanix.touchy.dashboard.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.renvanix.lite.touchy.R;
import com.renvanix.touchy.record.Record;
import com.renvanix.touchy.record.RecordService;
import com.renvanix.touchy.utilities.DateUtils;

import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {
    private final RecordService recordStore;
    /**
     * Assigned directly from the constructor argument, so the adapter and its creator share the
     * same list object.
     */
    private List<Record> records;
    private DateUtils formatter;
    private RecordAdapterCallback listener;

    /**
     * Looks up the row's button and date label once per inflated row, so binding doesn't search
     * the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private Button button;
        private TextView dateText;

        public ViewHolder(View itemView) {
            super(itemView);
            button = (Button) itemView.findViewById(R.id.button);
            dateText = (TextView) itemView.findViewById(R.id.textView);
        }
    }

    public RecordAdapter(List<Record> records, RecordService recordStore, DateUtils formatter, RecordAdapterCallback listener) {
        this.records = records;
        this.recordStore = recordStore;
        this.formatter = formatter;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public RecordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_row, parent, false);
        RecordAdapter.ViewHolder viewHolder = new RecordAdapter.ViewHolder(view);
        return viewHolder;
    }

    /**
     * Scans the list for the first record whose id matches. If none matches, nothing is updated
     * and no row is notified.
     */
    public void incrementClicks(long recordId) {
        Record recordToUpdate = null;
        int position = -1;
        for (int i = 0; i < records.size(); i++) {
            Record record = records.get(i);
            if (record.getId().equals(recordId)){
                recordToUpdate = record;
                position = i;
                break;
            }
        }

        if (recordToUpdate != null) {
            // The count is read again from the store instead of being incremented here, so the row
            // shows the stored value. notifyItemChanged then rebinds only that position.
            recordToUpdate.setClicks(recordStore.getClicksById(recordId));
            notifyItemChanged(position);
        }
    }

    @Override
    public void onBindViewHolder(RecordAdapter.ViewHolder holder, int position) {
        Record record = records.get(position);
        holder.dateText.setText(formatter.formatDateLines(record.getDate()));
        holder.button.setText(String.valueOf(record.getClicks()));
        // The tint uses the same count shown as the label. The callback returns the button it
        // tinted, and that button is stored back into the holder.
        holder.button = listener.tintByClicks(holder.button, record.getClicks());
    }
}
