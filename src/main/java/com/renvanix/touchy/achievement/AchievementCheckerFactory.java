/*
 * Creates AchievementChecker instances for the dependency graph from providers of a Context and a
 * ContentLoader. get() builds a new checker on every call; a single shared instance comes only
 * from the DoubleCheck wrapper that the component puts around this factory.
 */
package com.renvanix.touchy.achievement;

import android.content.Context;

import com.renvanix.touchy.utilities.ContentLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementCheckerFactory implements Factory<AchievementChecker> {
  private final Provider<Context> contextProvider;

  private final Provider<ContentLoader> contentLoaderProvider;

  public AchievementCheckerFactory(
      Provider<Context> contextProvider, Provider<ContentLoader> contentLoaderProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider fails
    // later, in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert contentLoaderProvider != null;
    this.contentLoaderProvider = contentLoaderProvider;
  }

  @Override
  public AchievementChecker get() {
    // Context and loader are pulled from their providers at this point, not when the factory is
    // built.
    return new AchievementChecker(contextProvider.get(), contentLoaderProvider.get());
  }

  public static Factory<AchievementChecker> create(
      Provider<Context> contextProvider, Provider<ContentLoader> contentLoaderProvider) {
    return new AchievementCheckerFactory(contextProvider, contentLoaderProvider);
  }
}
