/*
 * Builds the application's dependency graph and injects it into the listener service, the
 * dashboard activity and the circle fragments. The Builder collects the two modules, and the
 * private constructor then runs initialize once, which wires each provider to the providers it
 * depends on. Most providers are wrapped by DoubleCheck, so each yields a single instance for the
 * life of this component, shared across every injection target. The three inject methods only
 * delegate to members injectors built from those shared providers.
 */
package com.renvanix.touchy;

import android.content.Context;

import com.renvanix.touchy.achievement.AchievementChecker;
import com.renvanix.touchy.achievement.AchievementCheckerFactory;
import com.renvanix.touchy.background.ListenerService;
import com.renvanix.touchy.background.ListenerService_MembersInjector;
import com.renvanix.touchy.dashboard.TouchyDashboardActivity;
import com.renvanix.touchy.dashboard.TouchyDashboardActivity_MembersInjector;
import com.renvanix.touchy.dashboard.fragment.BaseCircleFragment;
import com.renvanix.touchy.dashboard.fragment.CircleFragmentInjector;
import com.renvanix.touchy.dashboard.stats.ClickTracker;
import com.renvanix.touchy.dashboard.stats.ClickTrackerFactory;
import com.renvanix.touchy.dashboard.stats.DashboardPresenter;
import com.renvanix.touchy.dashboard.stats.DashboardPresenterFactory;
import com.renvanix.touchy.dashboard.stats.LevelFormatter;
import com.renvanix.touchy.dashboard.stats.LevelFormatterFactory;
import com.renvanix.touchy.record.RecordService;
import com.renvanix.touchy.record.RecordServiceFactory;
import com.renvanix.touchy.record.RecordServiceProvider;
import com.renvanix.touchy.utilities.ContentLoader;
import com.renvanix.touchy.utilities.ContentLoaderFactory;
import com.renvanix.touchy.utilities.DateUtils;
import com.renvanix.touchy.utilities.DateUtilsFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<DateUtils> utilitiesProvider;

  private Provider<Context> contextProvider;

  private Provider<RecordService> recordStoreProvider;

  private Provider<LevelFormatter> dashboardStatsProvider;

  private Provider<ClickTracker> clickTrackerProvider;

  private Provider<DashboardPresenter> dashboardPresenterProvider;

  private MembersInjector<TouchyDashboardActivity> dashboardActivityInjector;

  private MembersInjector<ListenerService> listenerServiceInjector;

  private Provider<ContentLoader> contentLoaderProvider;

  private Provider<AchievementChecker> achievementCheckerProvider;

  private MembersInjector<BaseCircleFragment> fragmentInjector;

  /**
   * Only reachable through Builder.build, which ensures that contextModule is set and recordModule
   * is non-null before initialize reads them.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory captures the provider fields as they are at that
   * moment, so a provider must be assigned before any line that passes it on. For example,
   * recordStoreProvider needs utilitiesProvider and contextProvider already set, or it would
   * capture null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck.provider creates the wrapped object on the first get() and returns that same
    // object afterwards, so DateUtils is built lazily and at most once.
    this.utilitiesProvider = DoubleCheck.provider(DateUtilsFactory.getFactory());

    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.contextModule));

    this.recordStoreProvider =
        DoubleCheck.provider(
            RecordServiceFactory.create(
                builder.recordModule, utilitiesProvider, contextProvider));

    this.dashboardStatsProvider =
        DoubleCheck.provider(LevelFormatterFactory.create(recordStoreProvider, contextProvider));

    this.clickTrackerProvider =
        DoubleCheck.provider(ClickTrackerFactory.getFactory());

    this.dashboardPresenterProvider =
        DoubleCheck.provider(DashboardPresenterFactory.create(contextProvider));

    // Members injectors are not cached themselves; each injectMembers call pulls from the
    // providers, which return their cached objects, so every activity instance receives the same
    // RecordService and presenter.
    this.dashboardActivityInjector =
        TouchyDashboardActivity_MembersInjector.create(
            dashboardStatsProvider,
            clickTrackerProvider,
            recordStoreProvider,
            utilitiesProvider,
            dashboardPresenterProvider);

    this.listenerServiceInjector =
        ListenerService_MembersInjector.create(contextProvider, recordStoreProvider);

    this.contentLoaderProvider =
        DoubleCheck.provider(ContentLoaderFactory.create(contextProvider));

    this.achievementCheckerProvider =
        DoubleCheck.provider(
            AchievementCheckerFactory.create(contextProvider, contentLoaderProvider));

    // Shares recordStoreProvider and dashboardStatsProvider with the activity injector, so
    // fragments and the dashboard see the same RecordService and LevelFormatter objects.
    this.fragmentInjector =
        CircleFragmentInjector.create(
            recordStoreProvider,
            dashboardStatsProvider,
            clickTrackerProvider,
            utilitiesProvider,
            achievementCheckerProvider,
            contentLoaderProvider);
  }

  @Override
  public void injectListenerService(ListenerService listenerService) {
    listenerServiceInjector.injectMembers(listenerService);
  }

  @Override
  public void injectDashboardActivity(TouchyDashboardActivity activity) {
    dashboardActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectFragment(BaseCircleFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ContextModule contextModule;

    private RecordServiceProvider recordModule;

    private Builder() {}

    public Builder contextModule(ContextModule contextModule) {
      // checkNotNull throws NullPointerException at this call, so a null module is rejected here
      // rather than later inside the graph.
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder recordModule(RecordServiceProvider recordModule) {
      this.recordModule = Preconditions.checkNotNull(recordModule);
      return this;
    }

    /**
     * contextModule has no default, and its absence fails with IllegalStateException; a missing
     * recordModule is replaced by a new RecordServiceProvider.
     */
    public AppComponent build() {
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      if (recordModule == null) {
        this.recordModule = new RecordServiceProvider();
      }
      return new DaggerAppComponent(this);
    }
  }
}
