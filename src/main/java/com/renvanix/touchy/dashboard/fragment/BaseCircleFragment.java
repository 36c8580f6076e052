/*
 * Base for the dashboard fragments. On attach it asks the application's component to inject its
 * services, and it provides click-count tinting and 500 ms fade animations. The callback field is
 * not filled by injection; subclasses set it in their own onAttach, and fadeOut reports to it when
 * the fade ends. Each subclass must implement onClickCountChanged to react to a new count.
 */
package com.renvanix.touchy.dashboard.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;

import com.renvanix.lite.touchy.R;
import com.renvanix.touchy.TouchyApplication;
import com.renvanix.touchy.achievement.AchievementChecker;
import com.renvanix.touchy.dashboard.stats.ClickTracker;
import com.renvanix.touchy.dashboard.stats.LevelFormatter;
import com.renvanix.touchy.record.RecordService;
import com.renvanix.touchy.utilities.ContentLoader;
import com.renvanix.touchy.utilities.DateUtils;

/**
 * Base fragment with common methods used by the dashboard fragments.
 */
public abstract class BaseCircleFragment extends Fragment {

    protected RecordService recordStore;
    protected DateUtils dateFormatter;
    protected AchievementChecker achievementChecker;
    protected LevelFormatter levelFormatter;
    protected ContentLoader contentLoader;
    protected ClickTracker clickTracker;
    /**
     * Receives onFadeOutFinished. Subclasses set it from the host activity.
     */
    protected FragmentCallback callback;


    /**
     * Converts clicks to a percentage through levelFormatter and picks one of five colours in
     * bands of 20: below 20 gives level1, 20–39 level2, 40–59 level3, 60–79 level4, and 80 or more
     * level5. For example, 45 percent gives level3. SRC mode paints the filter colour in place of
     * the background's own colours. Returns the same button it was given.
     */
    protected Button tintByClicks(Button button, long clicks) {
        int level = levelFormatter.toPercent(clicks);
        if (level < 20) {
            button.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.level1), PorterDuff.Mode.SRC);
        } else if (level < 40) {
            button.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.level2), PorterDuff.Mode.SRC);
        } else if (level < 60) {
            button.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.level3), PorterDuff.Mode.SRC);
        } else if (level < 80) {
            button.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.level4), PorterDuff.Mode.SRC);
        } else {
            button.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.level5), PorterDuff.Mode.SRC);
        }
        return button;
    }

    public abstract void onClickCountChanged(long count);

    @Override
    public void onAttach(Context context) {
        // Injection runs after super.onAttach, so the services are ready before onCreateView and
        // onResume use them.
        super.onAttach(context);
        ((TouchyApplication) getActivity().getApplication()).getAppComponent().injectFragment(this);
    }

    /**
     * Animates alpha from 1 to 0 over 500 ms without changing the view's visibility. When the
     * animation ends, the callback is notified.
     */
    protected void fadeOut(final View view) {
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        fadeOut.setDuration(500);
        fadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                callback.onFadeOutFinished();
            }
        });

        fadeOut.start();
    }

    protected void fadeIn(View view) {
        view.setVisibility(View.VISIBLE); // make the view visible before fading it in.
        // Starts at alpha 0 so the view doesn't flash fully opaque first. Views left GONE, such as
        // the record list, become visible only because of the line above.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        fadeIn.setDuration(500);
        fadeIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Noop.
            }
        });
        fadeIn.start();
    }
}
