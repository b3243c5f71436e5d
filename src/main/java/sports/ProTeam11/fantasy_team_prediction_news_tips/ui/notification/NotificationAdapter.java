/*
 * Displays a list of PushBean notifications in a RecyclerView and passes row taps to one listener.
 * onCreateViewHolder inflates a notification_view row, and its holder finds four text views and
 * wires click and long-click handlers on the row container. onBindViewHolder then fills those
 * views from the bean at the bound position. The adapter keeps the caller's list by reference, so
 * the owning screen changes rows by editing that list and calling notifyDataSetChanged. The
 * listener is read at click time, so it may be set after rows exist.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.model.PushBean;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.AppUtils;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    private Context context;
    /**
     * Shared with the caller rather than copied; getItemCount, every bind and every click read it
     * directly.
     */
    List<PushBean> items;
    /**
     * Stays null until setOnItemActionListener is called; taps are ignored while it is null.
     */
    OnItemActionListener itemListener;


    public NotificationAdapter(Context context, List<PushBean> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        // Any exception while binding, such as a null title or a non-numeric time string in
        // Long.valueOf, is printed. The later setText calls are then skipped, so a recycled row
        // keeps its earlier text.
        try {
            PushBean bean = items.get(position);
            holder.titleText.setText(bean.getTitle().trim());
            holder.messageText.setText(bean.getBody().trim());
            holder.levelText.setText(bean.getLevel());
            // A push shows its own currentTime when its post URL contains "/p/" or its link id is
            // one of these two fixed ids. Otherwise it shows its deadline if one is set, or the
            // bind time if not. For example, a URL ending "/p/about.html" takes the first branch
            // whatever its deadline.
            if (bean.getPostUrl().contains("/p/") || bean.getLinkId().equalsIgnoreCase("AppUpdate/posts/0000011100000011") || bean.getLinkId().equalsIgnoreCase("Promotional/posts/0000011100000066")) {
                holder.timeText.setText("🕒 " + AppUtils.formatDateTime(Long.valueOf(bean.getCurrentTime())));
            } else {
                // A deadline made only of spaces counts as unset, because of the trim.
                if (bean.getDeadLine() != null && bean.getDeadLine().trim().length() > 0) {
                    holder.timeText.setText("🕒 Deadline : " + AppUtils.formatDateTime(Long.valueOf(bean.getDeadLine())));
                } else {
                    // With no deadline, the shown time is the moment of binding, so it changes
                    // each time the row is rebound.
                    holder.timeText.setText("🕒 " + AppUtils.formatDateTime(System.currentTimeMillis()));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_view, parent, false);
        return new NotificationViewHolder(view);
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        itemListener = listener;
    }

    /**
     * Caches one row's views and turns taps on the row container into listener calls. Each call
     * passes the bean at the holder's current adapter position, with longClick true only for a
     * long press.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        RelativeLayout container;
        TextView titleText, messageText, levelText, timeText;


        public NotificationViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rl_main);
            titleText = itemView.findViewById(R.id.tv_title);
            messageText = itemView.findViewById(R.id.tv_messages);
            levelText = itemView.findViewById(R.id.tv_level);
            timeText = itemView.findViewById(R.id.tv_time);

            container.setOnClickListener(this);
            container.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemListener != null)
                itemListener.onItemAction(view, items.get(getAdapterPosition()), false);
        }

        @Override
        public boolean onLongClick(View view) {
            if (itemListener != null)
                itemListener.onItemAction(view, items.get(getAdapterPosition()), true);
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }
    }

    /**
     * view is the tapped row container, and longClick tells a long press apart from a plain tap.
     */
    public interface OnItemActionListener {
        void onItemAction(View view, PushBean bean, boolean longClick);
    }
}
