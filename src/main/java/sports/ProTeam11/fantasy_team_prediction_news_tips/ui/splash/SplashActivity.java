/*
 * Runs the launch screen: it asks PageViewPresenter for a page, and showPost either turns that
 * page's HTML into an accept/reject dialog or reads app settings from its title and then opens
 * HomeActivity. privacyPending is set in loadPostUrl before each request, and showPost reads it to
 * tell which of the two pages came back. Accepting the dialog clears the flag, requests the
 * settings page and records the first run as done. Errors reported through showError also end at
 * HomeActivity. A connection error stays on this screen, and its retry runs loadPostUrl again.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.splash;

import android.content.DialogInterface;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.picasso.Picasso;

import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.base.BaseActivity;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata.PostData;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.home.HomeActivity;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.page.PageView;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.page.PageViewPresenter;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.HtmlImageGetter;
import sports.ProTeam11.fantasy_team_prediction_news_tips.utils.component.ErrorMessageInfoLayout;

/**
 * Splash screen that first loads either the privacy-policy page or the settings page, depending on
 * the first-run flag 99 in preferences, and then opens HomeActivity.
 */
public class SplashActivity extends BaseActivity implements PageView {
    ProgressBar progressBar;
    ErrorMessageInfoLayout errorLayout;

    private PageViewPresenter presenter;
    HtmlImageGetter htmlHandler;
    /**
     * True while the pending request is for the privacy page. It must be set before loadPost is
     * called, because showPost uses it to choose between the dialog and the settings branch.
     */
    boolean privacyPending;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void initListeners() {
        // These lookups need the layout from initViews. The views and the presenter are set up
        // before loadPostUrl starts the first request, because setViewState and showPost use them.
        errorLayout = findViewById(R.id.errorLayout);
        progressBar = findViewById(R.id.progressBar);
        presenter = new PageViewPresenter(this, getSupportFragmentManager());
        presenter.bindView(this);
        Picasso.get().load(R.drawable.splash_bg).into((ImageView) findViewById(R.id.iv_bg));
        loadPostUrl();
    }

    @Override
    protected void initData(){
        // Retry runs loadPostUrl again, which reads the first-run flag anew, so a retry after
        // accepting asks for the settings page.
        errorLayout.setRetryListener(this::loadPostUrl);
    }


    @Override
    public void setViewState(boolean contentVisibility, boolean loading, boolean retryBtnVisibility) {
        // Loaded content hides errorLayout and a failed load shows it; a loading state then hides
        // it again in favour of the progress bar.
        if (contentVisibility) errorLayout.setVisibility(View.GONE);
        else errorLayout.setVisibility(View.VISIBLE);

        progressBar.setVisibility(View.GONE);
        if (loading) {
            errorLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }

        if (retryBtnVisibility) {
            // This only sets the try-again label; a false flag leaves the button as it was.
            errorLayout.setTryAgainButton(getString(R.string.action_try_again));
        }
    }

    private AlertDialog buildPrivacyDialog(String data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with no parent because the dialog takes the view through setView.
        View customView = getLayoutInflater().inflate(R.layout.dialog_privacy_policy, null);

        TextView tvContent = customView.findViewById(R.id.tv_content);
        SwipeRefreshLayout swipeRefresh = customView.findViewById(R.id.swipe_refresh);
        // Pull-to-refresh only stops the spinner at once; the policy text is not fetched again.
        swipeRefresh.setOnRefreshListener(() -> swipeRefresh.setRefreshing(false));
        // Passed to Html.fromHtml as the ImageGetter for img tags in the page; it draws into
        // tvContent.
        htmlHandler = new HtmlImageGetter(tvContent, this);
        // The flags overload of fromHtml exists from API 24; older releases use the form that
        // takes only the getter.
        tvContent.setText((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ?
                Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY, htmlHandler, null) :
                Html.fromHtml(data, htmlHandler, null));
        // Makes links in the policy text clickable.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        builder.setView(customView)
                .setPositiveButton("Accept", this::onPrivacyAccepted)
                .setNegativeButton("Reject", this::onPrivacyRejected);
        return builder.create();

    }

