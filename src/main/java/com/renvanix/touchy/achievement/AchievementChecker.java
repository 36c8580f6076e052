package com.renvanix.touchy.achievement;

import android.content.Context;
import android.preference.PreferenceManager;

import com.renvanix.lite.touchy.R;
import com.renvanix.touchy.record.Record;
import com.renvanix.touchy.utilities.ContentLoader;

import java.util.List;

/**
 * Rule checks for each achievement. Records are read in list order, so streak and volatility
 * results depend on the order the caller supplies.
 */
public class AchievementChecker {

    private final Context context;
    private final ContentLoader contentLoader;

    AchievementChecker(Context context, ContentLoader contentLoader) {
        this.context = context;
        this.contentLoader = contentLoader;
    }

    /**
     * Returns whether or not the number of challenges is <= the selected challenge level
     * Achievement: champ
     */
    boolean isBelowChallengeLevel() {
        // The level defaults to 1 when unset. Example: with level 1, two challenges give false,
        // while zero or one give true.
        return contentLoader.getChallenges().size()
                <= PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(context.getString(R.string.key_challenge_level), 1);
    }

    /**
     * Goes through the list of records and returns whether or not there have been three
     * consecutive records with clicks over 6,000
     * Achievement: addict
     */
    boolean hasFastStreak(List<Record> records) {
        // Length of the current run of qualifying records; any other record resets it. Example:
        // 7,000, 8,000, 6,000, 9,000 gives no streak, because 6,000 is not over 6,000.
        int count = 0;

        for (Record rec : records) {
            if (rec.getClicks() > 6_000) {
                count++;
            }
            else {
                count = 0;
            }

            if (count >= 3) {
                return true;
            }
        }

        return false;
    }

    /**
     * Goes through the list of records and returns whether or not there have been three
     * consecutive records with clicks under 1,500
     * Achievement: independent
     */
    boolean hasSlowStreak(List<Record> records) {
        int count = 0;

        for (Record rec : records) {
            // A record with exactly 1,500 clicks breaks the run.
            if (rec.getClicks() < 1_500) {
                count++;
            }
            else {
                count = 0;
            }

            if (count >= 3) {
                return true;
            }
        }

        return false;
    }

    /**
     * Goes through the list of records and returns whether or not there has been
     * more than 10,000 clicks in a single run
     * Achievement: muscle tapper
     */
    boolean hasHighClicker(List<Record> records) {
        for (Record rec : records) {
            if (rec.getClicks() > 10_000) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns whether or not there are at least 20 records
     * Achievement: old timer
     */
    boolean hasManyRecords(List<Record> records) {
        // An empty list gives false.
        return records.size() >= 20;
    }

    /**
     * Goes through the list of records and returns whether or not there have been a record with
     * less than 200 clicks
     * Achievement: healthy
     */
    boolean hasVerySlowRecord(List<Record> records) {
        for (Record rec : records) {
            if (rec.getClicks() < 200) {
                return true;
            }
        }

        return false;
    }

    /**
     * Goes through the list of records and returns whether or not there have been a record with
     * more than 15,000 clicks
     * Achievement: ninja
     */
    boolean hasExtremeRecord(List<Record> records) {
        for (Record rec : records) {
            if (rec.getClicks() > 15_000) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true if record list contains at least 5 records
     * Achievement: experienced
     */
    boolean hasSomeRecords(List<Record> records) {
        return records.size() >= 5;
    }

    /**
     * Returns true if there is a clicks difference of more than 5,000 between two consecutive
     * records
     * Achievement: unstable
     */
    boolean hasVolatileClicks(List<Record> records) {
        // For an empty list the bound is -1 and the loop is skipped. A single record also gives
        // false.
        for (int i = 0; i < (records.size() - 1); i++) {
            // Only adjacent pairs are compared. Example: 1,000 then 6,001 counts, but 1,000 then
            // 6,000 does not.
            if (Math.abs(records.get(i).getClicks() - records.get(i + 1).getClicks()) > 5_000) {
                return true;
            }
        }

        return false;
    }
}
