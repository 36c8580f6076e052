/*
 * Wraps another RecordService and memoizes its total and maximum click counts in a ClicksCache,
 * while every other call passes straight to the wrapped service. recordClick clears the cache
 * after delegating, so the next read of either value asks the delegate again.
 */
package com.renvanix.touchy.record;

import java.util.List;

public class CachedRecordService implements RecordService {
    private final ClicksCache cache;
    private final RecordService delegate;

    public CachedRecordService(RecordService recordServiceImpl) {
        this.delegate = recordServiceImpl;
        this.cache = new ClicksCache();
    }

    @Override
    public long getClicksById(Long id) {
        return delegate.getClicksById(id);
    }

    @Override
    public Record getTodayRecord() {
        return delegate.getTodayRecord();
    }

    @Override
    public long getTotalClicks() {
        // Once filled, the value is served from the cache without asking the delegate until
        // recordClick clears it.
        if (!cache.hasTotalClicks()) {
            cache.setTotalClicks(delegate.getTotalClicks());
        }
        return cache.getTotalClicks();
    }

    @Override
    public long getMaxClicks() {
        if (!cache.hasMaxClicks()) {
            cache.setMaxClicks(delegate.getMaxClicks());
        }
        return cache.getMaxClicks();
    }

    @Override
    public List<Record> getActiveRecords() {
        return delegate.getActiveRecords();
    }

    @Override
    public void recordClick() {
        delegate.recordClick();
        // Clearing after the delegate call means a read that follows sees the new click.
        cache.clear();
    }

    @Override
    public void generateRecords() {
        delegate.generateRecords();
    }
}
