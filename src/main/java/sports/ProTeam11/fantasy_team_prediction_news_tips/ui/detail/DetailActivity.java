/*
 * Shows one post on an Android screen: its title, a countdown or date, its HTML content, and cards
 * for the team groups found in the post's image URLs. The post arrives in one of two ways. A
 * parcelled PostBean under "item" goes to the presenter's onBeanLoaded. A "url" extra is fetched
 * as JSON, and the result comes back through showPostData, which turns the Entry into a PostBean
 * and renders it with bindPost. The post field, the four team collections and countDownTimer are
 * shared by binding, the click handlers and onDestroy. The ProTeam card is unlocked per post: its
 * link id must be in the application's linkIds set, which a rewarded ad fills.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.detail;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import sports.ProTeam11.fantasy_team_prediction_news_tips.MyApp;
import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.base.BaseActivity;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata.Entry;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata.PostData;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.model.PostBean;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.AdHelper;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.AppUtils;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.FixtureUtils;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.HtmlImageGetter;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.team.finalteam.FinalTeamActivity;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.team.proteam.ProTeamActivity;
import sports.ProTeam11.fantasy_team_prediction_news_tips.utils.component.ErrorMessageInfoLayout;

/**
 * Implements DetailView so the presenter can push post data, empty and error states back into this
 * screen.
 */
public class DetailActivity extends BaseActivity implements DetailView, View.OnClickListener {

    DetailPresenter presenter;
    HtmlImageGetter contentHelper;
    /**
     * The post being shown. showPostData replaces it, and every click handler and bindPost read
     * it, so it must be set before any card is tapped.
     */
    PostBean post;

    RelativeLayout finalViewLayout, preViewLayout, finalH2hLayout, finalSlLayout, finalGlLayout, preH2hLayout,
            preSlLayout, preGlLayout;
    TextView titleText, contentText, timeText, shareButton, rateButton, finalSlCount, finalGlCount,
            preH2hCount, preSlCount, preGlCount, proText, proTeamCount, preTeamCount, refreshButton, finalH2hCount;
    RelativeLayout bellLayout;
    LinearLayout mainLayout, finalTeamLayout, preTeamLayout;
    CardView proTeamCard, slTeamCard, finalTeamCard, preTeamCard;
    ImageView backButton, videoIcon, settingsButton;
    ErrorMessageInfoLayout errorLayout;

    SwipeRefreshLayout swipeRefresh;
    ProgressBar progressBar;
    String postUrl;
    /**
     * True when the post came in as a parcelled bean and false when only a URL was given. It
     * decides which source loadUrl refetches from.
     */
    boolean hasPostItem;


    /**
     * Kept so that bindPost can pass the current timer to showCountdown and onDestroy can cancel
     * the one it returns.
     */
    CountDownTimer countDownTimer;

    /**
     * Filled from the post's image URLs by updateTeamCounts. The ProTeam and SL cards show these
     * lists' sizes, and the two maps group image URLs under keys such as "finalh2h" or "presl".
     */
    ArrayList<String> proTeamList = new ArrayList<>();
    ArrayList<String> slTeamList = new ArrayList<>();
    LinkedHashMap<String, ArrayList<String>> preTeamMap = new LinkedHashMap<>();
    LinkedHashMap<String, ArrayList<String>> finalTeamMap = new LinkedHashMap<>();

