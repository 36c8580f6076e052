/*
 * Shows a list of Achievement objects in a RecyclerView, one achievement_item row per entry. The
 * view holder looks up the medal, name, description and lock views once when a row is inflated, so
 * binding only sets their content. The list is kept by reference, not copied, so changes to it
 * appear after the owner calls a notify method.
 */
package com.renvanix.touchy.achievement;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvanix.lite.touchy.R;

import java.util.List;

public class AchievementAdapter extends RecyclerView.Adapter<AchievementAdapter.AchievementViewHolder> {

    private List<Achievement> achievements;
    private Context context;

    /**
     * Inner (non-static) class, so each holder keeps a reference to its adapter; its fields are
     * private yet read directly by onBindViewHolder.
     */
    public class AchievementViewHolder extends RecyclerView.ViewHolder {

        private ImageView medalImage;
        private TextView nameText;
        private TextView descriptionText;
        private ImageView lockImage;


        public AchievementViewHolder(View view) {
            super(view);

            medalImage = (ImageView) view.findViewById(R.id.achievement_medal);
            nameText = (TextView) view.findViewById(R.id.achievement_name);
            descriptionText = (TextView) view.findViewById(R.id.achievement_description);
            lockImage = (ImageView) view.findViewById(R.id.achievement_lock);
        }

    }

    public AchievementAdapter(Context context, List<Achievement> items) {
        this.context = context;
        this.achievements = items;
    }

    /**
     * The count comes straight from the held list, so a null list throws NullPointerException
     * here.
     */
    @Override
    public int getItemCount() {
        return achievements.size();
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself.
     */
    @Override
    public AchievementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.achievement_item, parent, false);

        return new AchievementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AchievementViewHolder holder, int position) {
        holder.nameText.setText(achievements.get(position).getName());
        holder.descriptionText.setText(achievements.get(position).getDescription());

        // The medal is picked by comparing the achievement name with localised string resources,
        // so it only matches when names were built from the same resources in the current locale;
        // a name that matches none leaves the image as it was.
        String name = achievements.get(position).getName();
        if (name.equals(context.getString(R.string.addict))) {
            holder.medalImage.setImageResource(R.drawable.addict_medal);
        }
        else if (name.equals(context.getString(R.string.independent))) {
            holder.medalImage.setImageResource(R.drawable.independent_medal);
        }
        else if (name.equals(context.getString(R.string.muscle_tapper))) {
            holder.medalImage.setImageResource(R.drawable.muscle_medal);
        }
        else if (name.equals(context.getString(R.string.old_timer))) {
            holder.medalImage.setImageResource(R.drawable.oldtimer_medal);
        }
        else if (name.equals(context.getString(R.string.healthy))) {
            holder.medalImage.setImageResource(R.drawable.healthy_medal);
        }
        else if (name.equals(context.getString(R.string.ninja))) {
            holder.medalImage.setImageResource(R.drawable.ninja_medal);
        }
        else if (name.equals(context.getString(R.string.experienced))) {
            holder.medalImage.setImageResource(R.drawable.experienced_medal);
        }
        else if (name.equals(context.getString(R.string.unstable))) {
            holder.medalImage.setImageResource(R.drawable.unstable_medal);
        }
        else if (name.equals(context.getString(R.string.champ))) {
            holder.medalImage.setImageResource(R.drawable.champ_medal);
        }

        // INVISIBLE hides the lock but keeps its layout space, so a row keeps its layout whether
        // it is locked or not.
        if (achievements.get(position).isUnlocked()) {
            holder.lockImage.setVisibility(View.INVISIBLE);
        } else {
            holder.lockImage.setVisibility(View.VISIBLE);
        }
    }
}
