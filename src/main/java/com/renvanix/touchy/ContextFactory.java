package com.renvanix.touchy;

import android.content.Context;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ContextFactory implements a.a.b_2 {
  private final ContextModule module;

  public ContextFactory(ContextModule module) {
    assert module != null;
    this.module = module;
  }

  // The message is the one reported if the module holds a null context.
  public Context get() {
    return a.a.c_2.a(
        module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }

  public static a.a.b_2<Context> create(ContextModule module) {
    return new ContextFactory(module);
  }
}
