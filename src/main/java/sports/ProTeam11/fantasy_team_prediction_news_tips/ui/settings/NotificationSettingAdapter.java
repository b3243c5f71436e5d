/*
 * Shows one row per notification level, with its name, a description built from its priority, and
 * a switch that is off only when the priority is 1. Tapping a row passes that row's level name to
 * the listener set through setOnLevelClickListener.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.model.NSBean;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.AppUtils;

public class NotificationSettingAdapter extends RecyclerView.Adapter<NotificationSettingAdapter.NotificationViewHolder> {

    Context context;
    List<NSBean> levels;

    OnLevelClickListener listener;

    public NotificationSettingAdapter(Context context, List<NSBean> levels) {
        this.context = context;
        this.levels = levels;
    }

    @Override
    public long getItemId(int rowPosition) {
        return rowPosition;
    }

    /**
     * Because each position has its own view type, RecyclerView never rebinds a holder made for
     * one row to a different row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public int getItemCount() {
        return levels.size();
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        final View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.notification_setting_view, viewGroup, false);
        return new NotificationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, final int position) {
        NSBean notification = levels.get(position);
        holder.tvLevel.setText(notification.getLevel());
        holder.tvDescription.setText(AppUtils.getSoundDescription(notification.getPriority()));
        // Priority 1 turns the switch off and any other value turns it on. No listener is attached
        // to the switch here, so it only displays state.
        if (notification.getPriority() == 1) {
            holder.scNotification.setChecked(false);
        } else {
            holder.scNotification.setChecked(true);
        }
    }

    public void setOnLevelClickListener(OnLevelClickListener listener) {
        this.listener = listener;
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvLevel, tvDescription;
        RelativeLayout rlMain;
        SwitchCompat scNotification;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            tvLevel = itemView.findViewById(R.id.tv_level);
            tvDescription = itemView.findViewById(R.id.tv_description);
            scNotification = itemView.findViewById(R.id.sc_notification);
            rlMain = itemView.findViewById(R.id.rl_main);
            // Only the row's main layout is clickable in this class.
            rlMain.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps do nothing. The position is read at click time, so the
            // level matches the row's current place in the list.
            if (listener != null) {
                listener.onLevelClick(levels.get(getAdapterPosition()).getLevel());
            }
        }
    }

    public interface OnLevelClickListener {
        void onLevelClick(String level);
    }
}
