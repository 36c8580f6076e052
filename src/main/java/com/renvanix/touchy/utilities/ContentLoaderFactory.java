/*
 * Makes a new ContentLoader on each get with the provider's current Context. Its constructor
 * starts the loading thread, so every get starts a fresh read of both resources.
 */
package com.renvanix.touchy.utilities;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentLoaderFactory implements Factory<ContentLoader> {
    private final Provider<Context> contextProvider;

    public ContentLoaderFactory(Provider<Context> contextProvider){
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<ContentLoader> create(Provider<Context> contextProvider) {
        return new ContentLoaderFactory(contextProvider);
    }

    @Override
    public ContentLoader get() {
        return new ContentLoader(contextProvider.get());
    }
}
