/*
 * Hosts the dashboard. onCreate injects the collaborators, starts record generation on a
 * background thread with a loading dialog when today's row has no id, and places the first screen
 * in R.id.fragment_frame. While the activity is resumed, a NOTIFY_RECORD_CHANGED broadcast
 * refreshes the level title and passes the changed record id to the screen in the frame. Menu
 * items push their screens onto the back stack. onFadeOutFinished swaps between the today and
 * last-days screens, and dismissProgress lets the generating thread close the dialog on the UI
 * thread.
 */
package com.renvanix.touchy.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.renvanix.lite.touchy.R;
import com.renvanix.touchy.TouchyApplication;
import com.renvanix.touchy.achievement.AchievementsFragment;
import com.renvanix.touchy.background.ListenerService;
import com.renvanix.touchy.challenge.ChallengeListFragment;
import com.renvanix.touchy.dashboard.fragment.AboutFragment;
import com.renvanix.touchy.dashboard.fragment.BaseCircleFragment;
import com.renvanix.touchy.dashboard.fragment.FragmentCallback;
import com.renvanix.touchy.dashboard.fragment.MultiCircleFragment;
import com.renvanix.touchy.dashboard.fragment.OneCircleFragment;
import com.renvanix.touchy.dashboard.progress.LoadingDialog;
import com.renvanix.touchy.dashboard.stats.ClickTracker;
import com.renvanix.touchy.dashboard.stats.DashboardPresenter;
import com.renvanix.touchy.dashboard.stats.LevelFormatter;
import com.renvanix.touchy.record.RecordService;
import com.renvanix.touchy.utilities.DateUtils;
import com.renvanix.touchy.utilities.GenerateRecordsTask;

/**
 * The launcher. Shows today's count first, the level as its title, and hands every record change
 * to the fragment shown in R.id.fragment_frame.
 */
public class TouchyDashboardActivity extends AppCompatActivity implements FragmentCallback {

    /**
     * Filled by TouchyDashboardActivity_MembersInjector in onCreate.
     */
    LevelFormatter levelFormatter;
    ClickTracker clickTracker;
    RecordService recordService;
    DateUtils dateUtils;
    DashboardPresenter presenter;

    /**
     * Created only when onCreate starts record generation; dismissProgress relies on it having
     * been set by then.
     */
    private LoadingDialog loadingDialog;

    /**
     * Registered in onResume and unregistered in onPause, so broadcasts sent while the activity is
     * paused are not received here.
     */
    private final BroadcastReceiver recordReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setTitle(levelFormatter.getLevelLabel());
            Fragment shown = getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
            // showFragment accepts only BaseCircleFragment, so this check skips just an empty
            // frame. A missing RECORD_ID extra is passed on as -1.
            if (shown instanceof BaseCircleFragment) {
                ((BaseCircleFragment) shown).onClickCountChanged(intent.getLongExtra("RECORD_ID", -1));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TouchyApplication) getApplication()).getAppComponent().injectDashboardActivity(this);
        setContentView(R.layout.dashboard_activity);
        // No stored row for today means the days were never generated.
        if (recordService.getTodayRecord().getId() == null) {
            loadingDialog = new LoadingDialog(this, 0);
            // Runs off the UI thread; the loading dialog stays up until that work calls
            // dismissProgress.
            new Thread(new GenerateRecordsTask(this, recordService)).start();
        }
        // On recreation the fragment manager restores the previous screen itself, so a fresh today
        // screen is added only on first creation, without a back-stack entry.
        if (savedInstanceState == null) {
            showFragment(new OneCircleFragment(), false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setTitle(levelFormatter.getLevelLabel());
        registerReceiver(recordReceiver, new IntentFilter("NOTIFY_RECORD_CHANGED"));
    }

    @Override
    protected void onPause() {
        unregisterReceiver(recordReceiver);
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dashboard_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu screens go on the back stack, so Back returns to the previous screen; unknown items
        // fall through to the superclass.
        switch (item.getItemId()) {
            case R.id.action_achievements:
                showFragment(new AchievementsFragment(), true);
                return true;
            case R.id.action_challenges:
                showFragment(new ChallengeListFragment(), true);
                return true;
            case R.id.action_about:
                showFragment(new AboutFragment(), true);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces whatever is in the frame. Only screens passed with addToBackStack true can be
     * popped with Back.
     */
    private void showFragment(BaseCircleFragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_frame, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * Today's screen and the last days' screen each fade out before the other is shown.
     */
    @Override
    public void onFadeOutFinished() {
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
        // From the today screen it goes to the last-days screen; from anything else, menu screens
        // included, it goes to today. The swap is not put on the back stack.
        showFragment(shown instanceof OneCircleFragment ? new MultiCircleFragment() : new OneCircleFragment(), false);
    }

    public void startListenerService() {
        startService(new Intent(this, ListenerService.class));
    }

    /**
     * Called from GenerateRecordsTask's thread.
     */
    public void dismissProgress() {
        // The dialog must be touched on the UI thread, so the dismiss is posted there from the
        // generating thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
            }
        });
    }
}
