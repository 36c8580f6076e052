/*
 * Robolectric tests of the dashboard's two circle screens. Each test seeds stored days with
 * Phone.storeDays and opens the activity. It then reads the today button and its background tint,
 * or the RecyclerView rows after the floating button has swapped screens. clickFabAndWait covers
 * the fade: a click, then two seconds of main-looper time before the frame is read.
 */
package com.renvanix.touchy.dashboard.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renvanix.lite.touchy.R;
import com.renvanix.touchy.Phone;
import com.renvanix.touchy.dashboard.TouchyDashboardActivity;
import com.renvanix.touchy.utilities.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Today's screen, the last days' list, and the FABs that switch between them.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardScreensTest {

    private static int tint(Button button) {
        // Assumes the button background carries a PorterDuffColorFilter; the cast throws
        // otherwise.
        return ((PorterDuffColorFilter) button.getBackground().getColorFilter()).getColor();
    }

    private static Object clickFabAndWait(TouchyDashboardActivity activity) {
        activity.findViewById(R.id.floatingButton).performClick();
        // Two seconds of looper time let the fade-out finish and onFadeOutFinished commit the
        // replacement screen before the frame is queried.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
    }

    private static View row(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition yields null for a position with no laid-out holder, so
        // this helper only works for rows currently on screen.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void todayShowsTheStoredCountTintedByTheBestDay() {
        // Today shows 100 while the best of the three days is 400; the tint expected for that pair
        // is the level2 colour.
        Phone.storeDays(400, 0, 100);
        TouchyDashboardActivity activity = Robolectric.setupActivity(TouchyDashboardActivity.class);
        Button today = activity.findViewById(R.id.display_button);
        assertEquals("100", today.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.level2), tint(today));
    }

    @Test
    public void fabsSwitchBetweenTodayAndTheActiveDaysWhichFollowTaps() {
        Phone.storeDays(300, 0, 7_000, 100);
        TouchyDashboardActivity activity = Robolectric.setupActivity(TouchyDashboardActivity.class);
        assertTrue(clickFabAndWait(activity) instanceof MultiCircleFragment);

        RecyclerView list = activity.findViewById(R.id.recycle_view);
        // Of four stored days, one has zero clicks, and the list holds three rows, so empty days
        // are left out. Row 0 is the oldest day (offset -3) and row 2 is today.
        assertEquals(3, list.getAdapter().getItemCount());
        DateUtils dates = new DateUtils();
        assertEquals(dates.formatDateLines(dates.formatOffsetDate(-3)), ((TextView) row(list, 0, R.id.textView)).getText().toString());
        assertEquals("300", ((Button) row(list, 0, R.id.button)).getText().toString());
        assertEquals(dates.formatDateLines(dates.formatOffsetDate(0)), ((TextView) row(list, 2, R.id.textView)).getText().toString());
        assertEquals("100", ((Button) row(list, 2, R.id.button)).getText().toString());

        Phone.tap(1);
        // After 100 ms of looper time the tap's change has reached the list, raising today's row
        // from 100 to 101.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("101", ((Button) row(list, 2, R.id.button)).getText().toString());

        assertTrue(clickFabAndWait(activity) instanceof OneCircleFragment);
    }

    @Test
    public void theFreeEditionListsTheFirstFiveActiveDays() {
        // Seven active days are stored but the list holds five, with row 4 showing 5, so the five
        // oldest days are kept.
        Phone.storeDays(1, 2, 3, 4, 5, 6, 7);
        TouchyDashboardActivity activity = Robolectric.setupActivity(TouchyDashboardActivity.class);
        clickFabAndWait(activity);
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("5", ((Button) row(list, 4, R.id.button)).getText().toString());
    }
}
