/*
 * Builds the RecordService on each get by passing a DateUtils and a Context from its providers to
 * RecordServiceProvider.provideService. Dagger's Preconditions.checkNotNull checks the result, so
 * a null from provideService becomes a NullPointerException with the message shown instead of a
 * null handed to callers.
 */
package com.renvanix.touchy.record;

import android.content.Context;

import com.renvanix.touchy.utilities.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecordServiceFactory implements Factory<RecordService> {
    private final RecordServiceProvider provider;
    private final Provider<DateUtils> utilitiesProvider;
    private final Provider<Context> contextProvider;

    public RecordServiceFactory(RecordServiceProvider provider, Provider<DateUtils> utilitiesProvider, Provider<Context> contextProvider){
        // These asserts run only when assertions are enabled; otherwise null arguments are stored
        // and fail at the first get.
        assert provider != null;
        this.provider = provider;
        assert utilitiesProvider != null;
        this.utilitiesProvider = utilitiesProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<RecordService> create(RecordServiceProvider provider, Provider<DateUtils> utilitiesProvider, Provider<Context> contextProvider) {
        return new RecordServiceFactory(provider, utilitiesProvider, contextProvider);
    }

    @Override
    public RecordService get() {
        return Preconditions.checkNotNull(provider.provideService(utilitiesProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
