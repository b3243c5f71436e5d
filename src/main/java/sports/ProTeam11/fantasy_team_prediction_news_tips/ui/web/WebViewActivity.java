/*
 * Shows the web page whose address comes in the "url" extra, with a swipe to reload and the page
 * title in the header. initListeners reads the extra and turns on JavaScript. initData installs a
 * WebViewClient that keeps every link inside this view and ties the swipe spinner to page start,
 * page finish and main-frame errors. Without the extra the screen calls onBackPressed.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.web;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.base.BaseActivity;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {
    WebView webView;
    SwipeRefreshLayout swipeRefresh;
    ImageView backButton;
    RelativeLayout bellLayout,extraLayout;
    String url;
    TextView titleView;

    private void reloadPage() {
        // Reloads whatever page is showing now, which may differ from url after link taps.
        webView.reload();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_web_view);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initListeners() {
        backButton=findViewById(R.id.ivBack);
        bellLayout=findViewById(R.id.rlBell);
        extraLayout=findViewById(R.id.rlExtra);
        titleView=findViewById(R.id.tvTitle);
        webView=findViewById(R.id.webview);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        Bundle extras = getIntent().getExtras();
        // A missing extra or missing "url" key leaves the screen through onBackPressed.
        if (extras != null && extras.containsKey("url")) {
            url = extras.getString("url");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        } else
            onBackPressed();
    }

    @Override
    protected void initData() {
        webView.setWebViewClient(new WebViewClient() {

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Callbacks can come after the activity begins finishing; views are left alone
                // then.
                if (!WebViewActivity.this.isFinishing()) {
                    swipeRefresh.setRefreshing(true);
                    webView.setVisibility(View.VISIBLE);
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (!WebViewActivity.this.isFinishing()) {
                    swipeRefresh.setRefreshing(true);
                    webView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!WebViewActivity.this.isFinishing()) {
                    swipeRefresh.setRefreshing(false);
                    webView.setVisibility(View.VISIBLE);
                    // view.getTitle() gives the loaded page's own title, replacing the header text
                    // on each finished load.
                    titleView.setText(view.getTitle());
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // An error loading the page itself stops the spinner and hides the page; the next
                // onPageStarted makes it visible again. A failed image or script on the page is
                // left alone.
                if (!WebViewActivity.this.isFinishing() && request.isForMainFrame()) {
                    swipeRefresh.setRefreshing(false);
                    webView.setVisibility(View.GONE);
                }
            }
        });

        // A plain WebChromeClient is set so the WebView has a chrome client for page features such
        // as JavaScript dialogs.
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(url);
        swipeRefresh.setOnRefreshListener(() -> reloadPage());
        backButton.setOnClickListener(this);
        bellLayout.setVisibility(View.GONE);
        // The bell and extra header parts are hidden on this screen.
        extraLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        clickAction(view);
    }
}
