package com.renvanix.touchy.dashboard.stats;

import android.content.Context;

/**
 * Injected into the dashboard; it holds the context it is built with.
 */
public class DashboardPresenter {
    protected Context context;

    public DashboardPresenter(Context context) {
        this.context = context;
    }
}
