/*
 * Wires the concrete service: a RecordServiceImpl inside a CachedRecordService, so totals and
 * maxima are cached.
 */
package com.renvanix.touchy.record;

import android.content.Context;

import com.renvanix.touchy.utilities.DateUtils;

public class RecordServiceProvider {
    public RecordService provideService(DateUtils dateUtils, Context context) {
        return new CachedRecordService(new RecordServiceImpl(context, dateUtils));
    }
}
