/*
 * A SugarRecord row holding a date string and a click count. Equality and hash use only the date
 * and clicks, not the database id, so two saved rows with the same values compare equal.
 */
package com.renvanix.touchy.record;

import com.orm.SugarRecord;

public class Record extends SugarRecord {
    private long clicks;
    private String date;

    /**
     * SugarORM needs a no-argument constructor to build rows when it loads them.
     */
    public Record(){}

    public Record(String date, long clicks) {
        this.date = date;
        this.clicks = clicks;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Record record = (Record) o;

        if (clicks != record.clicks) return false;
        return date != null ? date.equals(record.date) : record.date == null;

    }

    public long getClicks() {
        return clicks;
    }

    public String getDate() {
        return date;
    }

    @Override
    public int hashCode() {
        int result = date != null ? date.hashCode() : 0;
        // Folds the 64-bit count into 32 bits by XORing its high half into its low half, as
        // Long.hashCode does.
        result = 31 * result + (int) (clicks ^ (clicks >>> 32));
        return result;
    }

    public void setClicks(long clicks) {
        this.clicks = clicks;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
