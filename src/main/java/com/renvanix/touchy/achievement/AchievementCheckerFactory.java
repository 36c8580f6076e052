package com.renvanix.touchy.achievement;

import android.content.Context;

import com.renvanix.touchy.utilities.ContentLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementCheckerFactory implements Factory<AchievementChecker> {
  private final Provider<Context> contextProvider;

  private final Provider<ContentLoader> tapCounterProvider;

  public AchievementCheckerFactory(
      Provider<Context> contextProvider, Provider<ContentLoader> tapCounterProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert tapCounterProvider != null;
    this.tapCounterProvider = tapCounterProvider;
  }

  @Override
  public AchievementChecker get() {
    // Context and counter are pulled from their providers at this point, not when the factory is
    // built.
    return new AchievementChecker(contextProvider.get(), tapCounterProvider.get());
  }

  public static Factory<AchievementChecker> create(
      Provider<Context> contextProvider, Provider<ContentLoader> tapCounterProvider) {
    return new AchievementCheckerFactory(contextProvider, tapCounterProvider);
  }
}
