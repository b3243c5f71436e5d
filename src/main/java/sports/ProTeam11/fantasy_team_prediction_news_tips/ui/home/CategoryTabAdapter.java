/*
 * Shows category labels as tabs and highlights the one whose text matches the tab value stored in
 * PushPrefs. Taps are forwarded to a registered OnTabClickListener along with the tapped position.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.PushPrefs;

public class CategoryTabAdapter extends RecyclerView.Adapter<CategoryTabAdapter.TabViewHolder> {
    List<String> labels;

    /**
     * selectedLabel is read only once, here. onBindViewHolder reads the stored tab value again on
     * every bind, so a new value appears once the rows are rebound.
     */
    public CategoryTabAdapter(Activity activity, List<String> categories) {
        this.labels = categories;
        this.activity = activity;
        selectedLabel = PushPrefs.getInstance(activity).getTabValue();
    }

    Activity activity;
    String selectedLabel;

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only reuses a holder for the same
        // position.
        return position;
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {
        String label = labels.get(position);
        holder.labelView.setText(label);

        // The match ignores case, so a stored "cricket" highlights a label "Cricket". The selected
        // tab gets the selected background at 0.8 alpha, and every other tab gets the plain
        // background at 0.6.
        if(PushPrefs.getInstance(activity).getTabValue().equalsIgnoreCase(label))
        {
            holder.labelView.setBackgroundResource(R.drawable.tab_bg_selected);
            holder.labelView.setAlpha(0.8f);
        }
        else
        {
            holder.labelView.setBackgroundResource(R.drawable.tab_bg);
            holder.labelView.setAlpha(0.6f);
        }
    }

    public interface OnTabClickListener {
        void onTabClick(View view, int pos);
    }

    OnTabClickListener listener;

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tab_view, parent, false);
        return new TabViewHolder(itemView);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    public class TabViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView labelView;

        public TabViewHolder(View view) {
            super(view);
            labelView = view.findViewById(R.id.tv_cricket);
            labelView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored when no listener is set. getAdapterPosition() can be NO_POSITION
            // (-1) while the adapter has pending updates, and that value is passed on unchanged.
            if (listener != null)
                listener.onTabClick(v, getAdapterPosition());
        }
    }
}
