/*
 * Robolectric tests of tap counting, run through the dashboard and ListenerService against the
 * stored Record rows. Each test either seeds rows with Phone.storeDays or starts with an empty
 * store, drives taps through Phone.tap, and reads today's row back by its formatted date. Together
 * they cover first-run generation behind the loading dialog, a tap raising both the stored and the
 * shown count, taps made before any generation, and the level title changing at a total.
 */
package com.renvanix.touchy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;

import com.renvanix.lite.touchy.R;
import com.renvanix.touchy.background.ListenerService;
import com.renvanix.touchy.dashboard.TouchyDashboardActivity;
import com.renvanix.touchy.dashboard.progress.LoadingDialog;
import com.renvanix.touchy.record.Record;
import com.renvanix.touchy.utilities.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * First run, taps counted by the accessibility service, the level title.
 */
@RunWith(RobolectricTestRunner.class)
public class CountingTest {

    /**
     * Takes the first row whose date equals today's offset-0 date; get(0) throws if no such row
     * exists, so the calling test must have stored or generated one.
     */
    private static Record today() {
        return Record.find(Record.class, "date = ?", new DateUtils().formatOffsetDate(0)).get(0);
    }

    @Test
    public void firstRunGeneratesTheDaysBehindTheLoadingDialog() throws InterruptedException {
        TouchyDashboardActivity activity = Robolectric.setupActivity(TouchyDashboardActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingDialog);
        // Polls up to 1200 times at 50 ms each, about a minute, draining the main looper every
        // time so the dismiss posted from the generating thread can run.
        for (int i = 0; i < 1200 && dialog.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isShowing());
        // After generation the store is expected to hold 1800 rows, today's at zero clicks, and
        // the listener service is expected to have been started.
        assertEquals(1800, Record.count(Record.class));
        assertEquals(0, today().getClicks());
        assertEquals(ListenerService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void aClickEventRaisesTodayAndTheShownCount() {
        Phone.storeDays(7, 5);
        TouchyDashboardActivity activity = Robolectric.setupActivity(TouchyDashboardActivity.class);
        // Today was stored with 5, so one tap should give 6 both in the row and on the button.
        Phone.tap(1);
        assertEquals(6, today().getClicks());
        assertEquals("6", ((Button) activity.findViewById(R.id.display_button)).getText().toString());
    }

    @Test
    public void tapsBeforeTheDaysAreGeneratedAddUpInOneRowForToday() {
        Phone.tap(2);
        // No activity runs here, so nothing generates days, and both taps must land in a single
        // row for today.
        assertEquals(1, Record.count(Record.class));
        assertEquals(2, today().getClicks());
    }

    @Test
    public void theLevelTitleFollowsTheTotal() {
        // The stored total is 4,000 + 999 = 4,999 and the title reads Beginner; one tap makes it
        // 5,000 and the title becomes Tapper.
        Phone.storeDays(4_000, 999);
        TouchyDashboardActivity activity = Robolectric.setupActivity(TouchyDashboardActivity.class);
        assertEquals("Beginner", activity.getTitle().toString());
        Phone.tap(1);
        assertEquals("Tapper", activity.getTitle().toString());
    }
}
