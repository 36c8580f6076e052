/*
 * Pins the boundaries of AchievementChecker's rules using hand-built record lists that all share
 * one date string, so only the click values matter. Most checks use a checker built with a null
 * loader. The champion test instead supplies a ContentLoader and moves the stored challenge level
 * across the number of challenges.
 */
package com.renvanix.touchy.achievement;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import com.renvanix.touchy.record.Record;
import com.renvanix.touchy.utilities.ContentLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The bounds of each achievement rule: the limits are strict, streaks must be unbroken.
 */
@RunWith(RobolectricTestRunner.class)
public class AchievementCheckerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The click-based tests below run against this checker built with a null loader.
     */
    private final AchievementChecker checker = new AchievementChecker(app, null);

    /**
     * Builds unsaved records in the given order; each argument becomes one day's click count.
     */
    private static List<Record> days(long... clicks) {
        List<Record> records = new ArrayList<>();
        for (long c : clicks) {
            records.add(new Record("day", c));
        }
        return records;
    }

    @Test
    public void streaksNeedThreeDaysInARowStrictlyPastTheLimit() {
        // Here 6,001, 7,000 and 8,000 are three days in a row above 6,000. In the second list,
        // 6,000 is not above the limit, so it breaks the run.
        assertTrue(checker.hasFastStreak(days(100, 6_001, 7_000, 8_000)));
        assertFalse(checker.hasFastStreak(days(7_000, 8_000, 6_000, 9_000)));
        // Here 1,499, 0 and 1,000 are all below 1,500. In the next list, the 1,500 breaks the run
        // and only two days follow it.
        assertTrue(checker.hasSlowStreak(days(1_499, 0, 1_000)));
        assertFalse(checker.hasSlowStreak(days(1_000, 1_500, 1_000, 1_000)));
    }

    @Test
    public void singleDayLimitsAreStrict() {
        // Each single-day rule is checked one step on either side of its limit: 10,000 and 15,000
        // must be exceeded, and 200 must be undercut.
        assertFalse(checker.hasHighClicker(days(10_000)));
        assertTrue(checker.hasHighClicker(days(10_001)));
        assertFalse(checker.hasExtremeRecord(days(15_000)));
        assertTrue(checker.hasExtremeRecord(days(15_001)));
        assertFalse(checker.hasVerySlowRecord(days(200)));
        assertTrue(checker.hasVerySlowRecord(days(199)));
    }

    @Test
    public void countsAndSwingsBetweenNeighbours() {
        // Five records are needed for one rule and twenty for the other; new long[n] gives n days
        // with zero clicks.
        assertFalse(checker.hasSomeRecords(days(1, 1, 1, 1)));
        assertTrue(checker.hasSomeRecords(days(1, 1, 1, 1, 1)));
        assertFalse(checker.hasManyRecords(days(new long[19])));
        assertTrue(checker.hasManyRecords(days(new long[20])));
        // Swings are measured between neighbours: jumps of exactly 5,000 (1,000 to 6,000 to
        // 11,000) don't count, but 1,000 to 6,001 does.
        assertFalse(checker.hasVolatileClicks(days(1_000, 6_000, 11_000)));
        assertTrue(checker.hasVolatileClicks(days(1_000, 6_001)));
    }

    @Test
    public void champNeedsEveryChallengeLevelUnlocked() {
        ContentLoader loader = new ContentLoader(app);
        int levels = loader.getChallenges().size(); // read at once, while its thread may still run
        AchievementChecker champ = new AchievementChecker(app, loader);
        String key = app.getString(com.renvanix.lite.touchy.R.string.key_challenge_level);
        // The method is expected to return false with the stored level one short of the challenge
        // count and true once the level equals it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(key, levels - 1).commit();
        assertFalse(champ.isBelowChallengeLevel());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(key, levels).commit();
        assertTrue(champ.isBelowChallengeLevel());
    }
}
