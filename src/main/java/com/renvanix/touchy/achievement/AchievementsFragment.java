/*
 * Displays the nine achievements as a grid, each marked locked or unlocked. The fragment lifecycle
 * drives it: onAttach stores the Context, onCreateView finds the background and the RecyclerView,
 * and onActivityCreated builds the achievement list and the adapter. Unlock states come from the
 * inherited recordStore and achievementChecker, which must already be set by then. onResume only
 * tells the adapter to redraw the same list; it does not recompute unlock states.
 */
package com.renvanix.touchy.achievement;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.renvanix.lite.touchy.R;
import com.renvanix.touchy.dashboard.fragment.BaseCircleFragment;
import com.renvanix.touchy.record.Record;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class AchievementsFragment extends BaseCircleFragment {

    protected RecyclerView recyclerView;

    protected RelativeLayout background;

    private AchievementAdapter adapter;

    private Context context;

    private List<Achievement> achievements;

    @Override
    public void onClickCountChanged(long clickCount) {
        // Achievements do not react to click count changes
    }

    /**
     * Fetches the active records once and runs every checker method on that same list; the order
     * of the add calls is the order the grid shows. The champ entry ignores the records and
     * depends on the stored challenge level and the number of challenges.
     */
    private void loadAchievements() {
        achievements = new ArrayList<>();
        List<Record> records = recordStore.getActiveRecords();

        achievements.add(new Achievement(getString(R.string.addict), getString(R.string.addict_description),
                achievementChecker.hasFastStreak(records)));
        achievements.add(new Achievement(getString(R.string.independent), getString(R.string.independent_description),
                achievementChecker.hasSlowStreak(records)));
        achievements.add(new Achievement(getString(R.string.muscle_tapper), getString(R.string.muscle_tapper_descr),
                achievementChecker.hasHighClicker(records)));
        achievements.add(new Achievement(getString(R.string.old_timer), getString(R.string.old_timer_descr),
                achievementChecker.hasManyRecords(records)));
        achievements.add(new Achievement(getString(R.string.healthy), getString(R.string.healthy_description),
                achievementChecker.hasVerySlowRecord(records)));
        achievements.add(new Achievement(getString(R.string.ninja), getString(R.string.ninja_description),
                achievementChecker.hasExtremeRecord(records)));
        achievements.add(new Achievement(getString(R.string.experienced), getString(R.string.experienced_descr),
                achievementChecker.hasSomeRecords(records)));
        achievements.add(new Achievement(getString(R.string.unstable), getString(R.string.unstable_description),
                achievementChecker.hasVolatileClicks(records)));
        achievements.add(new Achievement(getString(R.string.champ), getString(R.string.champ_description),
                achievementChecker.isBelowChallengeLevel()));
    }

    /**
     * Converts the screen width to density-independent pixels and allows one column per 180 dp,
     * truncating the result. A 1080-pixel-wide screen at density 3.0 is 360 dp, giving 2 columns;
     * at density 2.625 it is about 411 dp, which still gives 2.
     */
    private int columnCount(Context context){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int columnCount = (int) ((dm.widthPixels / dm.density) / 180);

        return columnCount;
    }

    /**
     * Must run after onAttach and onCreateView, since it uses the stored context and recyclerView.
     * setHasFixedSize tells the RecyclerView that item changes do not alter its own size.
     */
    private void setUpRecycler(){
        loadAchievements();
        adapter = new AchievementAdapter(getContext(), achievements);

        recyclerView.setHasFixedSize(true);
        int columns = columnCount(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, columns));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.achievements_fragment, container, false);
        background = (RelativeLayout) view.findViewById(R.id.achievement_background);
        recyclerView = (RecyclerView) view.findViewById(R.id.achievement_recyclerview);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpRecycler();
    }

}
