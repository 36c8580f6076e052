/*
 * Lets the owner of a RecordAdapter colour rows by click count.
 */
package com.renvanix.touchy.dashboard.adapter;

import android.widget.Button;

public interface RecordAdapterCallback {
    public Button tintByClicks(Button button, long clicks);

    public void notifyRowChanged(int position);
}
