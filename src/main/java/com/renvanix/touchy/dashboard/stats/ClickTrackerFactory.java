/*
 * Keeps one shared factory instance whose get builds a fresh ClickTracker on each call, with no
 * inputs needed.
 */
package com.renvanix.touchy.dashboard.stats;

import dagger.internal.Factory;

public final class ClickTrackerFactory implements Factory<ClickTracker> {
    private static final ClickTrackerFactory INSTANCE = new ClickTrackerFactory();

    public static Factory<ClickTracker> getFactory() {
        return INSTANCE;
    }

    @Override
    public ClickTracker get() {
        return new ClickTracker();
    }
}