    boolean rewardInProgress;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_detail);
    }

    @Override
    protected void initListeners() {
        // All lookups here depend on the layout set in initViews, so that must run first or every
        // findViewById returns null.
        errorLayout = findViewById(R.id.errorLayout);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        timeText = findViewById(R.id.time);
        titleText = findViewById(R.id.tv_title);
        progressBar = findViewById(R.id.progressBar);
        backButton = findViewById(R.id.ivBack);
        settingsButton = findViewById(R.id.ivSettings);
        shareButton = findViewById(R.id.tvShare);
        rateButton = findViewById(R.id.tvRate);
        bellLayout = findViewById(R.id.rlBell);
        // The bell shown on other screens is always hidden on this one.
        bellLayout.setVisibility(View.GONE);
        refreshButton = findViewById(R.id.tvRefresh);
        mainLayout = findViewById(R.id.llMain);
        contentText = findViewById(R.id.tv_content);
        proTeamCard = findViewById(R.id.cvProTeam);
        slTeamCard = findViewById(R.id.cvSlTeam);
        finalTeamCard = findViewById(R.id.cvFinalTeam);
        preTeamCard = findViewById(R.id.cvPreTeam);
        videoIcon = findViewById(R.id.ivVideoIcon);
        proText = findViewById(R.id.tvProText);
        proTeamCount = findViewById(R.id.tvProTeam);
        preTeamCount = findViewById(R.id.tvPreTeam);
        finalTeamLayout = findViewById(R.id.llFinalTeam);
        preTeamLayout = findViewById(R.id.llPreTeam);
        finalViewLayout = findViewById(R.id.rlFinalView);
        preViewLayout = findViewById(R.id.rlPreView);
        finalH2hLayout = findViewById(R.id.rlFinalH2h);
        finalSlLayout = findViewById(R.id.rlFinalSl);
        finalGlLayout = findViewById(R.id.rlFinalGl);
        finalH2hCount = findViewById(R.id.tvFinalH2h);
        finalSlCount = findViewById(R.id.tvFinalSl);
        finalGlCount = findViewById(R.id.tvFinalGl);
        preH2hLayout = findViewById(R.id.rlPreH2h);
        preSlLayout = findViewById(R.id.rlPreSl);
        preGlLayout = findViewById(R.id.rlPreGl);
        preH2hCount = findViewById(R.id.tvPreH2h);
        preSlCount = findViewById(R.id.tvPreSl);
        preGlCount = findViewById(R.id.tvPreGl);

        // Image getter used by setHtmlText for the inline images in the content text.
        contentHelper = new HtmlImageGetter(contentText, this);
        presenter = new DetailPresenter(this, getSupportFragmentManager());
        presenter.attachView(this);

        // Extras must be read before loading, since loadPostOrUrl branches on the fields this
        // fills.
        readIntentExtras();
        loadPostOrUrl();

        if (AdHelper.isEnabled()) {
            AdHelper.loadBanner(this, R.string.detail_b);
        }
    }

    /**
     * "item" wins over "url" when both are present. With neither extra, or no extras at all, post
     * and postUrl stay null and nothing is loaded.
     */
    private void readIntentExtras() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if(bundle.containsKey("item")) {
                post = bundle.getParcelable("item");
                hasPostItem = true;
            } else if(bundle.containsKey("url")) {
                postUrl = bundle.getString("url");
                hasPostItem = false;
            }
        }
    }

    /**
     * Passes a parcelled post straight to the presenter and fetches only when a URL was given. If
     * the presenter call throws, the exception is logged and the screen stays as it was.
     */
    private void loadPostOrUrl() {
        if (hasPostItem && post != null) {
            try {
               presenter.onBeanLoaded(post);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!hasPostItem && postUrl != null) {
            loadUrl();
        }
    }

    @Override
    protected void initData() {
        // Retry and pull-to-refresh both refetch through loadUrl, even for a post that was passed
        // in as a bean.
        this.errorLayout.setRetryListener(this::loadUrl);

        this.swipeRefresh.setOnRefreshListener(() -> DetailActivity.this.refreshPost());

        this.backButton
                .setOnClickListener(this);

        this.shareButton
                .setOnClickListener(this);

        this.rateButton
                .setOnClickListener(this);

        this.settingsButton
                .setOnClickListener(this);

        // The card taps are routed to their own handlers, while back, share, rate and settings go
        // through onClick.
        proTeamCard.setOnClickListener(view -> onProTeamClick(view));
        slTeamCard.setOnClickListener(view -> onSlTeamClick(view));
        finalTeamLayout.setOnClickListener(view -> onFinalTeamClick(view));
        preTeamLayout.setOnClickListener(view -> onPreTeamClick(view));
    }
    @Override
    public void onClick(View v) {
        // clickAction comes from the base class and handles the shared header buttons.
        clickAction(v);
    }

    @Override
    public void setViewState(boolean showContent, boolean showProgress, boolean showRetry) {
        if (showContent) {
            this.errorLayout.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.GONE);
            this.mainLayout.setVisibility(View.VISIBLE);
        } else {
            this.progressBar.setVisibility(View.GONE);
            this.mainLayout.setVisibility(View.GONE);
            this.errorLayout.setVisibility(View.VISIBLE);
        }

        if (showProgress) {
            this.mainLayout.setVisibility(View.GONE);
            this.errorLayout.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.VISIBLE);
        }
        if (showRetry) {
            this.errorLayout.setTryAgainButton(getString(R.string.action_try_again));
        }
    }

    /**
     * Appends "?alt=json" to the post URL so that the presenter receives the JSON form, which
     * showPostData later parses. If the matching source is null, nothing is requested.
     */
    public void loadUrl() {
        if (hasPostItem) {
            if (post != null) {
                presenter.loadUrl(post.getUrl() + "?alt=json");
            }
        } else if (postUrl != null) {
            presenter.loadUrl(postUrl + "?alt=json");
        }
    }

    /**
     * Replaces all four collections with fresh ones. Each card is visible only when its collection
     * is non-empty. For example, 3 pro images give "3 Teams" and 1 gives "1 Team".
     */
    private void updateTeamCounts(List<String> imageUrls) {
        proTeamList = FixtureUtils.filterProTeams(imageUrls);
        // The SL card's list comes from filterPreTeams, and its count is written into
        // preTeamCount.
        slTeamList = FixtureUtils.filterPreTeams(imageUrls);
        preTeamMap = FixtureUtils.groupPreFixtures(imageUrls);
        finalTeamMap = FixtureUtils.groupFinalTeams(imageUrls);

        if (proTeamList.size() > 0) {
            proTeamCard.setVisibility(View.VISIBLE);
            updateProBadge();
            proTeamCount.setText(proTeamList.size() + (proTeamList.size() > 1 ? " Teams" : " Team"));
        } else {
            proTeamCard.setVisibility(View.GONE);
        }


        if (slTeamList.size() > 0) {
            slTeamCard.setVisibility(View.VISIBLE);
            preTeamCount.setText(slTeamList.size() + (slTeamList.size() > 1 ? " Teams" : " Team"));
        } else {
            slTeamCard.setVisibility(View.GONE);
        }

        // Within the final and pre cards, each row (h2h, sl, gl) is shown only if its key exists
        // and shows that group's size. A card can therefore be visible with some rows hidden.
        if (finalTeamMap.size() > 0) {
            finalTeamCard.setVisibility(View.VISIBLE);
            if (finalTeamMap.containsKey("finalh2h")) {
                finalH2hLayout.setVisibility(View.VISIBLE);
                finalH2hCount.setText(String.valueOf(finalTeamMap.get("finalh2h").size()));
            } else {
                finalH2hLayout.setVisibility(View.GONE);
            }
            if (finalTeamMap.containsKey("finalsl")) {
                finalSlLayout.setVisibility(View.VISIBLE);
                finalSlCount.setText(String.valueOf(finalTeamMap.get("finalsl").size()));
            } else {
                finalSlLayout.setVisibility(View.GONE);
            }
            if (finalTeamMap.containsKey("finalgl")) {
                finalGlLayout.setVisibility(View.VISIBLE);
                finalGlCount.setText(String.valueOf(finalTeamMap.get("finalgl").size()));
            } else {
                finalGlLayout.setVisibility(View.GONE);
            }

        } else {
            finalTeamCard.setVisibility(View.GONE);
        }

        if (preTeamMap.size() > 0) {
            preTeamCard.setVisibility(View.VISIBLE);
            if (preTeamMap.containsKey("preh2h")) {
                preH2hLayout.setVisibility(View.VISIBLE);
                preH2hCount.setText(String.valueOf(preTeamMap.get("preh2h").size()));
            } else {
                preH2hLayout.setVisibility(View.GONE);
            }
            if (preTeamMap.containsKey("presl")) {
                preSlLayout.setVisibility(View.VISIBLE);
                preSlCount.setText(String.valueOf(preTeamMap.get("presl").size()));
            } else {
                preSlLayout.setVisibility(View.GONE);
            }
            if (preTeamMap.containsKey("pregl")) {
                preGlLayout.setVisibility(View.VISIBLE);
                preGlCount.setText(String.valueOf(preTeamMap.get("pregl").size()));
            } else {
                preGlLayout.setVisibility(View.GONE);
            }

        } else {
            preTeamCard.setVisibility(View.GONE);
        }

    }

    /**
     * All post bodies go through here, so every body gets the image getter and clickable links.
     */
    private void setContentHtml(String text) {
        setHtmlText(contentText, text);
    }

    /**
     * The unlock is decided on dismissal: it counts only if onRewardEarned has already added the
     * post's link id. Closing the ad early shows the toast and leaves ProTeam locked. If the ad
     * cannot be shown, ProTeam opens without a reward.
     */
    private void configureRewardAd(RewardedAd rewardedAd) {
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (((MyApp) getApplication()).linkIds.contains(post.getLinkId())) {
                    openProTeamScreen();
                } else {
                    Toast.makeText(DetailActivity.this, "Oops! You missed ProTeam. Watch full video for ProTeam", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                openProTeamScreen();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
            }

            @Override
            public void onAdImpression() {

            }
        });

        // The listener runs when the ad grants its reward and records the unlock through
        // onRewardEarned.
        rewardedAd.show(this, reward -> {
            onRewardEarned(reward);
        });
    }

    /**
     * Renders the post field, not an argument. Any exception is logged and swallowed, so a bad
     * post can leave the screen half filled.
     */
    private void bindPost() {
        try {
            // Marks the post as seen in the local database before rendering.
            database.markSeenByLinkId(this.post.getLinkId());
            String title = post.getTitle();

            // Titles containing "|" are treated as match posts: they get a countdown and team
            // cards. Other posts show their category term as the title and only the date.
            if (title.contains("|")) {
                // Only the part of the title before the first title_split match is displayed.
                this.titleText.setText(title.split(getString(R.string.title_split))[0]);

                // Passes the previous timer in and keeps the returned one, so that onDestroy
                // cancels the latest.
                countDownTimer = FixtureUtils.showCountdown(this, timeText, countDownTimer, post.getDeadLine(), post.getPostTime());

                updateTeamCounts(post.getImgUrl());
                // When the content holds "~", only the text before the team_split separator is
                // shown as the body.
                if (this.post.getContent().contains("~"))
                    setContentHtml(this.post.getContent().split(getString(R.string.team_split))[0]);
                else
                    setContentHtml(this.post.getContent());
            } else {
                titleText.setText(post.getLevel());
                // The post time is split at "T", so only its date part is formatted and shown.
                timeText.setText("\ud83d\udd52 " + AppUtils.formatDate(post.getPostTime().split("T")[0]));
                timeText.setTextColor(getResources().getColor(R.color.purple_200));
                setContentHtml(this.post.getContent());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a feed entry to a PostBean. Any missing piece (id, title, links, category, content or
     * dates) throws, and the method then returns an empty bean. Callers detect that case through
     * its null deadline.
     */
    private PostBean toPostBean(Entry entry) {
        try {
            PostBean result = new PostBean();
            result.setLinkId(entry.getId().get$t());
            result.setTitle(entry.getTitle().get$t());
            // The fourth link entry is taken as the post URL; an entry with fewer links throws
            // here and falls through to the empty bean below.
            result.setUrl(AppUtils.toHttps(entry.getLink().get(3).getHref()));
            result.setPostTime(entry.getUpdated().get$t());
            result.setContent(entry.getContent().get$t());
            // The first category's term becomes the level, which bindPost shows as the title for
            // non-match posts.
            result.setLevel(entry.getCategory().get(0).getTerm());
            // Team images are extracted from the raw content HTML, and updateTeamCounts sorts them
            // into cards.
            result.setImgUrl(AppUtils.extractImageUrls(entry.getContent().get$t()));
            String deadLine = AppUtils.extractTimestamp(this, entry.getTitle().get$t());
            // fall back to the publish date when the title carries no deadline
            result.setDeadLine(deadLine == null ? AppUtils.parseDateToMillis(entry.getPublished().get$t().split("T")[0]) : deadLine);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new PostBean();
    }

    @Override
    public void showPostData(PostData post) {
        try {
            PostBean bean = toPostBean(post.getEntry());
            // A post that fails to parse comes back blank. It shows the error with retry instead of
            // a blank page, and the post shown before stays for the retry.
            if (bean.getDeadLine() == null) {
                setViewState(false, false, true);
                showError(getString(R.string.somthing_went_wrong));
                return;
            }
            // The field is replaced only after a successful parse, so the click handlers keep
            // working with valid data.
            this.post = bean;
            bindPost();
            // Stamps the refresh hint with the current time after each successful load.
            refreshButton.setText(getString(R.string.swipe_down_to_refresh_format, AppUtils.formatTime(System.currentTimeMillis())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Android N and above take the mode-flag overload of Html.fromHtml. Older versions use the
     * two-argument form. Both pass contentHelper to load images.
     */
    private void setHtmlText(TextView textView, String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY, contentHelper, null));
        else
            textView.setText(Html.fromHtml(text, contentHelper, null));
        // Without LinkMovementMethod, links in the HTML would render but could not be tapped.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void refreshPost() {
        // The swipe spinner is cleared at once, and further loading feedback is left to the
        // presenter's view-state calls.
        swipeRefresh.setRefreshing(false);
        loadUrl();
    }

    @Override
    public void showError(String error) {
        this.errorLayout.setInfoImage(ContextCompat.getDrawable(this, R.drawable.team_icon));
        this.errorLayout.setInfoMessage(getString(R.string.error_message));
        this.errorLayout.setErrorMessage(error);
        this.errorLayout.setVisibleTryAgainButton(true);
    }

    @Override
    public void showNetworkError(String error) {
        this.errorLayout.setInfoImage(ContextCompat.getDrawable(this, R.drawable.team_icon));
        this.errorLayout.setInfoMessage(getString(R.string.error_message));
        this.errorLayout.setErrorMessage(error);
        this.errorLayout.setVisibleTryAgainButton(true);
    }

    @Override
    public void showEmpty() {
        this.errorLayout.setInfoImage(ContextCompat.getDrawable(this, R.drawable.team_icon));
        this.errorLayout.setInfoMessage(getString(R.string.error_message));
        this.errorLayout.setErrorMessage("No Data available");
        this.errorLayout.setVisibleTryAgainButton(false);
    }

    @Override
    public void showBean(PostBean bean) {
        try {
            bindPost();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when offline. It opens ProTeam directly if the reward feature is off, ads are
     * disabled, or this post is already unlocked. Otherwise a rewarded ad must be watched first.
     */
    private void onProTeamClick(View view) {
        if (!AppUtils.isNetworkConnected(this)) {
            return;
        }
        if (!preferences.isProREnabled() || !AdHelper.isEnabled() || ((MyApp) getApplication()).linkIds.contains(post.getLinkId())) {
            openProTeamScreen();
            return;
        }
        requestRewardAd();
    }

    /**
     * Opens the same screen as ProTeam with isPro set to false, so no reward is needed.
     */
    private void onSlTeamClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("item", post);
        bundle.putBoolean("isPro", false);
        navigateToWithExtras(this, ProTeamActivity.class, bundle, false, false);
    }

    /**
     * Final and pre cards share FinalTeamActivity, and the isFinal flag chooses which group it
     * shows.
     */
    private void onFinalTeamClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("item", post);
        bundle.putBoolean("isFinal", true);
        navigateToWithExtras(this, FinalTeamActivity.class, bundle, false, false);
    }

    private void onPreTeamClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("item", post);
        bundle.putBoolean("isFinal", false);
        navigateToWithExtras(this, FinalTeamActivity.class, bundle, false, false);
    }

    /**
     * Shows a waiting dialog while the ad loads and dismisses it on either outcome. A failed load
     * opens ProTeam anyway rather than blocking the user.
     */
    public void requestRewardAd() {
        presenter.showDialog(getSupportFragmentManager());
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this, getString(R.string.pro_reward), adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("TAG", loadAdError.getMessage());
                presenter.dismissDialog();
                openProTeamScreen();
                rewardInProgress = false;
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                Log.d("TAG", "onAdLoaded");
                rewardInProgress = false;
                presenter.dismissDialog();
                // Showing starts as soon as the ad has loaded.
                configureRewardAd(rewardedAd);
            }
        });
    }

    /**
     * linkIds lives on the application object, so the unlock outlasts this activity but not the
     * app process.
     */
    private void onRewardEarned(RewardItem rewardItem) {
        Log.d("TAG", "The user earned the reward.");
        ((MyApp) getApplication()).linkIds.add(post.getLinkId());
        Toast.makeText(this, "ProTeam is now enabled.", Toast.LENGTH_LONG).show();
        //refresh badge
        updateProBadge();
    }

    private void updateProBadge() {
        // Shows the unlocked state when this post has been rewarded or the reward feature is off.
        // This matches the checks in onProTeamClick.
        if (((MyApp) getApplication()).linkIds.contains(post.getLinkId()) || !preferences.isProREnabled()) {
            this.videoIcon.setImageResource(R.drawable.shield_check_outline_pro);
            this.proText.setText("ProTeam enabled, click to view");
        } else {
            this.videoIcon.setImageResource(R.drawable.ic_ondemand_video_24dp);
            this.proText.setText("Watch full video and get ProTeam");

        }
    }

    /**
     * Every ProTeam path ends here with isPro true. This includes the paths where an ad fails to
     * load or show. Navigation errors are only logged.
     */
    private void openProTeamScreen() {
        try {
            Bundle bundle = new Bundle();
            bundle.putParcelable("item", this.post);
            bundle.putBoolean("isPro", true);
            navigateToWithExtras(this, ProTeamActivity.class, bundle, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // The post request and the countdown end with the screen.
        presenter.detachView();
        // The timer is null when no match post was ever bound.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }
}
