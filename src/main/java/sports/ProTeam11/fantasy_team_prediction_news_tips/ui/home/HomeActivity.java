/*
 * Home screen that lists blog posts under horizontal category tabs. reloadPosts reads the saved
 * tab and asks HomePresenter for either the whole feed or a category search. The reply comes back
 * through showFeed, which rebuilds the tab names and the post list, with posts whose deadline is
 * still ahead placed first. A tap either opens the notification screen, fetches an update entry
 * whose reply reaches showPost, or shows an interstitial and then opens DetailActivity. Between
 * onStart and onStop, a local "PUSH_FILTER" broadcast triggers a reload.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.base.BaseActivity;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata.BloggerData;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata.Category;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata.Entry;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata.Feed;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata.PostData;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.model.PostBean;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.model.PushBean;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.detail.DetailActivity;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.push.MyNotificationActivity;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.AdHelper;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.AppUtils;
import sports.ProTeam11.fantasy_team_prediction_news_tips.utils.component.ErrorMessageInfoLayout;

public class HomeActivity extends BaseActivity implements View.OnClickListener, HomeView {
    ImageView backButton, settingsButton;
    TextView shareButton, badgeView, rateButton;
    RelativeLayout bellLayout;
    SwipeRefreshLayout swipeRefresh;
    ErrorMessageInfoLayout errorLayout;
    ProgressBar progressBar;
    /**
     * A non-null value means an ad is loaded and ready. It goes back to null after a dismissal, a
     * failure to show or a failed load.
     */
    InterstitialAd interstitialAd;
    HomePresenter homePresenter;
    PostAdapter postAdapter;
    RecyclerView postRecycler, tabRecycler;
    CategoryTabAdapter tabAdapter;
    /**
     * This same list instance is given to PostAdapter. showFeed clears and refills it in place
     * rather than replacing it.
     */
    List<PostBean> posts = new ArrayList<>();
    /**
     * Shared with CategoryTabAdapter in the same way. After showFeed, index 0 always holds "All".
     */
    List<String> categories = new ArrayList<>();
    AdRequest adRequest;
    LinearLayoutManager postLayoutManager, tabLayoutManager;
    /**
     * The row last tapped, or -1 before any tap. The ad callbacks and showPost run after the tap
     * and read the position from here.
     */
    private int selectedPosition = -1;

    /**
     * Registered only from onStart to onStop, so broadcasts that arrive while the screen is
     * stopped cause no reload.
     */
    private final BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reloadPosts();
        }
    };

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_home);
        // Subscribes on every initViews call; the topic name comes from a string resource.
        FirebaseMessaging.getInstance().subscribeToTopic(getResources().getString(R.string.subscribe_to));
    }

    @Override
    protected void initListeners() {
        backButton = findViewById(R.id.ivBack);
        settingsButton = findViewById(R.id.ivSettings);
        shareButton = findViewById(R.id.tvShare);
        rateButton = findViewById(R.id.tvRate);
        bellLayout = findViewById(R.id.rlBell);
        backButton.setVisibility(View.GONE);
        badgeView = findViewById(R.id.badgeCount);

        swipeRefresh = findViewById(R.id.swipeRefresh);
        errorLayout = findViewById(R.id.errorLayout);
        progressBar = findViewById(R.id.progressBar);

        homePresenter = new HomePresenter(this, getSupportFragmentManager());
        // Attached here and detached in onDestroy.
        homePresenter.attach(this);

        // posts is still empty at this point; its rows arrive later through showFeed.
        postAdapter = new PostAdapter(this, posts);
        postRecycler = findViewById(R.id.recyclerView);
        postLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        postRecycler.setLayoutManager(postLayoutManager);
        postRecycler.setItemAnimator(new DefaultItemAnimator());
        postRecycler.setAdapter(postAdapter);

        tabAdapter = new CategoryTabAdapter(this, categories);
        tabRecycler = findViewById(R.id.recyclerTab);
        tabLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        tabRecycler.setLayoutManager(tabLayoutManager);
        tabRecycler.setItemAnimator(new DefaultItemAnimator());
        tabRecycler.setAdapter(tabAdapter);
        // The first load starts here, before initData wires the listeners; it needs only
        // homePresenter, which was created above.
        reloadPosts();


        if (AdHelper.isEnabled()) {
            AdHelper.loadBanner(this, R.string.home_b);
            // The interstitial is loaded only when ads are on, the ad timer has expired and the
            // flag is set. Otherwise interstitialAd stays null and taps open the detail screen
            // directly.
            if (preferences.isAdExpired() && preferences.isProIEnabled())
                loadInterstitialAd();
        }

    }

    @Override
    protected void initData() {
        // These views are looked up in initListeners, so that method has to run before this one.
        bellLayout.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);

        // The retry button and the swipe gesture both reload the currently saved tab.
        errorLayout.setRetryListener(this::reloadPosts);
        swipeRefresh.setOnRefreshListener(this::onRefresh);

        tabAdapter.setOnTabClickListener(this::onTabSelected);
        postAdapter.setOnItemClickListener(this::handleItemClick);
    }

    /**
     * Does nothing while offline. Push items in dev mode open the notification screen; in pop-up
     * version the update feed is fetched first and its reply goes to showPost.
     */
    private void handleItemClick(View view, int position, boolean push) {
        if (AppUtils.isNetworkConnected(this)) {
            // The position is stored before branching because the replies that follow (showPost
            // and the ad callbacks) need it later.
            this.selectedPosition = position;
            if (push && preferences.isDev()) {
                openPushNotification(position);
            } else {
                if (preferences.isPopUpVersion()) {
                    homePresenter.loadPostDetail("https://www.blogger.com/feeds/261403211572088560/pages/default/7938155977802222126?alt=json");
                } else {
                    showInterstitialThenOpen(position);
                }
            }
        }
    }

    private void showInterstitialThenOpen(int position) {
        try {
            // When the ad shows, opening the detail screen is left to the ad's dismissed or
            // failed-to-show callback, which reads selectedPosition.
            if (interstitialAd != null && preferences.isAdExpired()) {
                interstitialAd.show(HomeActivity.this);
                // Starts the next one-minute interval, so no further interstitial shows until
                // preferences report it expired again.
                preferences.setAdTime(AppUtils.minutesFromNow(1));
            } else {
                openDetail(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerPushReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, new IntentFilter("PUSH_FILTER"));
    }

    private void openPushNotification(int position) {
        // Builds a PushBean copy of the tapped post and passes it to MyNotificationActivity under
        // the key "bean".
        PostBean item = posts.get(position);
        PushBean bean = new PushBean();
        bean.setLinkId(item.getLinkId());
        // The first image URL is the banner, or "" when the post has none; the post's own list is
        // left as it is.
        bean.setBanner(item.getImgUrl().size() > 0 ? item.getImgUrl().get(0) : "");
        bean.setLevel(item.getLevel());
        bean.setTitle(item.getTitle());
        bean.setDeadLine(item.getDeadLine());
        bean.setPostUrl(item.getUrl());
        bean.setPostTime(item.getPostTime());
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        navigateToWithExtras(this, MyNotificationActivity.class, bundle, false, false);
    }

    private void unregisterPushReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
    }

    private void updateBadgeCount() {
        try {
            int count = database.getUnseenCount();
            // A count of zero hides the badge; any other count is shown as text.
            if (count == 0) {
                badgeView.setVisibility(View.GONE);
            } else {
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setText(String.valueOf(count));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reloadPosts() {
        // Clears the refresh flag before the new load starts.
        preferences.setRefresh(false);
        String value = preferences.getTabValue();
        // With no tab saved yet, "All" is stored and used.
        if (value.equals("")) {
            preferences.setTabValue("All");
            value = "All";
        }
        // "All", in any case, loads the whole feed; any other value is treated as a category term
        // and sent to searchBloggers.
        if (value.equalsIgnoreCase("All")) {
            homePresenter.loadBloggers();
        } else {
            homePresenter.searchBloggers(value);
        }
    }

    private AlertDialog buildUpdateDialog(String updateInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Update opens the text passed in as a store link; Reject only shows a toast.
        builder.setView(getLayoutInflater().inflate(R.layout.dialog_force_update, null))
                .setPositiveButton("Update", (dialog, which) -> openStore(updateInfo, dialog, which))
                .setNegativeButton("Reject", (dialog, which) -> onUpdateRejected(dialog, which));
        return builder.create();
    }

    /**
     * "All" is put first so that tab 0 always stands for the whole feed, matching reloadPosts. For
     * example, terms "IPL" and "BBL" become "All", "IPL", "BBL".
     */
    private List<String> extractCategoryNames(List<Category> categories) {
        List<String> values = new ArrayList<>();
        values.add("All");
        for (Category category : categories) {
            values.add(category.getTerm());
        }
        return values;
    }

    /**
     * Splits posts by deadline against the current time. Future ones are sorted by PostBean's own
     * ordering. Past ones are sorted and then reversed, and the past ones are appended after the
     * future ones.
     */
    private List<PostBean> buildPostList(Feed feed) {
        List<PostBean> active = new ArrayList<>();
        List<PostBean> completed = new ArrayList<>();
        Map<String, String> linkIds = database.getUnseenLinks();
        for (Entry entry : feed.getEntry()) {
            PostBean bean = convertEntry(entry, linkIds);
            // The blank fallback PostBean from convertEntry has no deadline; that entry is left
            // out, so the others still show.
            if (bean.getDeadLine() == null) continue;
            // A deadline that is not a number throws here; showFeed catches it, leaving the post
            // list empty after its clear.
            long deadline = Long.parseLong(bean.getDeadLine());
            if (deadline > System.currentTimeMillis()) {
                active.add(bean);
            } else {
                completed.add(bean);
            }
        }
        if (active.size() > 1) Collections.sort(active);
        Collections.sort(completed);
        // Completed posts end up in the reverse of PostBean's natural order.
        Collections.reverse(completed);
        active.addAll(completed);
        return active;
    }

    /**
     * Any exception, such as a missing field, fewer than four links or no category, returns a
     * blank PostBean.
     */
    private PostBean convertEntry(Entry entry, Map<String, String> seen) {
        try {
            PostBean bean = new PostBean();
            bean.setLinkId(entry.getId().get$t());
            bean.setTitle(entry.getTitle().get$t());
            // The post URL is the href of the fourth link, converted by AppUtils.toHttps.
            bean.setUrl(AppUtils.toHttps(entry.getLink().get(3).getHref()));
            bean.setPostTime(entry.getUpdated().get$t());
            bean.setLevel(entry.getCategory().get(0).getTerm());
            bean.setContent(entry.getContent().get$t());
            bean.setImgUrl(AppUtils.extractImageUrls(entry.getContent().get$t()));
            // "0" marks a link id in the map of unseen pushes (is_seen '0' in the push table) and
            // "1" any other one.
            bean.setIsSeen(seen.containsKey(bean.getLinkId()) ? "0" : "1");
            // The deadline comes from a timestamp in the title when there is one. Otherwise it
            // comes from the date part of the published value, the text before "T".
            String deadline = AppUtils.extractTimestampFromText(entry.getTitle().get$t());
            if (deadline == null) {
                deadline = AppUtils.parseDateToMillis(entry.getPublished().get$t().split("T")[0]);
            }
            bean.setDeadLine(deadline);
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
            return new PostBean();
        }

    }


    private void loadInterstitialAd() {
        // A new request is built on each call.
        adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.h2h_inst), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // Both full-screen outcomes, dismissed and failed to show, clear the ad
                        // and open the detail for selectedPosition, so the tap still leads to the
                        // post.
                        HomeActivity.this.interstitialAd = interstitialAd;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                HomeActivity.this.interstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                                openDetail(selectedPosition);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                HomeActivity.this.interstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                                openDetail(selectedPosition);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // After a failed load the field is null, so taps go straight to
                        // openDetail.
                        interstitialAd = null;
                    }
                });
    }


    private void onRefresh() {
        // The swipe spinner is stopped right away; loading progress is shown through
        // setLoadingState instead.
        swipeRefresh.setRefreshing(false);
        reloadPosts();
    }

    private void onTabSelected(View view, int position) {
        // Ignores a position past the end of the current tab list.
        if (categories.size() > position) {
            preferences.setTabValue(categories.get(position));
            tabAdapter.notifyDataSetChanged();
            // Scrolls the tab strip to the index of the saved tab.
            tabLayoutManager.scrollToPosition(categories.indexOf(preferences.getTabValue()));
            reloadPosts();
        }
    }

    private void openStore(String updateInfo, DialogInterface dialog, int which) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(updateInfo));
            // Limits the view intent to the Play Store app. If nothing can handle it,
            // startActivity throws and the exception is only printed.
            intent.setPackage("com.android.vending");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onUpdateRejected(DialogInterface dialog, int which) {
        showToast(this, "To support full functionality, you must need to update app");
    }

    @Override
    public void showFeed(BloggerData bloggerData) {
        // Tabs and posts are built in separate try blocks, so a failure in one still lets the
        // other update. The badge is refreshed together with the tabs.
        try {
            if (!categories.isEmpty()) categories.clear();
            categories.addAll(extractCategoryNames(bloggerData.getFeed().getCategory()));
            // The new tab names are saved to preferences.
            preferences.setLevelValues(categories);
            tabAdapter.notifyDataSetChanged();
            updateBadgeCount();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (!posts.isEmpty()) posts.clear();
            posts.addAll(buildPostList(bloggerData.getFeed()));
            postAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(String message) {
        errorLayout.setInfoImage(ContextCompat.getDrawable(this, R.drawable.team_icon));
        errorLayout.setInfoMessage(getString(R.string.error_message));
        errorLayout.setErrorMessage(message);
        errorLayout.blinkErrorMessage(this);
    }

    @Override
    public void showError(String message) {
        errorLayout.setInfoImage(ContextCompat.getDrawable(this, R.drawable.team_icon));
        errorLayout.setInfoMessage(getString(R.string.error_message));
        errorLayout.setErrorMessage(message);
        errorLayout.setVisibleTryAgainButton(true);
    }

    @Override
    public void setLoadingState(boolean isLayoutVisible, boolean isLoading, boolean isError) {
        if (isLayoutVisible) {
            errorLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            postRecycler.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
            postRecycler.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        }
        if (isLoading) {
            postRecycler.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }

        if (isError) {
            errorLayout.setTryAgainButton(getString(R.string.action_try_again));
        }
    }

    @Override
    public void showEmptyState() {
        errorLayout.setInfoImage(ContextCompat.getDrawable(this, R.drawable.team_icon));
        errorLayout.setInfoMessage(getString(R.string.error_message));
        errorLayout.setErrorMessage(getString(R.string.no_data_available));
        // Unlike showError, this hides the retry button.
        errorLayout.setVisibleTryAgainButton(false);
    }

    @Override
    public void showPost(PostData postData) {
        // A non-null reply opens the update dialog, using the trimmed entry title as the store
        // link. A null reply continues as an ordinary tap on selectedPosition.
        if (postData != null) {
            AlertDialog dialog = buildUpdateDialog(postData.getEntry().getTitle().get$t().trim());
            dialog.show();
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorTeamTitle));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorTeamTitle));
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(getResources().getColor(R.color.colorTeamTitle));
        } else {
            showInterstitialThenOpen(selectedPosition);
        }
    }

    @Override
    public void onClick(View v) {
        clickAction(v);
    }


    public void openDetail(int position) {
        // -1 means no row has been tapped yet, so nothing opens. Otherwise the PostBean is passed
        // to DetailActivity under the key "item".
        if (position != -1) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("item", posts.get(position));
            navigateToWithExtras(HomeActivity.this, DetailActivity.class, bundle, false, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the unseen count each time the screen comes back to the front.
        updateBadgeCount();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unregisterPushReceiver in onStop.
        registerPushReceiver();
    }

    @Override
    protected void onStop() {
        unregisterPushReceiver();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Requests still in flight end with the screen. Removing the adapter recycles every row,
        // which cancels the row's countdown.
        homePresenter.detach();
        postRecycler.setAdapter(null);
        super.onDestroy();
    }
}
