/*
 * Runnable that calls the activity's startListenerService, then fills the store with generated
 * zero-click records, then calls dismissProgress, in that order on whichever thread runs it.
 */
package com.renvanix.touchy.utilities;

import com.renvanix.touchy.dashboard.TouchyDashboardActivity;
import com.renvanix.touchy.record.RecordService;

public class GenerateRecordsTask implements Runnable {
    private final TouchyDashboardActivity activity;
    private final RecordService recordService;

    public GenerateRecordsTask(TouchyDashboardActivity activity, RecordService recordService) {
        this.activity = activity;
        this.recordService = recordService;
    }

    @Override
    public void run() {
        activity.startListenerService();
        recordService.generateRecords();
        activity.dismissProgress();
    }
}
