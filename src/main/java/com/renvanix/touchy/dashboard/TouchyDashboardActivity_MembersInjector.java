/*
 * Fills the five package-private dependency fields of a TouchyDashboardActivity from providers
 * held since construction. Each injectMembers call asks every provider once and assigns the
 * results in a fixed order, level formatter first and presenter last. Nothing is cached here, so
 * whether the activity shares instances with other objects depends entirely on the providers.
 */
package com.renvanix.touchy.dashboard;

import com.renvanix.touchy.dashboard.stats.ClickTracker;
import com.renvanix.touchy.dashboard.stats.DashboardPresenter;
import com.renvanix.touchy.dashboard.stats.LevelFormatter;
import com.renvanix.touchy.record.RecordService;
import com.renvanix.touchy.utilities.DateUtils;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills TouchyDashboardActivity's package-private fields from providers.
 */
public final class TouchyDashboardActivity_MembersInjector implements MembersInjector<TouchyDashboardActivity> {
    private final Provider<LevelFormatter> levelFormatterProvider;
    private final Provider<ClickTracker> clickTrackerProvider;
    private final Provider<RecordService> recordServiceProvider;
    private final Provider<DateUtils> dateUtilsProvider;
    private final Provider<DashboardPresenter> presenterProvider;

    public TouchyDashboardActivity_MembersInjector(Provider<LevelFormatter> levelFormatterProvider, Provider<ClickTracker> clickTrackerProvider, Provider<RecordService> recordServiceProvider, Provider<DateUtils> dateUtilsProvider, Provider<DashboardPresenter> presenterProvider) {
        // Like the other checks in this constructor, this is a Java assert, active only when
        // assertions are enabled.
        assert(levelFormatterProvider != null);
        this.levelFormatterProvider = levelFormatterProvider;
        assert(clickTrackerProvider != null);
        this.clickTrackerProvider = clickTrackerProvider;
        assert(recordServiceProvider != null);
        this.recordServiceProvider = recordServiceProvider;
        assert(dateUtilsProvider != null);
        this.dateUtilsProvider = dateUtilsProvider;
        assert(presenterProvider != null);
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory equivalent to calling the constructor; it adds no checks of its own.
     */
    public static MembersInjector<TouchyDashboardActivity> create(Provider<LevelFormatter> levelFormatterProvider, Provider<ClickTracker> clickTrackerProvider, Provider<RecordService> recordServiceProvider, Provider<DateUtils> dateUtilsProvider, Provider<DashboardPresenter> presenterProvider) {
        return new TouchyDashboardActivity_MembersInjector(levelFormatterProvider, clickTrackerProvider,
                recordServiceProvider, dateUtilsProvider, presenterProvider);
    }

    @Override
    public void injectMembers(TouchyDashboardActivity instance) {
        // A null instance is rejected with a NullPointerException before any provider is asked for
        // a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.levelFormatter = this.levelFormatterProvider.get();
            instance.clickTracker = this.clickTrackerProvider.get();
            instance.recordService = this.recordServiceProvider.get();
            instance.dateUtils = this.dateUtilsProvider.get();
            instance.presenter = this.presenterProvider.get();
        }
    }
}
