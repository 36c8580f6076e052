/*
 * Supplies the Context held by a ContextModule to the dependency graph; get() reads it on every
 * call and throws NullPointerException with a message if the module holds null.
 */
package com.renvanix.touchy;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final ContextModule module;

  public ContextFactory(ContextModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ContextModule module) {
    return new ContextFactory(module);
  }
}
