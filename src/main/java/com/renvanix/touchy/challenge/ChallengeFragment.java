package com.renvanix.touchy.challenge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renvanix.lite.touchy.R;
import com.renvanix.touchy.dashboard.fragment.BaseCircleFragment;
import com.renvanix.touchy.dashboard.fragment.FragmentCallback;

import java.util.ArrayList;

/**
 * Runs one timed tap challenge. The first click starts a countdown on a worker thread. Taps are
 * counted from the click total at that moment, and the result reaches the views through the two
 * Handlers.
 */
public class ChallengeFragment extends BaseCircleFragment {
    private Challenge challenge;
    private boolean running;
    private long tapCount;
    private long clickCount;
    private long startClicks;
    private boolean paused;
    private TextView timeLabel;
    private Button countButton;
    private TextView levelLabel;
    private ImageButton backButton;
    private Context context;
    private ImageButton restartButton;
    private ImageButton nextButton;

    @SuppressLint("HandlerLeak")
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String time = (String) msg.obj;
            timeLabel.setText(time);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int passed = (int) msg.obj;
            fadeIn(backButton);
            fadeIn(restartButton);
            if (passed == 1 && contentLoader.getChallenges().size() != challenge.getLevel()) {
                if (!"free".equals("free") || challenge.getLevel() != 15) {
                    //no next button on the last level, or on level 15 for free users.
                    fadeIn(nextButton);
                }
            }
        }
    };

    /**
     * The challenge travels in the arguments bundle under "challenge_key", which onCreate reads
     * back, so both keys must stay equal.
     */
    public static ChallengeFragment newInstance(Challenge challenge) {
        ChallengeFragment fragment = new ChallengeFragment();
        Bundle args = new Bundle();
        args.putSerializable("challenge_key", challenge);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts the count down timer.
     * Once finished, checks if the challenge was completed and shows the result buttons.
     */
    private void startCountdown() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                long time = challenge.getSeconds();
                // The tap that started the countdown is already in clickCount, so it is part of
                // this snapshot and is not counted.
                startClicks = clickCount;
                // The loop takes 100 ms steps and includes both ends. For 10 seconds it makes 101
                // updates from 10.0 down to 0.0; i = 2500 shows 7.5.
                for (long i = 0; i <= time * 1000; i += 100) {
                    // Pausing ends the loop early. The pass check below still runs and may still
                    // unlock a level, but no result message is sent.
                    if (paused) {
                        break;
                    }
                    Message msg = new Message();
                    msg.obj = context.getString(R.string.time_left, (float) (challenge.getSeconds() * 1000 - i) / 1000F);
                    timeHandler.sendMessage(msg);
                    // An interrupt is only logged, and the countdown goes on with the next step.
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                tapCount = clickCount - startClicks;
                running = false;

                Message msg = new Message();
                Integer result;
                // Reaching the target exactly counts as a pass.
                if (tapCount >= challenge.getTaps()) {
                    result = 1;
                    //passed! unlock the next level.
                    unlockNextLevel();
                } else {
                    result = 0;
                }
                msg.obj = result;
                // Skipped while paused, so the result buttons do not fade in on a paused fragment.
                if (!paused) {
                    resultHandler.sendMessage(msg);
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Finds the next challenge to go to for when the user completes a challenge.
     *
     * @return the challenge to go to. NULL if there isn't one.
     */
    private Challenge findNextChallenge() {
        // Matches on the level, not identity. The bound stops at size - 1 so that i + 1 stays in range.
        // A match on the last entry, or no match, gives null.
        ArrayList<Challenge> challenges = contentLoader.getChallenges();
        for (int i = 0; i < challenges.size() - 1; i++) {
            if (challenge.getLevel() == challenges.get(i).getLevel()) {
                return challenges.get(i + 1);
            }
        }
        return null;
    }

    /**
     * Unlocks the next challenge level if the user just beat the highest unlocked level.
     */
    private void unlockNextLevel() {
        int level = challenge.getLevel();
        // The stored value defaults to 1 when absent. It moves up by one only when the level just
        // beaten equals it. Example: with 4 stored, beating 4 stores 5 and beating 3 leaves 4.
        int unlocked = PreferenceManager.getDefaultSharedPreferences(context).getInt(getString(R.string.key_challenge_level), 1);
        if (level == unlocked) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(context.getString(R.string.key_challenge_level), level + 1)
                    .apply();
        }
    }

    private void bindChallenge() {
        countButton.setText(getString(R.string.tap_to_start));
        levelLabel.setText(getString(R.string.current_level, challenge.getLevel()));
        // Every level that is a multiple of 10 gets the tenth-level colour.
        if (challenge.getLevel() % 10 == 0) {
            countButton.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.tenth_level), PorterDuff.Mode.SRC);
        } else {
            countButton.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.unlocked_level), PorterDuff.Mode.SRC);
        }
        // The result buttons stay hidden until the next result arrives. The back button is not
        // changed here.
        nextButton.setVisibility(View.INVISIBLE);
        restartButton.setVisibility(View.INVISIBLE);
        timeLabel.setText("Target: " + challenge.getTaps() + " taps\nTime: " + challenge.getSeconds() + " seconds");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                challenge = findNextChallenge();
                // Zeroing startClicks makes the next click start a fresh countdown on the new
                // challenge.
                tapCount = 0;
                startClicks = 0;
                bindChallenge();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        restartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countButton.setText("Tap to retry");
                timeLabel.setText("Target: " + challenge.getTaps() + " taps\nTime: " + challenge.getSeconds() + " seconds");
                // A startClicks of 0 is what makes the next click start a new countdown in
                // onClickCountChanged.
                startClicks = 0;
                nextButton.setVisibility(View.INVISIBLE);
                restartButton.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing paused lets a new countdown post its result. Rebinding hides any result buttons
        // left from before.
        // A countdown cut short by the pause left startClicks set and back hidden: zeroing it lets
        // the next click start afresh.
        paused = false;
        startClicks = 0;
        backButton.setVisibility(View.VISIBLE);
        bindChallenge();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The countdown thread checks paused every 100 ms. It stops at the next step and holds
        // back its result.
        running = false;
        paused = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.challenge_fragment, container, false);
        timeLabel = (TextView) v.findViewById(R.id.time_left);
        countButton = (Button) v.findViewById(R.id.countButton);
        levelLabel = (TextView) v.findViewById(R.id.level_display);
        backButton = (ImageButton) v.findViewById(R.id.back_button);
        nextButton = (ImageButton) v.findViewById(R.id.next_button);
        restartButton = (ImageButton) v.findViewById(R.id.restart_button);
        return v;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClickCountChanged(long clicks) {
        // The clicks argument is not used; the total is read from recordStore instead.
        clickCount = recordStore.getTodayRecord().getClicks();
        String count;
        if (running) {
            count = String.valueOf(clickCount - startClicks);
        } else {
            // When not running, startClicks of 0 starts a countdown. Any other value shows the
            // last finished tapCount.
            if (startClicks == 0) {
                // Back stays hidden for the countdown and fades in again with the result.
                backButton.setVisibility(View.INVISIBLE);
                running = true;
                startCountdown();
                return;//otherwise text will be set and overwritten.
            } else {
                count = String.valueOf(tapCount);
            }
        }
        countButton.setText(count + "/" + challenge.getTaps());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the cast fails, it is only logged and callback keeps its previous value.
            callback = (FragmentCallback) getActivity();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        // Kept for the countdown thread, which formats strings and reads preferences through it.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        challenge = (Challenge) getArguments().getSerializable("challenge_key");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
