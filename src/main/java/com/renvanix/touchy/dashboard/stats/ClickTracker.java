package com.renvanix.touchy.dashboard.stats;

import android.view.View;

/**
 * The view animations of the dashboard screens.
 */
public class ClickTracker {

    /**
     * Grows the view from nothing to its full size.
     */
    public void reveal(View view) {
        view.setScaleX(0f);
        view.setScaleY(0f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(300);
    }

    /**
     * Moves the view to x, y of its parent.
     */
    public void moveTo(View view, float x, float y) {
        view.animate().x(x).y(y).setDuration(500);
    }

    /**
     * Pulses the view once, out and back to its size.
     */
    public void highlight(final View view) {
        view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(150).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.animate().scaleX(1f).scaleY(1f).setDuration(150);
            }
        });
    }
}
