/*
 * Shows the notifications stored in the local database as a list and opens a tapped notification's
 * post. initListeners finds the views and creates the adapter over the shared pushes list;
 * initData relies on both to attach its listeners. loadPushes reads the database and either
 * refills that list or shows the empty state. It runs on every onResume, on swipe refresh, on
 * retry, and whenever a "PUSH_FILTER" local broadcast arrives while the receiver is registered
 * between onStart and onStop. Showing the list also marks every stored push as seen.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.base.BaseActivity;
import sports.ProTeam11.fantasy_team_prediction_news_tips.base.BaseView;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.model.PushBean;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.AdHelper;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.AppUtils;
import sports.ProTeam11.fantasy_team_prediction_news_tips.utils.component.ErrorMessageInfoLayout;

public class NotificationListActivity extends BaseActivity implements BaseView, View.OnClickListener {

    SwipeRefreshLayout swipeRefresh;
    RecyclerView recyclerView;
    ErrorMessageInfoLayout errorLayout;
    ProgressBar progressBar;
    /**
     * This same instance is handed to the adapter, so it must be changed in place and never
     * reassigned.
     */
    List<PushBean> pushes = new ArrayList<>();
    NotificationAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * The last tapped push; openPushLink reads it, so onPushSelected sets it first.
     */
    PushBean selectedPush;
    ImageView backButton, settingsButton;
    TextView shareText, rateText;
    RelativeLayout bellLayout;
    /**
     * Reloads from the database each time a local broadcast with action "PUSH_FILTER" arrives. It
     * only hears broadcasts while registered.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadPushes();
        }
    };

    private void onSwipeRefresh() {
        // The spinner stops at once; loadPushes reads the database with a direct call and shows no
        // loading state.
        swipeRefresh.setRefreshing(false);
        loadPushes();
    }

    /**
     * view and longClick are not used, so a long press opens the post exactly as a tap does.
     */
    private void onPushSelected(View view, PushBean bean, boolean longClick) {
        selectedPush = bean;
        openPushLink();
    }

    private void openPushLink() {
        try {
            // Any failure while building or starting the intent, including a null selectedPush, is
            // printed and the tap does nothing.
            Intent openPost = AppUtils.createPostIntent(getApplicationContext(), selectedPush.getLinkId(), selectedPush.getPostUrl(), selectedPush.getLevel(), true);
            startActivity(openPost);
            // For this one fixed link id, a long toast also tells the user to scroll down after
            // the post opens.
            if (selectedPush.getLinkId().equalsIgnoreCase("RateUs/posts/0000011100000010")) {
                Toast.makeText(getApplicationContext(), "👇 Scroll Down to Rate Us ⭐", Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void registerPushReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, new IntentFilter("PUSH_FILTER"));
    }

    private void unregisterPushReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
    }

    private void loadPushes() {
        // The field is only changed through showPushes.
        List<PushBean> storedPushes = database.getPushList();
        // A null or empty result shows the error layout filled as an empty-state message, with its
        // retry button hidden.
        if (storedPushes != null && storedPushes.size() > 0) {
            showPushes(storedPushes);
            // Runs after showPushes, so the list becomes visible with its new rows already bound.
            setViewState(true, false, false);
        } else {
            setViewState(false, false, false);
            showEmptyState();
        }
    }

    private void onPushesChanged() {
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_notification_list);
    }

    /**
     * The three flags apply in order. The first picks the list or the error layout; the second
     * then hides both and shows the progress bar; the third only sets the retry button's label.
     * For example, (false, true, false) first shows the error layout and then replaces it with the
     * spinner.
     */
    public void setViewState(boolean cardVisibility, boolean progressbarVisibility, boolean retryBtnVisibility) {

        if (cardVisibility) {
            errorLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        }

        if (progressbarVisibility) {
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            swipeRefresh.setRefreshing(true);
        }

        if (retryBtnVisibility) {
            errorLayout.setTryAgainButton(getString(R.string.action_try_again));
        }
    }

    @Override
    protected void initListeners() {
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        errorLayout = findViewById(R.id.errorLayout);
        progressBar = findViewById(R.id.progressBar);
        backButton = findViewById(R.id.ivBack);
        settingsButton = findViewById(R.id.ivSettings);
        shareText = findViewById(R.id.tvShare);
        rateText = findViewById(R.id.tvRate);
        bellLayout = findViewById(R.id.rlBell);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new NotificationAdapter(this, pushes);
        recyclerView.setAdapter(adapter);

        // The banner loads only when pushes are stored at creation time and ads are enabled. A
        // later reload that finds pushes does not load it.
        List<PushBean> storedPushes = database.getPushList();
        if (storedPushes != null && storedPushes.size() > 0) {
            if (AdHelper.isEnabled()) {
                AdHelper.loadBanner(this, R.string.notification_b);
            }
        }
    }

    /**
     * Only fills the error layout's content; loadPushes makes the layout visible just before
     * calling this.
     */
    public void showEmptyState() {
        errorLayout.setInfoImage(ContextCompat.getDrawable(this, R.drawable.team_icon));
        errorLayout.setInfoMessage(getString(R.string.error_message));
        errorLayout.setErrorMessage(getString(R.string.no_data_available));
        errorLayout.setVisibleTryAgainButton(false);
    }

    @Override
    protected void initData() {
        // Listeners are attached here because the swipe layout, error layout, adapter and buttons
        // are created or found in initListeners.
        swipeRefresh.setOnRefreshListener(() -> onSwipeRefresh());
        errorLayout.setRetryListener(() -> loadPushes());
        adapter.setOnItemActionListener((view, bean, longClick) -> onPushSelected(view, bean, longClick));
        backButton.setOnClickListener(this);
        shareText.setOnClickListener(this);
        rateText.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        // The bell shortcut is hidden on this screen.
        bellLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        clickAction(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up pushes stored while the screen was stopped, when the
        // receiver was not registered.
        loadPushes();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the pair balanced for each
        // visible period.
        registerPushReceiver();
    }

    @Override
    public void onStop() {
        unregisterPushReceiver();
        super.onStop();
    }

    /**
     * Replaces the adapter's rows in place: the shared list is cleared and refilled, then every
     * row is rebound. For example, three stored pushes give three rows even if ten were shown
     * before.
     */
    public void showPushes(List<PushBean> pushes) {
        if (!this.pushes.isEmpty()) {
            this.pushes.clear();
        }
        this.pushes.addAll(pushes);
        adapter.notifyDataSetChanged();
        onPushesChanged();
        // Every stored push is marked seen as soon as the list shows it, not when it is opened.
        database.markAllSeen();
    }
}
