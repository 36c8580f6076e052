/*
 * Fills a ListenerService's context and recordStore fields from two providers that the constructor
 * stores once. Each injectMembers call asks both providers again, so whether services share a
 * RecordService depends on how those providers are scoped, not on anything here.
 */
package com.renvanix.touchy.background;

import android.content.Context;

import com.renvanix.touchy.record.RecordService;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills ListenerService's package-private fields from providers.
 */
public final class ListenerService_MembersInjector implements MembersInjector<ListenerService> {
    private final Provider<Context> contextProvider;
    private final Provider<RecordService> recordStoreProvider;

    public ListenerService_MembersInjector(Provider<Context> contextProvider, Provider<RecordService> recordStoreProvider) {
        // These null checks are Java asserts, which run only when assertions are enabled; in a
        // normal run a null provider is stored without complaint.
        assert(contextProvider != null);
        this.contextProvider = contextProvider;
        assert(recordStoreProvider != null);
        this.recordStoreProvider = recordStoreProvider;
    }

    public static MembersInjector<ListenerService> create(Provider<Context> contextProvider, Provider<RecordService> recordStoreProvider) {
        return new ListenerService_MembersInjector(contextProvider, recordStoreProvider);
    }

    @Override
    public void injectMembers(ListenerService instance) {
        // A null instance is rejected before either provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.context = this.contextProvider.get();
            instance.recordStore = this.recordStoreProvider.get();
        }
    }
}
