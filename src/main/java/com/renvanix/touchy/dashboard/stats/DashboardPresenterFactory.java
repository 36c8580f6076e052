/*
 * Builds a new DashboardPresenter on each get call, passing it the Context that the injected
 * provider supplies at that moment.
 */
package com.renvanix.touchy.dashboard.stats;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardPresenterFactory implements Factory<DashboardPresenter> {
    private final Provider<Context> contextProvider;

    public DashboardPresenterFactory(Provider<Context> contextProvider){
        // The assert runs only when Java assertions are enabled; otherwise a null provider is
        // stored and fails at the first get.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<DashboardPresenter> create(Provider<Context> contextProvider) {
        return new DashboardPresenterFactory(contextProvider);
    }

    @Override
    public DashboardPresenter get() {
        return new DashboardPresenter(contextProvider.get());
    }
}
