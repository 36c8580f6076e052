/*
 * Lists the challenges from contentLoader in a vertical RecyclerView and serves as the adapter's
 * row callback. Tapping an open row replaces the fragment frame with a ChallengeFragment for that
 * challenge and pushes it on the back stack. The opened fragment is kept so that click count
 * changes reaching this fragment are passed on to it. The recycler is built in onActivityCreated,
 * after onAttach has stored the context and onCreateView has found the recycler view.
 */
package com.renvanix.touchy.challenge;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.renvanix.lite.touchy.R;
import com.renvanix.touchy.dashboard.adapter.RecordAdapterCallback;
import com.renvanix.touchy.dashboard.fragment.BaseCircleFragment;

import java.util.ArrayList;

public class ChallengeListFragment extends BaseCircleFragment implements RecordAdapterCallback {
    private static final String FRAGMENT_TAG = "d";

    private RecyclerView recycler;
    private Context context;
    private ChallengeAdapter adapter;
    private ArrayList<Challenge> challenges;
    private ChallengeFragment currentFragment;

    /**
     * This needs the recycler from onCreateView and the context from onAttach, so it runs only
     * from onActivityCreated.
     */
    private void setupRecycler() {
        loadChallenges();
        adapter = new ChallengeAdapter(context, challenges, this);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        int unlockedLevel = PreferenceManager.getDefaultSharedPreferences(context).getInt(context.getString(R.string.key_challenge_level), 1);
        if (unlockedLevel > 2 && !"free".equals("free")) {
            //scroll to challenge that user needs to complete next. Not set if user is free.
            recycler.scrollToPosition(unlockedLevel - 2);
        }
    }

    private void loadChallenges() {
        // ChallengeFragment looks up the next challenge in contentLoader.getChallenges() as well.
        challenges = contentLoader.getChallenges();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.multi_challenges_fragment, container, false);
        recycler = (RecyclerView) v.findViewById(R.id.challengesRecycler);
        return v;
    }

    @Override
    public Button tintByClicks(Button result, long clicks) {
        return null;
    }

    @Override
    public void onClickCountChanged(long clicks) {
        // Before any row has been opened, click count changes are dropped here.
        if (currentFragment != null) {
            currentFragment.onClickCountChanged(clicks);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void notifyRowChanged(int position) {
        // The challenge goes into the new fragment's arguments by value of the list entry at the
        // tapped position.
        currentFragment = ChallengeFragment.newInstance(challenges.get(position));
        // The back button in ChallengeFragment pops this back stack entry, which brings the list
        // back.
        getFragmentManager().beginTransaction().replace(R.id.fragment_frame, currentFragment).addToBackStack(FRAGMENT_TAG).commit();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupRecycler();
    }
}
