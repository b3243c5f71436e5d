/*
 * Shows a list of image URLs as numbered RecyclerView rows. Each row's title is built from the
 * team_position string with a 1-based number, and its image is loaded with Picasso. Taps on the
 * row body and on the refresh icon both go to one OnItemClickListener, and a boolean tells the two
 * apart. The holder calls that listener with no null check, so setOnItemClickListener must be
 * called before any row can be tapped.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.adapters.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import sports.ProTeam11.fantasy_team_prediction_news_tips.R;

public class TeamListAdapter extends RecyclerView.Adapter<TeamListAdapter.TeamViewHolder> {

    OnItemClickListener listener;
    /**
     * The adapter keeps the caller's list reference, so any change to that list needs a notify
     * call before the rows reflect it.
     */
    public List<String> items;
    private Context context;

    public TeamListAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public TeamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.team_list_view, parent, false);
        return new TeamViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final TeamViewHolder holder, final int position) {
        final String imageUrl = items.get(position);
        // The number is position + 1, so the row at position 0 gets the argument 1 in the
        // team_position format.
        holder.title.setText(String.format(context.getString(R.string.team_position), position + 1));
        // The URL at this position goes only to the thumbnail, never into the title.
        loadImage(holder.thumb, imageUrl);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they identify a row only while the list keeps its order.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a recycled holder can only be rebound to the
        // position it was created for.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class TeamViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView thumb;
        ImageView refresh;
        RelativeLayout mainLayout;

        public TeamViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.tvTitle);
            thumb = itemView.findViewById(R.id.ivThumb);
            refresh = itemView.findViewById(R.id.ivRefresh);
            mainLayout = itemView.findViewById(R.id.rlMain);

            mainLayout.setOnClickListener((View v) -> {
                onContentClick(v);
            });

            refresh.setOnClickListener((View v) -> {
                onRefreshClick(v);
            });
        }

        private void onContentClick(View v) {
            // The adapter position comes from getAdapterPosition() at click time, so a row moved since binding
            // reports its current position.
            listener.onItemClick(v, getAdapterPosition(), false);
        }

        private void onRefreshClick(View v) {
            // Same as onContentClick, but the flag is true so the listener can tell a refresh tap
            // from a row tap.
            listener.onItemClick(v, getAdapterPosition(), true);
        }
    }

    public void loadImage(@NonNull ImageView imageView, String imagePath) {
        Picasso.get().load(imagePath).into(imageView);
    }

    // Receives clicks on a row; the flag is true when the refresh icon was tapped
    public interface OnItemClickListener {
        void onItemClick(View view, int position, boolean refresh);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
