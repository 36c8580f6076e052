package com.renvanix.touchy;

import android.content.Context;

import com.renvanix.touchy.achievement.AchievementChecker;
import com.renvanix.touchy.achievement.AchievementCheckerFactory;
import com.renvanix.touchy.background.ListenerService;
import com.renvanix.touchy.background.ListenerService_MembersInjector;
import com.renvanix.touchy.dashboard.TouchyDashboardActivity;
import com.renvanix.touchy.dashboard.TouchyDashboardActivity_MembersInjector;
import com.renvanix.touchy.dashboard.fragment.BaseCircleFragment;
import com.renvanix.touchy.dashboard.fragment.CircleFragment_MembersInjector;
import com.renvanix.touchy.dashboard.stats.ClickTracker;
import com.renvanix.touchy.dashboard.stats.ClickTrackerFactory;
import com.renvanix.touchy.dashboard.stats.DashboardPresenter;
import com.renvanix.touchy.dashboard.stats.DashboardPresenterFactory;
import com.renvanix.touchy.dashboard.stats.LevelFormatter;
import com.renvanix.touchy.dashboard.stats.LevelFormatterFactory;
import com.renvanix.touchy.record.RecordService;
import com.renvanix.touchy.record.RecordServiceFactory;
import com.renvanix.touchy.record.RecordServiceProvider;
import com.renvanix.touchy.utilities.ClickCounterFactory;
import com.renvanix.touchy.utilities.ContentLoader;
import com.renvanix.touchy.utilities.DateUtils;
import com.renvanix.touchy.utilities.DateUtilsFactory;

public final class DaggerAppComponent implements AppComponent {
  private javax.a.a_2<DateUtils> utilitiesProvider;

  private javax.a.a_2<Context> contextProvider;

  private javax.a.a_2<RecordService> recordStoreProvider;

  private javax.a.a_2<LevelFormatter> dashboardStatsProvider;

  private javax.a.a_2<ClickTracker> dashboardTimerProvider;

  private javax.a.a_2<DashboardPresenter> dashboardPresenterProvider;

  private a.a_2<TouchyDashboardActivity> dashboardActivityInjector;

  private a.a_2<ListenerService> listenerServiceInjector;

  private javax.a.a_2<ContentLoader> clickCounterProvider;

  private javax.a.a_2<AchievementChecker> achievementCheckerProvider;

  private a.a_2<BaseCircleFragment> fragmentInjector;

  /**
   * Only reachable through Builder.build, which ensures the context module is set.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each provider field is passed by value into later factories, so it must be
   * assigned before any factory that takes it. Moving a line up would hand that factory a null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each factory is wrapped once here. The same wrapped instance is then shared by every factory
    // and injector below.
    this.utilitiesProvider = a.a.a_2.a(DateUtilsFactory.getFactory());

    this.contextProvider = a.a.a_2.a(ContextFactory.create(builder.contextModule));

    // Record storage takes the date utilities and the context, so it must follow both.
    this.recordStoreProvider =
        a.a.a_2.a(
            RecordServiceFactory.create(
                builder.recordModule, utilitiesProvider, contextProvider));

    this.dashboardStatsProvider =
        a.a.a_2.a(LevelFormatterFactory.create(recordStoreProvider, contextProvider));

    this.dashboardTimerProvider =
        a.a.a_2.a(ClickTrackerFactory.create());

    this.dashboardPresenterProvider =
        a.a.a_2.a(DashboardPresenterFactory.create(contextProvider));

    this.dashboardActivityInjector =
        TouchyDashboardActivity_MembersInjector.create(
            dashboardStatsProvider,
            dashboardTimerProvider,
            recordStoreProvider,
            utilitiesProvider,
            dashboardPresenterProvider);

    this.listenerServiceInjector =
        ListenerService_MembersInjector.create(contextProvider, recordStoreProvider);

    // Must come before the achievement checker and the fragment injector, which both take it.
    this.clickCounterProvider =
        a.a.a_2.a(ClickCounterFactory.create(contextProvider));

    this.achievementCheckerProvider =
        a.a.a_2.a(
            AchievementCheckerFactory.create(contextProvider, clickCounterProvider));

    this.fragmentInjector =
        CircleFragment_MembersInjector.create(
            recordStoreProvider,
            dashboardStatsProvider,
            dashboardTimerProvider,
            utilitiesProvider,
            achievementCheckerProvider,
            clickCounterProvider);
  }

  /**
   * These only delegate. The injectors always exist here, because the constructor runs initialize.
   */
  @Override
  public void injectListenerService(ListenerService listenerService) {
    listenerServiceInjector.a(listenerService);
  }

  @Override
  public void injectDashboardActivity(TouchyDashboardActivity activity) {
    dashboardActivityInjector.a(activity);
  }

  @Override
  public void injectFragment(BaseCircleFragment fragment) {
    fragmentInjector.a(fragment);
  }

  public static final class Builder {
    private ContextModule contextModule;

    private RecordServiceProvider recordModule;

    private Builder() {}

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = a.a.c_2.a(contextModule);
      return this;
    }

    public Builder recordModule(RecordServiceProvider recordModule) {
      this.recordModule = a.a.c_2.a(recordModule);
      return this;
    }

    /**
     * The context module is required. A missing record module falls back to a new default
     * instance, so calling recordModule(...) is optional.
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
