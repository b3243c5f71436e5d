/*
 * Binds PostBean items to match rows. The title is split into two team names and a heading, and
 * each team gets a drawable looked up by name, falling back to a per-sport icon. The sport also
 * picks the background color of the team panels. Counts from FixtureUtils on the image URL fill
 * four badges, and a per-holder CountDownTimer ticks down to the deadline. Clicks and long clicks
 * on a row go to the OnItemClickListener with the adapter position.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.home;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.model.PostBean;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.AppUtils;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.FixtureUtils;

public class PostAdapter extends RecyclerView.Adapter<PostAdapter.PostViewHolder> {
    public List<PostBean> posts;
    private Context context;

    public PostAdapter(Context context, List<PostBean> posts) {
        this.posts = posts;
        this.context = context;

    }

    /**
     * Cricket, NBA and any unknown level share colorAccentAlfa1. A null level throws
     * NullPointerException from the string switch, and the outer catch in onBindViewHolder absorbs
     * it.
     */
    private int getLevelColor(String sport) {
        int color;
        switch (sport) {
            case "Cricket":
            default:
                color = R.color.colorAccentAlfa1;
                break;
            case "Football":
                color = R.color.colorAccentAlfa2;
                break;
            case "Hockey":
                color = R.color.colorAccentAlfa4;
                break;
            case "Kabaddi":
                color = R.color.colorAccentAlfa3;
                break;
            case "NBA":
                color = R.color.colorAccentAlfa1;
                break;
        }
        return color;
    }

    /**
     * Cuts the team name at the first hyphen, then lower-cases and trims it. Example: " MI-W "
     * becomes " MI", then "ic_mi". getIdentifier returns 0 when no drawable has that name, and 0
     * selects the sport icon below.
     */
    private int getSportIconRes(String sport, String teamName) {
        if (teamName.contains("-")) {
            teamName = teamName.split("\\-")[0];
        }

        String resTeamName = String.format("ic_%s", teamName.toLowerCase().trim());

        int iconRes = context.getResources().getIdentifier(resTeamName,
                "drawable", context.getPackageName());

        if (iconRes != 0)
            return iconRes;

        // No team-specific drawable, fall back to the sport's icon
        switch (sport) {
            case "Hockey":
                iconRes = R.drawable.hockey;
                break;
            case "Cricket":
            // An unknown sport gets the cricket icon, the same default getLevelColor uses.
            default:
                iconRes = R.drawable.cricket;
                break;
            case "Football":
                iconRes = R.drawable.football;
                break;
            case "Kabaddi":
                iconRes = R.drawable.kabaddi;
                break;
            case "NBA":
                iconRes = R.drawable.nba;
                break;
        }


        return iconRes;

    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view, parent, false);
        return new PostViewHolder(itemView);
    }

    OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position.
        return position;
    }

    @Override
    public void onBindViewHolder(final PostViewHolder holder, final int position) {
        final PostBean post = posts.get(position);

        // All four counts come from the image URL field. Each badge is hidden when its count is 0.
        int proTeamsCount = FixtureUtils.filterProTeams(post.getImgUrl()).size();
        int teamsCount = FixtureUtils.filterPreTeams(post.getImgUrl()).size();
        int preLineupCount = FixtureUtils.countPreFixtures(post.getImgUrl());
        int finalTeamsCount = FixtureUtils.countFinalFixtures(post.getImgUrl());

        if (proTeamsCount > 0) {
            holder.proTeamCountView.setVisibility(View.VISIBLE);
            // The word is singular or plural by count: 1 gives "1 ProTeam" and 3 gives "3
            // ProTeams", with no space before the word.
            holder.proTeamCountView.setText(proTeamsCount + " Pro"+(proTeamsCount>1?"Teams":"Team"));
        } else
            holder.proTeamCountView.setVisibility(View.GONE);

        if (teamsCount > 0) {
            holder.teamCountView.setVisibility(View.VISIBLE);
            holder.teamCountView.setText(teamsCount + " H2H/SL "+(teamsCount>1?"Teams":"Team"));
        } else
            holder.teamCountView.setVisibility(View.GONE);

        if (preLineupCount > 0) {
            holder.preTeamCountView.setVisibility(View.VISIBLE);
            holder.preTeamCountView.setText(preLineupCount + " Pre-Lineup "+(preLineupCount>1?"Teams":"Team"));
        } else
            holder.preTeamCountView.setVisibility(View.GONE);

        if (finalTeamsCount > 0) {
            holder.finalTeamCountView.setVisibility(View.VISIBLE);
            holder.finalTeamCountView.setText(finalTeamsCount + " Final "+(finalTeamsCount>1?"Teams":"Team"));
        } else
            holder.finalTeamCountView.setVisibility(View.GONE);

        String title = post.getTitle();

        try {


            // The expected title form is "TeamA vs TeamB | heading". Example: "MI vs CSK | Match
            // 1" gives teams "MI " and " CSK " and heading " Match 1". A title without "|" fails
            // at titleItems[1], and the outer catch then shows the raw title.
            String[] titleItems = title.split("\\|");

            String[] teams = titleItems[0].split("(?i)vs");
            title = titleItems[1];

            // An exception in here only skips the logos. With no "vs" in the title, teams[1] fails
            // here and again at team2NameView, where the outer catch sets the raw title.
            try {
                int team1Res = getSportIconRes(posts.get(position).getLevel(), teams[0]);
                int team2Res = getSportIconRes(posts.get(position).getLevel(), teams[1]);

                Picasso.get().load(team1Res).into(holder.team1Logo);
                Picasso.get().load(team2Res).into(holder.team2Logo);

            } catch (Exception e) {
                e.printStackTrace();
            }

            int sportColor = getLevelColor(posts.get(position).getLevel());
            holder.team1Layout.setBackgroundColor(context.getResources().getColor(sportColor));
            holder.team2Layout.setBackgroundColor(context.getResources().getColor(sportColor));

            holder.titleView.setText(title);
            holder.team1NameView.setText(teams[0]);
            holder.team2NameView.setText(teams[1]);
        } catch (Exception e) {
            holder.titleView.setText(post.getTitle());
        }

        try {
            if (post.getDeadLine() != null) {
                // A rebound holder may still run a timer from its previous binding. Cancelling it
                // first stops two timers from writing to the same view.
                if (holder.countDownTimer != null)
                    holder.countDownTimer.cancel();
                // The deadline is epoch milliseconds stored as a string. A non-numeric value
                // throws NumberFormatException, and the final catch leaves the time text
                // unchanged.
                if (Long.parseLong(post.getDeadLine()) > System.currentTimeMillis()) {
                    holder.timeView.setTextColor(context.getResources().getColor(R.color.colorActive));
                    long remaining = Long.parseLong(post.getDeadLine()) - System.currentTimeMillis();
                    holder.countDownTimer = new CountDownTimer(remaining, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Example: 3,725,000 ms left gives 1 hour, 2 minutes and 5 seconds,
                            // shown as "01h 02m 05s". Hours do not wrap at 24, so 30 hours shows
                            // as "30h".
                            int seconds = (int) (millisUntilFinished / 1000) % 60;
                            int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                            int hours = (int) ((millisUntilFinished / (1000 * 60 * 60)));
                            String time = String.format("%02d", hours) + "h " + String.format("%02d", minutes) + "m " +  String.format("%02d", seconds) + "s";
                            holder.timeView.setText(
                                    "\uD83D\uDD52 " + time
                            );
                        }

                        @Override
                        public void onFinish() {
                            // When the countdown ends, the row switches to the formatted deadline
                            // in the dead color, the same as a deadline that has already passed.
                            holder.timeView.setText("\uD83D\uDD52 " + AppUtils.formatDateTime(Long.valueOf(post.getDeadLine())));
                            holder.timeView.setTextColor(context.getResources().getColor(R.color.colorDead));

                        }
                    }.start();
                } else {
                    holder.timeView.setText("\uD83D\uDD52 " + AppUtils.formatDateTime(Long.valueOf(post.getDeadLine())));
                    holder.timeView.setTextColor(context.getResources().getColor(R.color.colorDead));
                }
            } else {
                // With no deadline, only the part of the post time before "T" is formatted, as a
                // date.
                holder.timeView.setText("\uD83D\uDD52 " + AppUtils.formatDate(post.getPostTime().split("T")[0]));
                holder.timeView.setTextColor(context.getResources().getColor(R.color.colorDead));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unseen posts show ic_alpha_n to the right of the title. Any other isSeen value clears
        // it, so a rebound row loses an old badge.
        if (post.getIsSeen().equalsIgnoreCase("0"))
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_alpha_n, 0);
        else
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    @Override
    public void onViewRecycled(PostViewHolder holder) {
        // A recycled row stops its countdown; binding it again starts a new one.
        if (holder.countDownTimer != null)
            holder.countDownTimer.cancel();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos, boolean isLongPress);
    }

    public class PostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {

        TextView titleView, timeView, team1NameView, team2NameView, teamCountView, proTeamCountView, preTeamCountView, finalTeamCountView;
        LinearLayout mainLayout;
        LinearLayout team1Layout, team2Layout;
        ImageView team1Logo, team2Logo;
        /**
         * Kept per holder so that binding and recycling can cancel it.
         */
        CountDownTimer countDownTimer;

        public PostViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            timeView = view.findViewById(R.id.time);
            team1NameView = view.findViewById(R.id.tv_team1);
            team2NameView = view.findViewById(R.id.tv_team2);
            mainLayout = view.findViewById(R.id.ll_main);

            team1Logo = view.findViewById(R.id.iv_team1);
            team2Logo = view.findViewById(R.id.iv_team2);

            team1Layout = view.findViewById(R.id.ll_team1);
            team2Layout = view.findViewById(R.id.ll_team2);

            teamCountView = view.findViewById(R.id.tvTeam);
            proTeamCountView = view.findViewById(R.id.tvProTeam);
            preTeamCountView = view.findViewById(R.id.tvPreTeam);
            finalTeamCountView = view.findViewById(R.id.tvFinalTeam);

            mainLayout.setOnClickListener(this);
            mainLayout.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // There is no null check here, so setOnItemClickListener must be called before any row
            // can be clicked.
            listener.onItemClick(v, getAdapterPosition(), false);

        }

        @Override
        public boolean onLongClick(View v) {
            listener.onItemClick(v, getAdapterPosition(), true);
            // Returning true consumes the long press, so the same gesture does not also fire
            // onClick.
            return true;
        }
    }
}
