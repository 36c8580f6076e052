/*
 * Holds two independent optional Long values, where null means not cached, each with its own has,
 * get and set methods; clear resets both.
 */
package com.renvanix.touchy.record;

/**
 * Used internally for the {@link com.renvanix.touchy.record.CachedRecordService} to cache
 * Long values.
 */
public class ClicksCache {

    private Long maxClicks;
    private Long totalClicks;

    public ClicksCache() {
    }

    public Long getMaxClicks() {
        return maxClicks;
    }

    /**
     * Passing null marks the value as not cached again, because hasMaxClicks only tests for null.
     */
    public void setMaxClicks(Long maxClicks) {
        this.maxClicks = maxClicks;
    }

    public boolean hasMaxClicks() {
        return maxClicks != null;
    }

    public Long getTotalClicks() {
        return totalClicks;
    }

    public void setTotalClicks(Long totalClicks) {
        this.totalClicks = totalClicks;
    }

    public boolean hasTotalClicks() {
        return totalClicks != null;
    }

    public void clear() {
        this.maxClicks = null;
        this.totalClicks = null;
    }
}
