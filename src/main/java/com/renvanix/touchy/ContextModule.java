/*
 * Holds the Context passed at construction and returns it unchanged from getContext.
 */
package com.renvanix.touchy;

import android.content.Context;

class ContextModule {

    private final Context context;

    ContextModule(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
