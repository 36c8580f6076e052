/*
 * Stores daily click counts as Record rows through SugarORM, keyed by the date string from
 * DateUtils.formatDate. recordClick finds or creates today's row, adds one, saves it and
 * broadcasts its id. Totals and maxima come from a scan of every row with more than zero clicks on
 * each call.
 */
package com.renvanix.touchy.record;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.renvanix.touchy.utilities.DateUtils;

import java.util.Calendar;
import java.util.List;

public class RecordServiceImpl implements RecordService {
    private final Context context;

    private final DateUtils dateUtils;

    public RecordServiceImpl(Context context, DateUtils dateUtils) {
        this.context = context;
        this.dateUtils = dateUtils;
    }

    private void broadcastChange(Record record) {
        // Called only after the row is saved, so a row created today already has the id that goes
        // under RECORD_ID.
        Intent intent = new Intent();
        intent.putExtra("RECORD_ID", record.getId());
        intent.setAction("NOTIFY_RECORD_CHANGED");
        context.sendBroadcast(intent);
    }

    private void saveRecord(Record record) {
        record.save();
    }

    private long sumClicks() {
        // The sum builds up in an int and widens to long only on return, so it wraps within the
        // int once it passes Integer.MAX_VALUE.
        int count = 0;
        for (Record record: getActiveRecords()) {
            count += record.getClicks();
        }
        return count;
    }

    public long getClicksById(Long id) {
        Record record = Record.findById(Record.class, id);
        if (record != null) {
            return record.getClicks();
        }
        // -1 means no row has this id, which callers can tell apart from a real count of 0.
        return -1;
    }

    /**
     * Dates are matched as exact strings, so rows must be stored in formatDate's format. With no
     * match this returns a new unsaved Record with today's date and 0 clicks.
     */
    public Record getTodayRecord() {
        String today = dateUtils.formatDate(Calendar.getInstance().getTime());
        List<Record> recentRecords = findByDate(today);
        if (recentRecords.size() > 0) {
            return recentRecords.get(0);
        }
        else return new Record(today, 0);
    }

    public List<Record> findByDate(String date) {
        // The date is bound as a query argument and matched as an exact string.
        return Record.findWithQuery(Record.class, "Select * from RECORD where date = ?", date);
    }

    public void addClicks(Record record, int clicks) {
        record.setClicks(record.getClicks() + clicks);
        // Saving right away means each added click costs one database write.
        saveRecord(record);
    }

    public long getTotalClicks(){
        return sumClicks();
    }

    public long getMaxClicks(){
        // Starting from 0 means a table with no active rows gives a maximum of 0.
        long max = 0;
        for (Record record : getActiveRecords()) {
            if (record.getClicks() > max) {
                max = record.getClicks();
            }
        }
        return max;
    }

    public List<Record> getActiveRecords(){
        // Rows with zero clicks, such as those made by generateRecords, never count toward totals
        // or maxima.
        return Record.findWithQuery(Record.class, "Select * from RECORD where clicks > 0");
    }

    public void recordClick() {
        // getTodayRecord may return an unsaved Record; addClicks saves it, so the first click of a
        // day creates the row with 1 click.
        Record record = getTodayRecord();
        addClicks(record, 1);
        broadcastChange(record);
        Log.v("RecordServiceBase", record.getDate() + " " + record.getClicks());
    }

    public void generateRecords(){
        // Saves 1800 rows one at a time, for day offsets 0 through 1799 from today, each with 0
        // clicks. Running it again adds rows with the same dates, and getTodayRecord then takes
        // the first match.
        for(int i = 0; i < 1800; i++) {
            Record r = new Record(dateUtils.formatOffsetDate(i), 0);
            r.save();
        }
        Log.v("RecordServiceBase", "5 Years generated");
    }
}
