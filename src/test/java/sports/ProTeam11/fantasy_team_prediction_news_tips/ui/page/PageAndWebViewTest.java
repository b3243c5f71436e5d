/*
 * Tests the single-page reader and the web view screen. The reader takes a page url, fetches it
 * with ?alt=json from the mock server, and shows the page title and its HTML content as text. On a
 * refused response it shows the response body as the error, with a retry button. The web view
 * screen loads its url extra, and its WebViewClient hides the view only when the failing request
 * is for the main frame. request builds a dynamic proxy that answers isForMainFrame and getUrl for
 * those client callbacks.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.page;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.lang.reflect.Proxy;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;

import sports.ProTeam11.fantasy_team_prediction_news_tips.AppTestBase;
import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.web.WebViewActivity;

/** The two screens that show a single page: the Blogger page reader and the web view. */
public class PageAndWebViewTest extends AppTestBase {

    @Test
    public void pageScreenRendersThePageLoadedAsJson() throws Exception {
        // Page JSON with title "About us" and HTML content whose markup should not appear in the
        // text view.
        route("/feeds/1/pages/default/42?alt=json", single(page("42", "About us", "<p>Expert <b>tips</b> daily</p>")));
        PageViewActivity screen = start(PageViewActivity.class,
                new Intent().putExtra("url", server.url("/feeds/1/pages/default/42").toString()));
        TextView title = screen.findViewById(R.id.tvTitle);
        TextView content = screen.findViewById(R.id.tvContent);

        // The title is set once loading completes; contentEquals compares the CharSequence without
        // converting it.
        waitFor(() -> "About us".contentEquals(title.getText()));

        // The HTML is rendered, so only the words "Expert tips daily" remain.
        assertEquals("Expert tips daily", content.getText().toString().trim());
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals("/feeds/1/pages/default/42?alt=json", takeRequest().getPath());
    }

    @Test
    public void pageScreenShowsTheErrorWhenThePageIsRefused() throws Exception {
        // A 404 with a plain-text body; that body text becomes the error message.
        route("/feeds/1/pages/default/42?alt=json", new MockResponse().setResponseCode(404).setBody("Not found"));
        PageViewActivity screen = start(PageViewActivity.class,
                new Intent().putExtra("url", server.url("/feeds/1/pages/default/42").toString()));
        View errorLayout = screen.findViewById(R.id.errorLayout);
        TextView errorText = errorLayout.findViewById(R.id.errorText);

        waitFor(() -> "Not found".contentEquals(errorText.getText()));

        assertEquals(View.VISIBLE, errorLayout.getVisibility());
        // The content view is hidden while the error shows, and retry is offered.
        assertEquals(View.GONE, screen.findViewById(R.id.tvContent).getVisibility());
        assertEquals(View.VISIBLE, errorLayout.findViewById(R.id.tryAgainButton).getVisibility());
    }

    /** What the web engine reports for a request of the page itself or of one of its parts. */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        // Dispatches on the method name: isForMainFrame returns the given flag, getUrl returns the
        // parsed url, and anything else returns null.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(), new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("isForMainFrame") ? mainFrame : method.getName().equals("getUrl") ? Uri.parse(url) : null);
    }

    @Test
    public void webViewLoadsItsUrlAndHidesOnlyAPageThatFailsItself() {
        String url = server.url("/promo.html").toString();
        WebViewActivity screen = start(WebViewActivity.class, new Intent().putExtra("url", url));

        WebView webView = screen.findViewById(R.id.webview);
        // Robolectric's shadow records the last url passed to loadUrl.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // An error reporting a host-lookup failure. The same error is passed for both requests, so
        // only the main-frame flag differs.
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "not found"; }
        };
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A sub-resource failure (mainFrame false) must leave the page visible.
        client.onReceivedError(webView, request(server.url("/missing.png").toString(), false), error);
        assertEquals("a missing image leaves the page", View.VISIBLE, webView.getVisibility());
        // The same error on the main frame hides the web view.
        client.onReceivedError(webView, request(url, true), error);
        assertEquals(View.GONE, webView.getVisibility());
    }
}
