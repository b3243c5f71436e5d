/*
 * Lists team groups. Each outer row shows a league label chosen from the group's title, a count
 * line, and a nested TeamListAdapter over that group's entries. The outer list is the caller's own
 * list, which the caller changes. Each row keeps its own names list, and bind clears and refills
 * it for the nested adapter. Clicks in a nested list go to the single TeamItemClickListener with
 * the outer row's position.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.team.finalteam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.model.TeamBean;
import sports.ProTeam11.fantasy_team_prediction_news_tips.adapters.list.TeamListAdapter;

public class TeamGroupAdapter extends RecyclerView.Adapter<TeamGroupAdapter.TeamGroupViewHolder> {
    private List<TeamBean> teamGroups;
    private Context context;
    /**
     * Optional; while it is null, clicks are dropped.
     */
    TeamItemClickListener clickListener;

    public void setItemClickListener(TeamItemClickListener listener) {
        clickListener = listener;
    }

    public TeamGroupAdapter(Context context, List<TeamBean> teamGroups) {
        this.teamGroups = teamGroups;
        this.context = context;
    }

    @Override
    public TeamGroupAdapter.TeamGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.parent_list_view, parent, false);
        return new TeamGroupAdapter.TeamGroupViewHolder(v);
    }


    @Override
    public long getItemId(int position) {
        // The position also serves as the ID, which matters only if stable IDs are turned on.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is never reused for a different
        // position and each position inflates its own row.
        return position;
    }

    @Override
    public void onBindViewHolder(TeamGroupAdapter.TeamGroupViewHolder viewHolder, int position) {
        viewHolder.bind(teamGroups.get(position), position);
    }

    @Override
    public int getItemCount() {
        return teamGroups.size();
    }


    /**
     * View holder to show teams of all the Leagues.
     */
    public class TeamGroupViewHolder extends RecyclerView.ViewHolder {

        /**
         * Backs the nested adapter; bind refills this same list so the adapter sees the new names.
         */
        List<String> teamNames = new ArrayList<>();
        TextView titleView, subtitleView;
        RecyclerView teamRecycler;
        TeamListAdapter teamAdapter;

        public TeamGroupViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tvParentTitle);
            subtitleView = view.findViewById(R.id.tvParentSubTitle);
            teamRecycler = view.findViewById(R.id.recyclerView);
            // Nested scrolling is off so the inner list moves with the outer one.
            teamRecycler.setNestedScrollingEnabled(false);
            teamRecycler.setLayoutManager(new LinearLayoutManager(context));
            teamAdapter = new TeamListAdapter(context, teamNames);
            teamRecycler.setAdapter(teamAdapter);
            teamAdapter.setOnItemClickListener((v, pos, isVoteClicked) -> onTeamClicked(v, pos, isVoteClicked));
        }

        private void onTeamClicked(View v, int pos, boolean isVoteClicked) {
            // The outer row position takes the place of the inner pos, so the listener learns
            // which group was tapped but not which team.
            if (clickListener != null) clickListener.onItemClick(v, getAdapterPosition(), isVoteClicked);
        }

        public void bind(TeamBean item, int position) {
            bindGroupTitle(item.getTitle(), titleView);
            // The count comes from the image URL list, which is also what the nested list shows.
            int count = item.getImgUrl().size();
            // Example: 1 gives " Team", 3 gives " Teams", and 0 also gives " Team".
            String plural = count > 1 ? " Teams" : " Team";
            // team_count is formatted with the count first and then the plural word.
            subtitleView.setText(String.format(context.getString(R.string.team_count), count, plural));
            if (!teamNames.isEmpty()) teamNames.clear();
            teamNames.addAll(item.getImgUrl());
            teamAdapter.notifyDataSetChanged();
        }

    }

    private void bindGroupTitle(String title, final TextView titleView) {
        // Small league groups are 0/1, mini grand league groups 2/3, everything else is head to head
        final int GROUP_TYPE;
        // Example: "finalgl" maps to 3 and shows the mini grand league label; "preh2h" (4) and any
        // unknown title (-1) both keep the head-to-head label.
        switch (title) {
            case "preh2h":
                GROUP_TYPE = 4;
                break;
            case "finalgl":
                GROUP_TYPE = 3;
                break;
            case "finalsl":
                GROUP_TYPE = 1;
                break;
            case "finalh2h":
                GROUP_TYPE = 5;
                break;
            case "pregl":
                GROUP_TYPE = 2;
                break;
            case "presl":
                GROUP_TYPE = 0;
                break;
            default:
                GROUP_TYPE = -1;
                break;
        }
        int textResourceId = R.string.head_to_head_team;
        if (GROUP_TYPE == 1 || GROUP_TYPE == 0) {
            textResourceId = R.string.small_league_team;
        } else {
            if (GROUP_TYPE == 2 || GROUP_TYPE == 3)
                textResourceId = R.string.mini_grand_league_team;
        }
        titleView.setText(context.getString(textResourceId));
    }

    public interface TeamItemClickListener {
        void onItemClick(View v, int pos, boolean isVoteClicked);
    }
}
