/*
 * Robolectric tests of the three options-menu screens. openFromMenu builds and resumes a fresh
 * dashboard, calls the menu handler directly, and lets 600 ms of main-looper time pass. row
 * scrolls a RecyclerView to a position before reading one view from its holder. Stored days decide
 * which achievements unlock, and the challenge level in default shared preferences decides which
 * challenges open. A challenge is played with Phone.tap, whose first tap starts the countdown.
 */
package com.renvanix.touchy.dashboard.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.renvanix.lite.touchy.R;
import com.renvanix.touchy.Phone;
import com.renvanix.touchy.achievement.AchievementAdapter;
import com.renvanix.touchy.challenge.ChallengeFragment;
import com.renvanix.touchy.challenge.ChallengeListFragment;
import com.renvanix.touchy.dashboard.TouchyDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;

/**
 * Achievements, challenges and about, each opened from the dashboard's options menu.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    /**
     * Kept so a test can pause and resume the same activity.
     */
    private ActivityController<TouchyDashboardActivity> controller;
    private TouchyDashboardActivity activity;

    private void openFromMenu(int item) {
        controller = Robolectric.buildActivity(TouchyDashboardActivity.class).setup();
        activity = controller.get();
        // Calls the handler directly with a RoboMenuItem, so no menu is inflated or shown.
        activity.onOptionsItemSelected(new RoboMenuItem(item));
        idle();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private View row(int listId, int position, int id) {
        RecyclerView list = activity.findViewById(listId);
        // Scrolling first gives a position further down a laid-out holder before it is looked up.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private int storedLevel() {
        // Reads 1 when no level has been stored.
        return PreferenceManager.getDefaultSharedPreferences(activity).getInt(activity.getString(R.string.key_challenge_level), 1);
    }

    @Test
    public void achievementsUnlockByTheStoredDays() {
        // Three days of 7,000 in a row, then a 100 day and a 16,000 day; the expected unlocks
        // below follow from these five records.
        Phone.storeDays(7_000, 7_000, 7_000, 100, 16_000);
        openFromMenu(R.id.action_achievements);
        // addict, independent, muscle tapper, old timer, healthy, ninja, experienced, unstable, champ
        boolean[] unlocked = {true, false, true, false, true, true, true, true, false};
        // An unlocked achievement must hide its lock as INVISIBLE, and a locked one must show it.
        for (int i = 0; i < unlocked.length; i++) {
            assertEquals("achievement " + i, unlocked[i] ? View.INVISIBLE : View.VISIBLE,
                    row(R.id.achievement_recyclerview, i, R.id.achievement_lock).getVisibility());
        }
        // the holder of unlocked addict, recycled for locked independent
        View lock = row(R.id.achievement_recyclerview, 0, R.id.achievement_lock);
        RecyclerView grid = activity.findViewById(R.id.achievement_recyclerview);
        ((AchievementAdapter) grid.getAdapter()).onBindViewHolder(
                (AchievementAdapter.AchievementViewHolder) grid.findViewHolderForAdapterPosition(0), 1);
        // Rebinding must set the lock's visibility in both directions: a holder last bound to an
        // unlocked item has to show its lock again for a locked one.
        assertEquals(View.VISIBLE, lock.getVisibility());
    }

    @Test
    public void aLockedChallengeShakesAndAnUnlockedOneOpens() {
        // Nothing is written to preferences here, so the stored level stays at its default of 1
        // and only position 0 is expected to open.
        Phone.storeDays(10);
        openFromMenu(R.id.action_challenges);
        View locked = row(R.id.challengesRecycler, 1, R.id.challenge_button);
        locked.performClick();
        // A locked challenge starts an animation instead of opening. The list stays in the frame
        // and the locked row's info text is empty.
        assertNotNull(locked.getAnimation());
        idle();
        assertTrue(shown() instanceof ChallengeListFragment);
        assertEquals("", ((TextView) row(R.id.challengesRecycler, 1, R.id.challenge_info)).getText().toString());

        row(R.id.challengesRecycler, 0, R.id.challenge_button).performClick();
        idle();
        assertTrue(shown() instanceof ChallengeFragment);
    }

    @Test
    public void tenthAndPremiumLevelsShowTheirColoursAndPremiumStaysClosed() {
        Phone.storeDays(10);
        // Level 20 is stored here. Position 1 is expected to show its taps and seconds, position 9
        // the tenth-level colour, and position 15 the premium text.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("key_challenge_level", 20).commit();
        openFromMenu(R.id.action_challenges);
        assertEquals("20 taps\n5 seconds", ((TextView) row(R.id.challengesRecycler, 1, R.id.challenge_info)).getText().toString());
        View tenth = row(R.id.challengesRecycler, 9, R.id.challenge_button);
        assertEquals(ContextCompat.getColor(activity, R.color.tenth_level),
                ((PorterDuffColorFilter) tenth.getBackground().getColorFilter()).getColor());
        View premium = row(R.id.challengesRecycler, 15, R.id.challenge_button);
        assertEquals(activity.getString(R.string.premium_only),
                ((TextView) row(R.id.challengesRecycler, 15, R.id.challenge_info)).getText().toString());
        // The premium row must stay closed even with the high stored level.
        premium.performClick();
        idle();
        assertTrue(shown() instanceof ChallengeListFragment);
    }

    /**
     * One tap starts the countdown, and the given taps follow 300 ms later. The loop then polls
     * for up to about ten seconds until the back button appears at the end of the run.
     */
    private void runChallenge(int taps) throws InterruptedException {
        Phone.tap(1); // starts the countdown
        Thread.sleep(300);
        Phone.tap(taps);
        View back = activity.findViewById(R.id.back_button);
        for (int i = 0; i < 100 && back.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(View.VISIBLE, back.getVisibility());
    }

    @Test
    public void aChallengePassedInTimeUnlocksTheNextLevel() throws InterruptedException {
        Phone.storeDays(10);
        openFromMenu(R.id.action_challenges);
        row(R.id.challengesRecycler, 0, R.id.challenge_button).performClick();
        idle();
        View next = activity.findViewById(R.id.next_button);

        // This countdown is cut short by pausing the activity; the runs below start after the
        // resume.
        Phone.tap(1); // a countdown cut short by leaving the screen
        controller.pause();
        Thread.sleep(300);
        controller.resume();
        // Five taps fall short, so next stays hidden and the stored level stays 1.
        runChallenge(5);
        assertEquals(View.INVISIBLE, next.getVisibility());
        assertEquals(1, storedLevel());

        activity.findViewById(R.id.restart_button).performClick();
        runChallenge(10);
        // Ten taps pass the first challenge, which shows next and raises the stored level to 2.
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(2, storedLevel());

        // Next moves the screen on to level 2 in place, as the level display shows; back then
        // returns to the list.
        next.performClick();
        assertEquals(activity.getString(R.string.current_level, 2),
                ((TextView) activity.findViewById(R.id.level_display)).getText().toString());
        activity.findViewById(R.id.back_button).performClick();
        idle();
        assertTrue(shown() instanceof ChallengeListFragment);
    }

    @Test
    public void aboutShowsTheRawTextScrollable() throws Exception {
        openFromMenu(R.id.action_about);
        // Compares only the first line of the raw about text with the start of the shown text.
        String firstLine = new BufferedReader(new InputStreamReader(activity.getResources().openRawResource(R.raw.about))).readLine();
        TextView about = activity.findViewById(R.id.about_text);
        assertTrue(about.getText().toString().startsWith(firstLine));
        assertTrue(about.getMovementMethod() instanceof ScrollingMovementMethod);
    }
}
