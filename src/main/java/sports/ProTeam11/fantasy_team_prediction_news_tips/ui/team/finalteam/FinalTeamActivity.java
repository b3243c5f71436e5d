/*
 * Shows one match post passed in the intent under "item", with "isFinal" choosing between
 * final-team and pre-line-up wording and team groups. bindPostHeader reads the shared post field,
 * sets the title and countdown, shows the HTML summary and body, and applyTeams fills the list
 * that TeamGroupAdapter reads with groups built from the post's image URLs. A swipe, or a vote
 * click while there is a network, asks DetailPresenter to reload the post's URL as JSON.
 * showPostData then swaps in the new post and runs bindPostHeader again.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.team.finalteam;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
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

import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.base.BaseActivity;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata.PostData;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.model.PostBean;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.model.TeamBean;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.detail.DetailPresenter;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.detail.DetailView;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.AdHelper;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.AppUtils;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.FixtureUtils;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.HtmlImageGetter;
import sports.ProTeam11.fantasy_team_prediction_news_tips.utils.component.ErrorMessageInfoLayout;

public class FinalTeamActivity extends BaseActivity implements DetailView, View.OnClickListener {

    SwipeRefreshLayout swipeRefresh;
    RecyclerView teamList;
    TextView contentView;
    TextView updateView;
    TextView teamTitleView;
    TextView teamDescView;
    ErrorMessageInfoLayout errorLayout;
    ProgressBar progressBar;
    TextView timeView;
    TextView titleView;
    TextView refreshView;
    ImageView backButton;
    ImageView settingsButton;
    TextView shareButton;
    TextView rateButton;
    RelativeLayout bellLayout;
    FrameLayout adContainer;

    DetailPresenter detailPresenter;
    TeamGroupAdapter teamAdapter;

    ArrayList<String> teamNames = new ArrayList<>();
    /**
     * The single list instance that TeamGroupAdapter reads; setTeamList refills it in place and
     * never replaces it.
     */
    ArrayList<TeamBean> teams = new ArrayList<>();

    /**
     * Set once from the intent, and it keeps choosing colours, titles and the team builder on
     * every later refresh.
     */
    boolean isFinal;
    PostBean post;

    CountDownTimer countDownTimer;
    /**
     * Content pieces after the first separator; each bindPostHeader rebuilds them and
     * showTeamSummary reads them.
     */
    String[] contentParts;
    String content;
    HtmlImageGetter htmlHandler;
    boolean isTeamAvailable;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_final_team);
    }

    @Override
    protected void initListeners() {
        teamList = findViewById(R.id.recyclerView);
        contentView = findViewById(R.id.tvContent);
        updateView = findViewById(R.id.tvUpdate);
        teamTitleView = findViewById(R.id.tvTeamTitle);
        teamDescView = findViewById(R.id.tvTeamDescription);
        timeView = findViewById(R.id.time);
        titleView = findViewById(R.id.tv_title);
        refreshView = findViewById(R.id.tvRefresh);
        errorLayout = findViewById(R.id.errorLayout);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        progressBar = findViewById(R.id.progressBar);
        // The adapter and the image getter are created before readIntentExtras below, because
        // bindPostHeader writes into them straight away.
        teamAdapter = new TeamGroupAdapter(this, teams);
        teamList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        teamList.setItemAnimator(new DefaultItemAnimator());
        teamList.setAdapter(teamAdapter);
        // Both HTML views stay hidden until setHtmlText shows them, so a first post without '~'
        // leaves them hidden.
        updateView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        htmlHandler = new HtmlImageGetter(updateView, this);
        backButton = findViewById(R.id.ivBack);
        settingsButton = findViewById(R.id.ivSettings);
        shareButton = findViewById(R.id.tvShare);
        rateButton = findViewById(R.id.tvRate);
        bellLayout = findViewById(R.id.rlBell);
        bellLayout.setVisibility(View.GONE);
        adContainer = findViewById(R.id.ad_view_container);
        detailPresenter = new DetailPresenter(this, getSupportFragmentManager());
        detailPresenter.attachView(this);
        readIntentExtras();
        if (AdHelper.isEnabled()) AdHelper.loadBanner(this, R.string.pro_b);
    }

    @Override
    protected void initData() {
        teamAdapter.setItemClickListener((clickView, pos, isVoteClicked) -> onTeamItemClick(clickView, pos, isVoteClicked));
        swipeRefresh.setOnRefreshListener(this::onSwipeRefresh);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
    }

    @Override
    public void setViewState(boolean isLayoutVisible, boolean isLoading, boolean isError) {
        // Only the loading flag is used here; the layout and error flags have no effect.
        progressBar.setVisibility(View.GONE);
        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String detail) {
        showToast(this, detail);
    }

    @Override
    public void showEmpty() {

    }


    @Override
    public void showBean(PostBean item) {

    }

    @Override
    public void showNetworkError(String msg) {
        showToast(this, msg);
    }

    private void setTeamList(ArrayList<TeamBean> teams) {
        // The list the adapter already holds is cleared and refilled. Assigning a new list instead
        // would leave the adapter showing the old groups.
        if (!this.teams.isEmpty()) this.teams.clear();
        this.teams.addAll(teams);
        teamAdapter.notifyDataSetChanged();
    }

    /**
     * Reads the intent extras and displays the match data on UI.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // Without "isFinal" nothing is bound and post stays null, so refreshDetail does nothing
        // until a post arrives.
        if (extras == null || !extras.containsKey("isFinal")) return;
        isFinal = extras.getBoolean("isFinal", false);
        post = extras.getParcelable("item");
        this.bindPostHeader();
    }

    /**
     * contentParts holds the parts of the content after the first "~" segment. With one part it
     * is the body only. With two, part 0 is the summary and part 1 the body. With three, part 1
     * is skipped. With more, parts from index 2 on are joined with no separator.
     */
    private void showTeamSummary() {
        // An empty contentParts leaves content unchanged, so the previous body (or null) goes to
        // setHtmlText.
        if (contentParts.length == 1)
            content = contentParts[0];
        else if (contentParts.length == 2) {
            setHtmlText(updateView, contentParts[0]);
            content = contentParts[1];
        } else if (contentParts.length == 3) {
            setHtmlText(updateView, contentParts[0]);
            content = contentParts[2];
        } else if (contentParts.length > 3) {
            // Example: parts [s, x, b1, b2] give the summary s and the body b1b2.
            StringBuilder builder = new StringBuilder();
            for (int i = 2; i < contentParts.length; i++) {
                builder.append(contentParts[i]);
            }
            content = builder.toString();
            setHtmlText(updateView, contentParts[0]);
        }
        setHtmlText(contentView, content);
    }


    private void bindPostHeader() {
        try {
            String title = post.getTitle();
            // A title without '|' skips all binding, so the title, countdown and teams keep what
            // they showed.
            if (title.contains("|")) {
                // Only the text before the first title_split match is shown as the title.
                titleView.setText(title.split(getString(R.string.title_split))[0]);
                // The previous timer is passed in and the returned one is kept, so onDestroy
                // cancels the latest.
                countDownTimer = FixtureUtils.showCountdown(this, timeView, countDownTimer, post.getDeadLine(), post.getPostTime());
                if (post.getContent().contains("~")) {
                    // The first piece is dropped before applyTeams: pieces [a, s, b] pass on [s,
                    // b], which makes s the summary and b the body.
                    contentParts = post.getContent().split(getString(R.string.team_split));
                    applyTeams(Arrays.copyOfRange(contentParts, 1, contentParts.length), true);
                } else {
                    applyTeams(null, false);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing title or content, is printed, and the views keep what
            // they showed.
            e.printStackTrace();
        }
    }

    /**
     * The parameter hides the contentView field, so either view can be passed in.
     */
    private void setHtmlText(TextView contentView, String content) {
        contentView.setVisibility(View.VISIBLE);
        // The flags overload of fromHtml exists from API 24; earlier releases use the form that
        // takes only the getter.
        contentView.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY, htmlHandler, null) :
                Html.fromHtml(content, htmlHandler, null));
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void onTeamItemClick(View view, int pos, boolean isVoteClicked) {
        // Only a vote click made while there is a network reloads the post; plain taps and the
        // position are ignored.
        if (AppUtils.isNetworkConnected(this) && isVoteClicked) refreshDetail();
    }

    private void onSwipeRefresh() {
        // The swipe spinner stops right away instead of waiting for the reload.
        swipeRefresh.setRefreshing(false);
        refreshDetail();
    }

    private void refreshDetail() {
        // Without a post there is no URL, so nothing happens; the "?alt=json" suffix requests the
        // post as JSON.
        if (post != null) detailPresenter.loadUrl(post.getUrl() + "?alt=json");
    }

    /**
     * contentParts is replaced even when parts is null; showTeamSummary runs only when hasTeams is
     * true, so the null is never indexed.
     */
    private void applyTeams(String[] parts, boolean hasTeams) {
        contentParts = parts;
        isTeamAvailable = hasTeams;
        updateHeaderTexts();
        if (isTeamAvailable)
            showTeamSummary();
        // The groups are built from the post's image URLs, and isFinal picks the final or the
        // pre-line-up builder.
        setTeamList(isFinal ? FixtureUtils.buildFinalTeamBeans(post.getImgUrl()) : FixtureUtils.buildPreTeamBeans(post.getImgUrl()));
    }

    private void updateHeaderTexts() {
        // isFinal selects the colour and both strings together, so the header always matches one
        // team type.
        int textColor = isFinal ? R.color.colorActive : R.color.colorPreLineUp;
        teamTitleView.setTextColor(getResources().getColor(textColor));
        teamTitleView.setText(getString(isFinal ? R.string.title_final_team : R.string.title_pre_line_up_team));
        teamDescView.setText(getString(isFinal ? R.string.final_team_description : R.string.pre_line_up_team_description));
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
            // The new post replaces the old one before rebinding, so later refreshes use its URL.
            this.post = bean;
            this.bindPostHeader();
            // The refresh hint records the time of this successful load.
            refreshView.setText(getString(R.string.swipe_down_to_refresh_format,
                    AppUtils.formatTime(System.currentTimeMillis())));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        clickAction(v);
    }

    @Override
    protected void onDestroy() {
        // The post request and the countdown end with the screen.
        detailPresenter.detachView();
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }
}
