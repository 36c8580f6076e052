package com.renvanix.touchy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.accessibility.AccessibilityEvent;

import com.renvanix.touchy.background.ListenerService;
import com.renvanix.touchy.record.Record;
import com.renvanix.touchy.utilities.DateUtils;

import org.robolectric.Robolectric;

/**
 * Test helpers: stored days and taps on the phone, as the accessibility service sees them.
 */
public final class Phone {
    private Phone() {
    }

    /**
     * One row per day, the last one today.
     */
    public static void storeDays(long... clicksFromOldest) {
        for (int i = 0; i < clicksFromOldest.length; i++) {
            new Record(new DateUtils().formatOffsetDate(i - clicksFromOldest.length + 1), clicksFromOldest[i]).save();
        }
    }

    public static void tap(int times) {
        ListenerService service = Robolectric.setupService(ListenerService.class);
        for (int i = 0; i < times; i++) {
            service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_CLICKED));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
