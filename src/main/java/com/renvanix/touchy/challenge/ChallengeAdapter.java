/*
 * Shows each challenge as a row with a level button and a line of info text. Each row is coloured
 * as locked, open, every tenth level or premium, using the highest unlocked level kept in the
 * default shared preferences. The click handler reuses the unlocked level read during the latest
 * bind. A tap on a locked or premium row shakes the button. A tap on any other row passes its
 * position to the listener.
 */
package com.renvanix.touchy.challenge;

import android.content.Context;
import android.graphics.PorterDuff;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.renvanix.lite.touchy.R;
import com.renvanix.touchy.dashboard.adapter.RecordAdapterCallback;

import java.util.ArrayList;

public class ChallengeAdapter extends RecyclerView.Adapter<ChallengeAdapter.ChallengeViewHolder> {
    private ArrayList<Challenge> challenges;
    private Context context;
    private RecordAdapterCallback listener;
    private int unlockedLevel;

    public ChallengeAdapter(Context context, ArrayList<Challenge> challenges, RecordAdapterCallback listener) {
        this.challenges = challenges;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return challenges.size();
    }

    @Override
    public ChallengeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.challenge_item, parent, false);
        return new ChallengeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChallengeViewHolder holder, int position) {
        // The level is read again on every bind, so a level unlocked during a challenge shows once
        // rows rebind. With no stored value, only level 1 is open.
        unlockedLevel = PreferenceManager.getDefaultSharedPreferences(context).getInt(context.getString(R.string.key_challenge_level), 1);
        // The test is strictly greater: with unlocked level 3, levels 1 to 3 are open and level 4
        // is locked.
        if (challenges.get(position).getLevel() > unlockedLevel) {
            holder.button.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.locked_level), PorterDuff.Mode.SRC);
            holder.infoText.setText("");
        } else {
            holder.button.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.unlocked_level), PorterDuff.Mode.SRC);
            holder.infoText.setText(challenges.get(position).getTaps() + " taps\n" + challenges.get(position).getSeconds() + " seconds");
        }
        // Later colour filters replace earlier ones. An open level 10 takes the tenth-level colour
        // but keeps its taps and seconds text. A locked level 10 has the same colour with empty
        // text.
        if (challenges.get(position).getLevel() % 10 == 0) {
            holder.button.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.tenth_level), PorterDuff.Mode.SRC);
        }
        // Both strings are the same constant, so every level above 15 is premium. It gets the
        // premium text and colour over any earlier choice, whether locked or not.
        if ("free".equals("free") && challenges.get(position).getLevel() > 15) {
            holder.infoText.setText(R.string.premium_only);
            holder.button.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.premium), PorterDuff.Mode.SRC);
        }
        // Every row, whatever its state, is labelled with its level number.
        holder.button.setText(String.valueOf(challenges.get(position).getLevel()));
    }

    public class ChallengeViewHolder extends RecyclerView.ViewHolder {
        private Button button;
        private TextView infoText;

        public ChallengeViewHolder(View itemView) {
            super(itemView);
            button = (Button) itemView.findViewById(R.id.challenge_button);
            infoText = (TextView) itemView.findViewById(R.id.challenge_info);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.shake);
                    // This repeats the bind checks, using the unlocked level stored by the latest
                    // bind.
                    if (("free".equals("free") && challenges.get(getAdapterPosition()).getLevel() > 15) ||
                            challenges.get(getAdapterPosition()).getLevel() > unlockedLevel) {
                        button.startAnimation(animation);
                    } else {
                        // The adapter position indexes the same list the listener holds.
                        listener.notifyRowChanged(getAdapterPosition());
                    }
                }
            });
        }
    }

}
