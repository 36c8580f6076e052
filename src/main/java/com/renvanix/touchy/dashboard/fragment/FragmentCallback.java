/*
 * Implemented by the host activity to learn when a dashboard fragment's fade-out has ended.
 */
package com.renvanix.touchy.dashboard.fragment;

public interface FragmentCallback {
    public void onFadeOutFinished();
}
