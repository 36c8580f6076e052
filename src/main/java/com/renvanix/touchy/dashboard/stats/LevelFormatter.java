/*
 * Turns click counts from a RecordService into a percentage of the highest single record and into
 * a level from 1 to 7 with a localized label. getLevelLabel calls getLevel, which reads the total
 * click count, and then looks up the string resource for that level.
 */
package com.renvanix.touchy.dashboard.stats;

import android.content.Context;

import com.renvanix.lite.touchy.R;
import com.renvanix.touchy.record.RecordService;

public class LevelFormatter {

    protected RecordService recordService;
    protected Context context;

    public LevelFormatter(RecordService recordService, Context context) {
        this.recordService = recordService;
        this.context = context;
    }

    /**
     * Linear remap of x from the range xMin..xMax onto newMin..newMax in float arithmetic; e.g.
     * x=30, xMin=0, xMax=120, newMin=0, newMax=100 gives 30*100/120 = 25.
     */
    private float interpolate(long x, long xMin, long xMax, float newMin, float newMax) {
        float percent = (x - xMin) * (newMax - newMin) / (xMax - xMin) + newMin;
        return percent;
    }

    public int toPercent(long clickCount) {
        // The int cast truncates, so 2 clicks out of a maximum of 3 gives 66. When getMaxClicks
        // returns 0, the float division is by zero: 0 clicks gives NaN, which casts to 0, and a
        // positive count gives Infinity, which casts to Integer.MAX_VALUE.
        return (int) interpolate(clickCount, 0, recordService.getMaxClicks(), 0, 100);
    }

    public String getLevelLabel() {
        switch (getLevel()) {
            case 1:
                return context.getString(R.string.level1);
            case 2:
                return context.getString(R.string.level2);
            case 3:
                return context.getString(R.string.level3);
            case 4:
                return context.getString(R.string.level4);
            case 5:
                return context.getString(R.string.level5);
            case 6:
                return context.getString(R.string.level6);
            case 7:
                return context.getString(R.string.level7);
        }
        // Any level outside 1..7 also gets the level-7 label.
        return context.getString(R.string.level7);
    }

    public int getLevel(){
        // Each threshold is an exclusive upper bound: 4,999 clicks is level 1, 5,000 is level 2,
        // and 500,000 or more is level 7.
        long clickCount = recordService.getTotalClicks();
        if (clickCount < 5_000) {
            return 1;
        }
        if (clickCount < 25_000) {
            return 2;
        }
        if (clickCount < 75_000) {
            return 3;
        }
        if (clickCount < 150_000) {
            return 4;
        }
        if (clickCount < 250_000) {
            return 5;
        }
        if (clickCount < 500_000) {
            return 6;
        }
        return 7;
    }
}
