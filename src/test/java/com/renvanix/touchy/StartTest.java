/*
 * Opens the app the way a launcher would. It resolves the package's launch intent, checks that it
 * targets TouchyDashboardActivity, and starts that activity with it after storing a today row of
 * 42 taps. Once the main looper is drained, it prints the title and today's count and expects
 * Beginner and 42.
 */
package com.renvanix.touchy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.renvanix.lite.touchy.R;
import com.renvanix.touchy.dashboard.TouchyDashboardActivity;
import com.renvanix.touchy.record.Record;
import com.renvanix.touchy.utilities.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: the launcher opens on a phone with 42 taps today and
 * prints what the dashboard shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensTheDashboardWithTodaysCount() {
        TouchyApplication app = (TouchyApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.getAppComponent());
        // With a stored row for today, onCreate finds an id and skips the record generation step.
        new Record(new DateUtils().formatOffsetDate(0), 42).save();

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(TouchyDashboardActivity.class.getName(), launch.getComponent().getClassName());
        TouchyDashboardActivity activity = Robolectric.buildActivity(TouchyDashboardActivity.class, launch).setup().get();
        // Runs anything posted during setup before the views are read.
        shadowOf(Looper.getMainLooper()).idle();

        Button today = activity.findViewById(R.id.display_button);
        System.out.println("Dashboard: " + activity.getTitle() + " | today's taps: " + today.getText());
        assertEquals("Beginner", activity.getTitle().toString());
        assertEquals("42", today.getText().toString());
    }
}
