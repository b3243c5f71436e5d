/*
 * Shows one post as a team screen: the post arrives as a Parcelable extra, and its title, a
 * countdown, up to three HTML text blocks and a list of image URLs are bound into views. A swipe
 * or a row's refresh icon asks DetailPresenter to load the post's URL with "?alt=json". The
 * presenter answers through showPostData, which parses the entry, replaces the post and binds it
 * again. The isPro flag picks the header style, which image URLs are listed, and whether the team
 * update text appears.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.team.proteam;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.base.BaseActivity;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata.PostData;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.model.PostBean;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.AdHelper;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.AppUtils;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.HtmlImageGetter;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.FixtureUtils;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.detail.DetailPresenter;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.detail.DetailView;
import sports.ProTeam11.fantasy_team_prediction_news_tips.utils.component.ErrorMessageInfoLayout;
import sports.ProTeam11.fantasy_team_prediction_news_tips.adapters.list.TeamListAdapter;

public class ProTeamActivity extends BaseActivity implements DetailView, View.OnClickListener {
    RecyclerView recyclerView;
    TeamListAdapter adapter;
    TextView contentView, titleView, timeView, updateView, teamTitleView, teamUpdateView, teamDescriptionView, refreshView;
    ErrorMessageInfoLayout errorLayout;
    SwipeRefreshLayout swipeRefresh;
    ProgressBar progressBar;
    DetailPresenter presenter;
    /**
     * The list handed to the adapter at construction; updateList refills this same object and then
     * notifies the adapter.
     */
    ArrayList<String> items = new ArrayList<>();
    /**
     * isPro comes only from the intent extra; isTeam is set by bindContent and records whether the
     * last bound content had split segments.
     */
    boolean isPro,isTeam;
    PostBean post;
    HtmlImageGetter htmlHandler;
    CountDownTimer countDownTimer;
    ImageView backButton, settingsButton;
    TextView shareButton, rateButton;
    RelativeLayout bellLayout;
    FrameLayout adContainer;
    /**
     * Content segments after the first split piece; null when the content has no "~".
     */
    String[] teamLines;
    /**
     * Last HTML put in contentView by bindTeamLines; kept across rebinds so an empty segment array
     * can show it again.
     */
    String teamText;

    /**
     * Does nothing when no post came in the intent; the reply arrives later through showPostData,
     * showError or showNetworkError.
     */
    private void requestPostData() {
        if (post != null) {
            presenter.loadUrl(post.getUrl() + "?alt=json");
        }
    }

    /**
     * Hides the optional text views first so that a rebind with fewer segments leaves no stale
     * text; bindTeamLines shows again only the views it fills. A title without "|" leaves the
     * title, countdown and list untouched. Any exception, such as a null title or content, is
     * printed and the screen may stay partly bound.
     */
    private void bindPost() {
        try {
            contentView.setVisibility(View.GONE);
            updateView.setVisibility(View.GONE);
            teamUpdateView.setVisibility(View.GONE);
            String title = post.getTitle();
            if (title.contains("|")) {
                // The title is split on the title_split resource as a regex, and only the piece
                // before the first match is shown.
                titleView.setText(title.split(getString(R.string.title_split))[0]);
                // The old timer is passed in and the returned one is stored, so onDestroy cancels
                // the latest timer.
                countDownTimer = FixtureUtils.showCountdown(this, timeView, countDownTimer, post.getDeadLine(), post.getPostTime());
                if (post.getContent().contains("~")) {
                    String[] segments = post.getContent().split(getString(R.string.team_split));
                    // The first split piece is dropped: a split giving [s0, s1, s2] binds [s1,
                    // s2]. A split giving one piece binds an empty array, which makes
                    // bindTeamLines fall back to teamText.
                    bindContent(Arrays.copyOfRange(segments, 1, segments.length), true);
                } else
                    bindContent(null, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void readIntent() {
        // Without an "isPro" extra, post stays null, so requestPostData never loads and the screen
        // stays empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("isPro")) {
            isPro = extras.getBoolean("isPro", false);
            post = extras.getParcelable("item");
            bindPost();
        }
    }

    private void setHtmlText(TextView textView, String message) {

        textView.setVisibility(View.VISIBLE);
        Spanned text;
        // API 24+ uses the overload with flags; older versions only have the deprecated form. Both
        // pass htmlHandler to load <img> sources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            text = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY, htmlHandler, null);
        } else
            text = Html.fromHtml(message, htmlHandler, null);

        textView.setText(text);
        // Makes links in the rendered HTML respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Reloads the post only for taps on a row's refresh icon, and only while online.
     */
    private void onItemCallback(View view, int position, boolean isRefresh) {
        if (AppUtils.isNetworkConnected(this) && isRefresh) {
            requestPostData();
        }
    }

    private void onRefresh() {
        // The swipe spinner stops at once; loading progress is shown through setViewState instead.
        swipeRefresh.setRefreshing(false);
        requestPostData();
    }

    /**
     * Maps segment count to views. With 1 segment, it goes to content. With 2, update then
     * content. With 3, update, team update (non-pro only), then content. With more, segments from
     * index 2 are joined with no separator, so [a,b,c,d] puts "cd" in content. An empty array
     * shows the previous teamText, if there is one. teamText always holds the last content shown.
     */
    private void bindTeamLines() {
        if (teamLines.length == 1)
            setHtmlText(contentView, teamText = teamLines[0]);
        else if (teamLines.length == 2) {
            setHtmlText(updateView, teamLines[0]);
            setHtmlText(contentView, teamText = teamLines[1]);
        } else if (teamLines.length == 3) {
            setHtmlText(updateView, teamLines[0]);
            if (!isPro)
                setHtmlText(teamUpdateView, teamLines[1]);
            setHtmlText(contentView, teamText = teamLines[2]);
        } else if (teamLines.length > 3) {
            setHtmlText(updateView, teamLines[0]);
            if (!isPro)
                setHtmlText(teamUpdateView, teamLines[1]);
            StringBuilder builder = new StringBuilder();
            for (int i = 2; i < teamLines.length; i++) {
                builder.append(teamLines[i]);
            }
            setHtmlText(contentView, teamText = builder.toString());
        } else if (teamText != null)
            setHtmlText(contentView, teamText);
    }

    private void updateHeader() {
        // Drawable, color and both strings all switch on the same isPro flag; calling this again
        // gives the same result.
        teamTitleView.setCompoundDrawablesWithIntrinsicBounds(isPro ? R.drawable.pro_team : R.drawable.sl_team, 0, 0, 0);
        teamTitleView.setTextColor(getResources().getColor(isPro ? R.color.colorProTeam : R.color.colorActive));
        teamTitleView.setText(getString(isPro ? R.string.pro_team_title : R.string.team_title));
        teamDescriptionView.setText(getString(isPro ? R.string.pro_team_description : R.string.team_description));
    }

    /**
     * When isTeam is false, no text segments are bound and teamLines becomes null, but the image
     * list is still refreshed.
     */
    private void bindContent(String[] lines, boolean isTeam) {
        this.teamLines = lines;
        this.isTeam = isTeam;
        updateHeader();
        if (this.isTeam)
            bindTeamLines();
        // FixtureUtils filters the post's image URLs into the pro set or the other set, depending
        // on isPro.
        List<String> urls = isPro ? FixtureUtils.filterProTeams(post.getImgUrl()) : FixtureUtils.filterPreTeams(post.getImgUrl());
        updateList(urls);
    }

    private void updateList(List<String> urls) {
        if (!items.isEmpty())
            items.clear();
        items.addAll(urls);
        // notifyDataSetChanged redraws every row, since the whole list was replaced.
        adapter.notifyDataSetChanged();
        updateHeader();
    }


    @Override
    public void showPostData(PostData postData) {
        try {
            PostBean bean = FixtureUtils.toPostBean(this, postData.getEntry());
            // A post that fails to parse comes back blank. The error shows, and the post shown
            // before stays for the next refresh.
            if (bean.getDeadLine() == null) {
                showError(getString(R.string.somthing_went_wrong));
                return;
            }
            post = bean;
            bindPost();
            // The refresh label gets the time of this successful load; bindPost catches its own
            // exceptions, so a bind failure still updates it.
            refreshView.setText(getString(R.string.swipe_down_to_refresh_format, AppUtils.formatTime(System.currentTimeMillis())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showBean(PostBean bean) {

    }

    @Override
    public void showError(String message) {
        showToast(this, message);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_pro_team);
    }

    /**
     * Only isLoading is used; isLayoutVisible and isError are ignored.
     */
    @Override
    public void setViewState(boolean isLayoutVisible, boolean isLoading, boolean isError) {
        // Hiding first, then showing only while loading, means any call with isLoading false
        // clears the bar.
        progressBar.setVisibility(View.GONE);
        if (isLoading)
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListeners() {
        recyclerView = findViewById(R.id.recyclerView);
        contentView = findViewById(R.id.tvContent);
        updateView = findViewById(R.id.tvUpdate);
        teamTitleView = findViewById(R.id.tvTeamTitle);
        teamUpdateView = findViewById(R.id.tvTeamUpdate);
        teamDescriptionView = findViewById(R.id.tvTeamDescription);
        timeView = findViewById(R.id.time);
        titleView = findViewById(R.id.tv_title);
        refreshView = findViewById(R.id.tvRefresh);
        errorLayout = findViewById(R.id.errorLayout);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        progressBar = findViewById(R.id.progressBar);

        adapter = new TeamListAdapter(this, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // The getter is built with updateView but serves all three text views through setHtmlText.
        htmlHandler = new HtmlImageGetter(updateView, this);
        backButton = findViewById(R.id.ivBack);
        settingsButton = findViewById(R.id.ivSettings);
        shareButton = findViewById(R.id.tvShare);
        rateButton = findViewById(R.id.tvRate);
        bellLayout = findViewById(R.id.rlBell);
        bellLayout.setVisibility(View.GONE);
        adContainer = findViewById(R.id.ad_view_container);
        presenter = new DetailPresenter(this, getSupportFragmentManager());
        presenter.attachView(this);
        // Runs last because bindPost writes to the views found above and notifies the adapter
        // created above.
        readIntent();

        if (AdHelper.isEnabled()) {
            AdHelper.loadBanner(this, R.string.pro_b);
        }
    }

    @Override
    protected void initData() {
        // Row taps reach onItemCallback, which reloads only for the refresh icon.
        adapter.setOnItemClickListener((view, position, isRefresh) -> onItemCallback(view, position, isRefresh));
        swipeRefresh.setOnRefreshListener(() -> onRefresh());
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        clickAction(view);
    }

    @Override
    public void showNetworkError(String message) {
        showToast(this, message);
    }

    @Override
    protected void onDestroy() {
        // The post request and the countdown end with the screen.
        presenter.detachView();
        // The timer is null when no post with a "|" in its title was bound.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }
}
