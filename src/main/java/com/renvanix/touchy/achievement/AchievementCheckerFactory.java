package com.renvanix.touchy.achievement;

import android.content.Context;

import com.renvanix.touchy.utilities.ContentLoader;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class AchievementCheckerFactory implements a.a.b_2 {
  private final javax.a.a_2<Context> contextProvider;

  private final javax.a.a_2<ContentLoader> tapCounterProvider;

  public AchievementCheckerFactory(
      javax.a.a_2<Context> contextProvider, javax.a.a_2<ContentLoader> tapCounterProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert tapCounterProvider != null;
    this.tapCounterProvider = tapCounterProvider;
  }

  public AchievementChecker get() {
    // Context and counter are pulled from their providers at this point, not when the factory is
    // built.
    return new AchievementChecker(contextProvider.b(), tapCounterProvider.b());
  }

  @Override
  public Object b() {
    return get();
  }

  public static a.a.b_2<AchievementChecker> create(
      javax.a.a_2<Context> contextProvider, javax.a.a_2<ContentLoader> tapCounterProvider) {
    return new AchievementCheckerFactory(contextProvider, tapCounterProvider);
  }
}
