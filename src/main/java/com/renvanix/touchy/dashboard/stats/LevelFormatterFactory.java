/*
 * Creates a new LevelFormatter on every get, taking a RecordService and a Context from its two
 * providers at call time. Whether instances share a service depends on how those providers scope
 * what they return.
 */
package com.renvanix.touchy.dashboard.stats;

import android.content.Context;

import com.renvanix.touchy.record.RecordService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LevelFormatterFactory implements Factory<LevelFormatter> {
    private final Provider<RecordService> recordServiceProvider;
    private final Provider<Context> contextProvider;

    public LevelFormatterFactory(Provider<RecordService> recordServiceProvider, Provider<Context> contextProvider){
        // These asserts run only when assertions are enabled; otherwise null providers are stored
        // and fail at the first get.
        assert recordServiceProvider != null;
        this.recordServiceProvider = recordServiceProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<LevelFormatter> create(Provider<RecordService> recordServiceProvider, Provider<Context> contextProvider) {
        return new LevelFormatterFactory(recordServiceProvider, contextProvider);
    }

    @Override
    public LevelFormatter get() {
        return new LevelFormatter(recordServiceProvider.get(), contextProvider.get());
    }
}
