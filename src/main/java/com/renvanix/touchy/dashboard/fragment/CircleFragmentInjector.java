/*
 * Dagger members injector that fills a BaseCircleFragment's six service fields from the providers
 * it was built with. The static create method only wraps the constructor. injectMembers takes one
 * value from each provider per call and assigns it straight into the fragment's protected fields,
 * which it can reach because both classes are in the same package. The callback field is not part
 * of this injection.
 */
package com.renvanix.touchy.dashboard.fragment;

import com.renvanix.touchy.achievement.AchievementChecker;
import com.renvanix.touchy.dashboard.stats.ClickTracker;
import com.renvanix.touchy.dashboard.stats.LevelFormatter;
import com.renvanix.touchy.record.RecordService;
import com.renvanix.touchy.utilities.ContentLoader;
import com.renvanix.touchy.utilities.DateUtils;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CircleFragmentInjector implements MembersInjector<BaseCircleFragment> {
    private final Provider<RecordService> recordStoreProvider;
    private final Provider<LevelFormatter> levelFormatterProvider;
    private final Provider<ClickTracker> clickTrackerProvider;
    private final Provider<DateUtils> dateFormatterProvider;
    private final Provider<AchievementChecker> achievementCheckerProvider;
    private final Provider<ContentLoader> contentLoaderProvider;

    public CircleFragmentInjector(Provider<RecordService> recordStoreProvider, Provider<LevelFormatter> levelFormatterProvider, Provider<ClickTracker> clickTrackerProvider, Provider<DateUtils> dateFormatterProvider, Provider<AchievementChecker> achievementCheckerProvider, Provider<ContentLoader> contentLoaderProvider) {
        // assert checks run only when assertions are enabled at runtime; otherwise these lines
        // have no effect.
        assert(recordStoreProvider != null);

        this.recordStoreProvider = recordStoreProvider;

        assert(levelFormatterProvider != null);
        this.levelFormatterProvider = levelFormatterProvider;

        assert(clickTrackerProvider != null);
        this.clickTrackerProvider = clickTrackerProvider;
        assert(dateFormatterProvider != null);
        this.dateFormatterProvider = dateFormatterProvider;

        assert(achievementCheckerProvider != null);
        this.achievementCheckerProvider = achievementCheckerProvider;

        assert(contentLoaderProvider != null);
        this.contentLoaderProvider = contentLoaderProvider;
    }

    public static MembersInjector<BaseCircleFragment> create(Provider<RecordService> recordStoreProvider, Provider<LevelFormatter> levelFormatterProvider, Provider<ClickTracker> clickTrackerProvider, Provider<DateUtils> dateFormatterProvider, Provider<AchievementChecker> achievementCheckerProvider, Provider<ContentLoader> contentLoaderProvider) {
        return new CircleFragmentInjector(recordStoreProvider, levelFormatterProvider, clickTrackerProvider,
                dateFormatterProvider, achievementCheckerProvider, contentLoaderProvider);
    }

    @Override
    public void injectMembers(BaseCircleFragment instance) {
        // A null fragment is rejected with NullPointerException before any provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each call takes a fresh get() from every provider. Whether that returns a shared
            // instance or a new one depends on how the provider is bound.
            instance.recordStore = this.recordStoreProvider.get();
            instance.levelFormatter = this.levelFormatterProvider.get();
            instance.clickTracker = this.clickTrackerProvider.get();
            instance.dateFormatter = this.dateFormatterProvider.get();
            instance.achievementChecker = this.achievementCheckerProvider.get();
            instance.contentLoader = this.contentLoaderProvider.get();
        }
    }
}
