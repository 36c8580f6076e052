package com.renvanix.touchy;

import com.renvanix.touchy.record.Record;
import com.renvanix.touchy.utilities.DateUtils;

/**
 * Test data: stores one row per day, the last one today.
 */
public final class Days {
    private Days() {
    }

    public static void store(long... clicksFromOldest) {
        for (int i = 0; i < clicksFromOldest.length; i++) {
            new Record(new DateUtils().formatOffsetDate(i - clicksFromOldest.length + 1), clicksFromOldest[i]).save();
        }
    }
}
