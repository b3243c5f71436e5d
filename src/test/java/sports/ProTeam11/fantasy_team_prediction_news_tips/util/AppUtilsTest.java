/*
 * Tests of the static helpers in AppUtils. They cover pulling a match time from titles of the form
 * "teams | match | dd-MM-yyyy HH:mm" and parsing and formatting dates with fallbacks. They also
 * cover choosing the intent for a post from its id, URL and title, collecting image URLs from post
 * HTML and upgrading http links. The rest derive a number from an id's tail and map a priority to
 * a channel importance. Results are compared with values from SimpleDateFormat in the default time
 * zone and with the running clock.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import sports.ProTeam11.fantasy_team_prediction_news_tips.AppTestBase;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.detail.DetailActivity;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.home.HomeActivity;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.page.PageViewActivity;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.web.WebViewActivity;

public class AppUtilsTest extends AppTestBase {

    /**
     * Returns epoch millis as a string, the form the helpers return.
     */
    private static String millis(String pattern, String value) throws Exception {
        return "" + new SimpleDateFormat(pattern).parse(value).getTime();
    }

    @Test
    public void titleTimestampNeedsExactlyThreeParts() throws Exception {
        String expected = millis("dd-MM-yyyy HH:mm", "14-03-2027 19:30");
        // Only exactly three pipe-separated parts count, and spaces around the date are ignored,
        // as the second call shows; two or four parts, no pipes, or dashes instead of pipes all
        // give null.
        assertEquals(expected, AppUtils.extractTimestamp(app, "Lions vs Sharks | 1st T20 | 14-03-2027 19:30"));
        assertEquals(expected, AppUtils.extractTimestampFromText("Lions vs Sharks | 1st T20 |14-03-2027 19:30 "));
        assertNull(AppUtils.extractTimestamp(app, "Lions vs Sharks | 14-03-2027 19:30"));
        assertNull(AppUtils.extractTimestamp(app, "Lions vs Sharks | 1st T20 | 14-03-2027 19:30 | extra"));
        assertNull(AppUtils.extractTimestamp(app, "Lions vs Sharks 14-03-2027 19:30"));
        assertNull(AppUtils.extractTimestampFromText("Lions vs Sharks - 1st T20 - 14-03-2027 19:30"));
        assertNull(AppUtils.extractTimestampFromText("Lions vs Sharks | 14-03-2027 19:30"));
        // an unparsable third part is handed back as it is
        assertEquals("tomorrow", AppUtils.extractTimestamp(app, "Lions vs Sharks | 1st T20 | tomorrow"));
    }

    @Test
    public void dateParsersAndFormatterFallBack() throws Exception {
        assertEquals(millis("yyyy-MM-dd", "2026-03-05"), AppUtils.parseDateToMillis("2026-03-05"));
        long before = System.currentTimeMillis();
        // A date not in yyyy-MM-dd form falls back to the current time, so the result must lie
        // between the two clock reads.
        long now = Long.parseLong(AppUtils.parseDateToMillis("05/03/2026"));
        assertTrue(now >= before && now <= System.currentTimeMillis());

        // A yyyy-MM-dd date is rewritten as "MMM dd, yyyy" in the default locale, e.g. "Mar 05,
        // 2021"; other text comes back unchanged.
        assertEquals(new SimpleDateFormat("MMM dd, yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse("2021-03-05")),
                AppUtils.formatDate("2021-03-05"));
        assertEquals("soon", AppUtils.formatDate("soon"));
    }

    @Test
    public void pageUrlsOpenThePageScreenOrTheStore() {
        String url = "https://www.blogger.com/feeds/1/pages/default/42";
        // A URL containing "/pages/" opens PageViewActivity with the url and title extras, even
        // for an id that opens the web view when given a post URL below.
        Intent page = AppUtils.createPostIntent(app, "Promotional/posts/0000011100000077", url, "About", true);
        assertEquals(PageViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(url, page.getStringExtra("url"));
        assertEquals("About", page.getStringExtra("title"));

        // On a page URL the title "AppUpdate" instead yields a store intent for this app's own
        // package.
        Intent update = AppUtils.createPostIntent(app, "Cricket", url, "AppUpdate", true);
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), update.getDataString());
    }

    @Test
    public void fixedLinkIdsOpenStoreWebViewOrBrowser() {
        String url = "https://www.blogger.com/feeds/1/posts/default/7";
        String market = "market://details?id=" + app.getPackageName();
        // These id endings go to the store whatever the last argument is, true or false.
        assertEquals(market, AppUtils.createPostIntent(app, "AppUpdate/posts/0000011100000011", url, "t", true).getDataString());
        assertEquals(market, AppUtils.createPostIntent(app, "rateus/posts/0000011100000010", url, "t", false).getDataString());

        Intent web = AppUtils.createPostIntent(app, "Promotional/posts/0000011100000077", url, "t", true);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("url"));

        // This ending gives a bare ACTION_VIEW intent with no component, leaving the system to
        // choose the app that shows the URL.
        Intent view = AppUtils.createPostIntent(app, "Promotional/posts/0000011100000066", url, "t", true);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
        assertNull(view.getComponent());
    }

    @Test
    public void otherPostsOpenDetailWhenLatestElseHomeInFreshTask() {
        String url = "https://www.blogger.com/feeds/1/posts/default/7";
        // Any other id opens DetailActivity when the last argument is true; when false it opens
        // HomeActivity with exactly the new-task and clear-task flags.
        Intent detail = AppUtils.createPostIntent(app, "tag:blogger.com,1999:blog-1.post-7", url, "Cricket", true);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(url, detail.getStringExtra("url"));

        Intent home = AppUtils.createPostIntent(app, "tag:blogger.com,1999:blog-1.post-7", url, "Cricket", false);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(url, home.getStringExtra("url"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }

    @Test
    public void imageUrlsAreHttpImagesInFirstSeenOrderWithoutRepeats() {
        // The content mixes double and single quotes, a repeated image, an upper-case extension,
        // an ftp link and a plain page link; only the http and https image URLs come back, in
        // first-seen order with the repeat dropped.
        String content = "<p><img src=\"http://h.test/img/proteam1.png\"></p>~<p><img src='https://h.test/img/finalsl1.JPG'></p>"
                + "<p><img src=\"http://h.test/img/proteam1.png\"></p><p><a href=\"ftp://h.test/a.gif\">x</a>"
                + "<a href=\"https://h.test/post.html\">y</a></p>";
        assertEquals(Arrays.asList("http://h.test/img/proteam1.png", "https://h.test/img/finalsl1.JPG"),
                AppUtils.extractImageUrls(content));
        assertEquals(Collections.emptyList(), AppUtils.extractImageUrls("<p>No teams yet</p>"));
    }

    @Test
    public void toHttpsUpgradesOnlyPlainHttp() {
        assertEquals("https://h.test/feeds/1/posts/default/7", AppUtils.toHttps("http://h.test/feeds/1/posts/default/7"));
        assertEquals("https://h.test/a", AppUtils.toHttps("https://h.test/a"));
    }

    @Test
    public void idSuffixIsLastFiveDigitsElseTruncatedClock() {
        // The number is the id's last five digits, so ...12345 gives 12345 and "post-00001" gives
        // 1 once the leading zeros drop.
        assertEquals(12345, AppUtils.parseIdSuffix("tag:blogger.com,1999:blog-1.post-1000000000000012345"));
        assertEquals(1, AppUtils.parseIdSuffix("post-00001"));
        // With fewer than five digits or with non-digit characters the helper falls back to the
        // clock cast to int; the clock may tick between calls, so any millisecond from before to
        // after is accepted.
        long before = System.currentTimeMillis();
        int shortId = AppUtils.parseIdSuffix("1234");
        int notNumeric = AppUtils.parseIdSuffix("post-abcde");
        long after = System.currentTimeMillis();
        boolean shortOk = false, textOk = false;
        for (long t = before; t <= after; t++) {
            shortOk |= shortId == (int) t;
            textOk |= notNumeric == (int) t;
        }
        assertTrue(shortOk && textOk);
    }

    @Test
    public void channelImportanceMapsPriorities() {
        // Priority 4 and priorities 1 and 0 map to high, 3 to default and 2 to low; the checks
        // read either the first or the second element of the returned pair.
        assertEquals("IMPORTANCE_HIGH", AppUtils.getChannelImportance(4).first);
        assertEquals("IMPORTANCE_DEFAULT", AppUtils.getChannelImportance(3).first);
        assertEquals("IMPORTANCE_LOW", AppUtils.getChannelImportance(2).second);
        assertEquals("IMPORTANCE_HIGH", AppUtils.getChannelImportance(1).first);
        assertEquals("IMPORTANCE_HIGH", AppUtils.getChannelImportance(0).second);
    }
}
