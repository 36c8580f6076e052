/*
 * Defines the click-record operations that RecordServiceImpl implements and CachedRecordService
 * wraps, so callers can use either one.
 */
package com.renvanix.touchy.record;

import java.util.List;

public interface RecordService {

    public Record getTodayRecord();

    public long getClicksById(Long id);

    public long getTotalClicks();

    public long getMaxClicks();

    public List<Record> getActiveRecords();

    public void recordClick();

    void generateRecords();
}