    private void onPrivacyAccepted(DialogInterface dialog, int which) {
        // Cleared before the new request so that its answer takes the settings branch of showPost.
        this.privacyPending = false;
        presenter.loadPost("https://www.blogger.com/feeds/YOUR_BLOG_ID/pages/default/YOUR_PAGE_ID?alt=json");
        preferences.setFirstRun(false, 99);
    }

    private void onPrivacyRejected(DialogInterface dialog, int which) {
        // Rejecting finishes this screen; showError then fills errorLayout and calls openHome.
        finish();
        setViewState(false, false, true);
        showError("Privacy Policy Rejected");
    }

    @Override
    public void showPost(final PostData data) {
        try {
            if (privacyPending) {
                // The page's HTML body becomes the dialog text.
                final AlertDialog bottomDialog = buildPrivacyDialog(data.getEntry().getContent().get$t());
                bottomDialog.show();
                // No neutral button is set, so getButton(BUTTON_NEUTRAL) gives null and the
                // exception is caught below.
                bottomDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorTeamTitle));
                bottomDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorTeamTitle));
                bottomDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(getResources().getColor(R.color.colorTeamTitle));
            } else {
                String postTitle = data.getEntry().getTitle().get$t();
                // The title holds settings separated by '|'. For "a | b | c | d" the trimmed
                // values a, b, c and d go to setPopUp, setAppUrl, setProI and setProR in that
                // order. With fewer than four parts nothing is stored, parts after the fourth are
                // ignored, and home opens in both cases.
                String[] settings = postTitle.split("\\|");
                if (settings.length >= 4) {
                    preferences.setPopUp(settings[0].trim());
                    preferences.setAppUrl(settings[1].trim());
                    preferences.setProI(settings[2].trim());
                    preferences.setProR(settings[3].trim());
                }
                openHome();
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }


    @Override
    public void showConnectionError(String message) {
        errorLayout.setInfoImage(ContextCompat.getDrawable(this, R.drawable.team_icon));
        errorLayout.setInfoMessage(getString(R.string.error_message));
        errorLayout.setErrorMessage(message);
        // Unlike showError, this stays on the splash, so the retry listener can reload.
        errorLayout.blinkErrorMessage(this);
    }

    @Override
    public void showEmptyState() {
        errorLayout.setInfoImage(ContextCompat.getDrawable(this, R.drawable.team_icon));
        errorLayout.setInfoMessage(getString(R.string.error_message));
        errorLayout.setErrorMessage("No Data available");
        // With nothing to retry, the button is hidden.
        errorLayout.setVisibleTryAgainButton(false);
    }

    @Override
    public void showError(String message) {
        errorLayout.setInfoImage(ContextCompat.getDrawable(this, R.drawable.team_icon));
        errorLayout.setInfoMessage(getString(R.string.error_message));
        errorLayout.setErrorMessage(message);
        errorLayout.setVisibleTryAgainButton(true);
        // Every error sent here leaves the splash for HomeActivity.
        openHome();
    }

    private void loadPostUrl() {
        // The first-run flag picks the page, and privacyPending records that choice before the
        // request starts.
        if (preferences.isFirstRun(99)) {
            privacyPending = true;
            presenter.loadPost("https://www.blogger.com/feeds/YOUR_PRIVACY_BLOG_ID/pages/default/YOUR_PRIVACY_PAGE_ID?alt=json");
        } else {
            privacyPending = false;
            presenter.loadPost("https://www.blogger.com/feeds/YOUR_BLOG_ID/pages/default/YOUR_PAGE_ID?alt=json");
        }
    }

    private void openHome() {
        navigateTo(this, HomeActivity.class, true, true);
    }

    @Override
    protected void onDestroy() {
        // A page request still in flight ends with the screen.
        presenter.unbindView();
        super.onDestroy();
    }
}
