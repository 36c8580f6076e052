package com.renvanix.touchy.background;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.view.accessibility.AccessibilityEvent;

import com.renvanix.touchy.TouchyApplication;
import com.renvanix.touchy.record.RecordService;

/**
 * Observes the taps on the phone (view-click events, see res/xml/accessibility_config) and counts
 * each one in today's record.
 */
public class ListenerService extends AccessibilityService {

    /**
     * Filled by ListenerService_MembersInjector in onCreate.
     */
    Context context;
    RecordService recordStore;

    @Override
    public void onCreate() {
        super.onCreate();
        ((TouchyApplication) getApplication()).getAppComponent().injectListenerService(this);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED) {
            recordStore.recordClick();
        }
    }

    @Override
    public void onInterrupt() {
        // Nothing runs that could be interrupted.
    }
}
