/*
 * Loads a single blog post whose URL arrives in the "url" intent extra and renders its HTML title
 * and body. initListeners finds the views, binds a PageViewPresenter and starts the first load; if
 * no URL was passed, it leaves the screen. The presenter calls back through the PageView methods
 * to switch between content, progress and error layouts and to deliver the post. Swipe-to-refresh
 * and the error layout's retry button both repeat the same request. onDestroy unbinds the
 * presenter.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.page;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.base.BaseActivity;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata.Entry;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata.PostData;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.model.PostBean;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.AppUtils;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.HtmlImageGetter;
import sports.ProTeam11.fantasy_team_prediction_news_tips.utils.component.ErrorMessageInfoLayout;

public class PageViewActivity extends BaseActivity implements PageView, View.OnClickListener {

    SwipeRefreshLayout swipeRefresh;
    TextView contentText, titleText;
    HtmlImageGetter imageGetter;
    ErrorMessageInfoLayout errorLayout;
    ProgressBar progressBar;
    /**
     * Built from the last received feed entry; renderPost reads it.
     */
    PostBean post;
    ImageView backButton, settingsButton;
    TextView shareText, rateText;
    RelativeLayout bellLayout;
    /**
     * Set once from the intent extra; every load requests this URL with "?alt=json" appended.
     */
    private String pageUrl;
    private PageViewPresenter presenter;

    private void loadPage() {
        try {
            presenter.loadPost(pageUrl+"?alt=json");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void renderPost() {
        titleText.setText(post.getTitle());
        // A new image getter is made for each render, tied to contentText, to supply drawables for
        // img tags in the content HTML.
        imageGetter = new HtmlImageGetter(contentText, this);
        // Android N and later need a mode flag. FROM_HTML_MODE_LEGACY keeps the blank line between
        // block elements that the older two-argument-plus-getter overload produces.
        Spanned spanned = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(post.getContent(), Html.FROM_HTML_MODE_LEGACY, imageGetter, null) : Html.fromHtml(post.getContent(), imageGetter, null);
        contentText.setText(spanned);
        // Without LinkMovementMethod, links in the HTML would be styled but would not respond to
        // taps.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Copies the id, title, URL and content text out of the feed entry. The URL is the entry's
     * second link, passed through AppUtils.toHttps.
     */
    private PostBean toPostBean(Entry entry) {
        try {
            PostBean post = new PostBean();
            post.setLinkId(entry.getId().get$t());
            post.setTitle(entry.getTitle().get$t());
            post.setUrl(AppUtils.toHttps(entry.getLink().get(1).getHref()));
            post.setContent(entry.getContent().get$t());
            return post;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new PostBean();
    }

    private void onSwipeRefresh() {
        // The pull spinner stops at once; the presenter's progress bar shows the load instead.
        swipeRefresh.setRefreshing(false);
        loadPage();
    }

    @Override
    public void showError(String message) {
        errorLayout.setInfoMessage(getString(R.string.error_message));
        errorLayout.setErrorMessage(message);
        errorLayout.setVisibleTryAgainButton(true);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_page_view);
    }

    /**
     * The three flags apply in order. The first picks content or the error layout; the second then
     * overrides with the progress bar; the third only sets the retry label. For example, the
     * presenter's (false, true, false) ends with only the progress bar visible.
     */
    @Override
    public void setViewState(boolean contentVisibility, boolean progressbarVisibility, boolean retryBtnVisibility) {
        if (contentVisibility) {
            errorLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            contentText.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
            contentText.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        }

        if (progressbarVisibility) {
            contentText.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }

        if (retryBtnVisibility) {
            errorLayout.setTryAgainButton(getString(R.string.action_try_again));
        }
    }

    @Override
    protected void initListeners() {
        swipeRefresh = findViewById(R.id.swipeRefresh);
        errorLayout = findViewById(R.id.errorLayout);
        progressBar = findViewById(R.id.progressBar);
        contentText = findViewById(R.id.tvContent);
        titleText = findViewById(R.id.tvTitle);
        backButton = findViewById(R.id.ivBack);
        settingsButton = findViewById(R.id.ivSettings);
        shareText = findViewById(R.id.tvShare);
        rateText = findViewById(R.id.tvRate);
        bellLayout = findViewById(R.id.rlBell);
        // The presenter must be bound before loadPage, which calls into it and uses its disposable
        // container.
        presenter = new PageViewPresenter(this, getSupportFragmentManager());
        presenter.bindView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("url")) {
            pageUrl = bundle.getString("url");
            loadPage();
        } else {
            // Without a URL there is nothing to load, so the screen closes at once.
            onBackPressed();
        }
    }

    @Override
    public void showEmptyState() {
        errorLayout.setInfoMessage(getString(R.string.error_message));
        errorLayout.setErrorMessage("No Data available");
        errorLayout.setVisibleTryAgainButton(false);
    }

    @Override
    protected void initData() {

        // Retry sends the request again for the same URL.
        errorLayout.setRetryListener(() -> loadPage());

        swipeRefresh.setOnRefreshListener(() -> onSwipeRefresh());
        backButton.setOnClickListener(this);
        shareText.setOnClickListener(this);
        rateText.setOnClickListener(this);
        bellLayout.setVisibility(View.GONE);
        // Settings is hidden on this screen and gets no click listener.
        settingsButton.setVisibility(View.GONE);
    }

    @Override
    public void showPost(PostData postData) {
        try {
            // Conversion errors are already handled inside toPostBean. This catch covers a null
            // postData or a failure while rendering.
            post = toPostBean(postData.getEntry());
            renderPost();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        clickAction(view);
    }

    @Override
    public void showConnectionError(String message) {
        errorLayout.setInfoMessage(getString(R.string.error_message));
        errorLayout.setErrorMessage(message);
        // Unlike showError, this leaves the retry button alone and blinks the message to draw
        // attention to it.
        errorLayout.blinkErrorMessage(this);
    }

    @Override
    protected void onDestroy() {
        // A page request still in flight ends with the screen.
        presenter.unbindView();
        super.onDestroy();
    }
}
