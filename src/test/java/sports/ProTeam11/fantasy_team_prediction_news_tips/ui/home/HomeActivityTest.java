/*
 * Covers the home screen's feed list, label tabs, error states, alternate feed, post taps,
 * developer long-press and teardown, all against canned feed JSON from the mock server. matchFeed
 * mixes past and future deadlines with one post that has no category, so ordering and label
 * filtering are both exercised. home starts the activity and waits for posts, titles reduces each
 * post to the middle part of its title, and row waits for a view holder to be bound. Values stored
 * in PushPrefs select the feed requested, whether a tap opens a post directly or first fetches an
 * update page, and whether a long-press opens the push composer.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import sports.ProTeam11.fantasy_team_prediction_news_tips.AppTestBase;
import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.model.PostBean;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.model.PushBean;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.detail.DetailActivity;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.push.MyNotificationActivity;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.PushPrefs;

public class HomeActivityTest extends AppTestBase {
    /**
     * Path of the default home feed request.
     */
    static final String FEED = "/feeds/YOUR_BLOG_ID/posts/default?alt=json";
    /**
     * Page requested on a post tap in the pop-up test; its title field carries the link used by
     * the update dialog.
     */
    static final String UPDATE = "/feeds/261403211572088560/pages/default/7938155977802222126?alt=json";

    private String matchFeed() throws Exception {
        String img = server.url("/img/").toString();
        // Post 5 is built and then has its category removed, so it carries no label.
        JSONObject unlabelled = post("5", "Cricket", "Cuba vs Peru | No label | 01-01-2097 10:00", "<p>x</p>");
        unlabelled.remove("category");
        // Five posts in scrambled order. The screen is expected to list the four labelled ones
        // with future deadlines first, soonest first (2098 before 2099), then past ones, most
        // recent first (2021 before 2020). Post 2 has two proteam images.
        return feed(new String[]{"Cricket", "Football"}, unlabelled,
                post("1", "Cricket", "India vs Nepal | Past old | 01-01-2020 10:00", "<p>x</p>"),
                post("2", "Cricket", "Oman vs Iran | Soon later | 01-06-2099 10:00",
                        "<p>x</p>~<img src=\"" + img + "proteam1.png\"><img src=\"" + img + "proteam2.png\">"),
                post("3", "Football", "Chile vs Peru | Past recent | 01-01-2021 10:00", "<p>x</p>"),
                post("4", "Cricket", "Fiji vs Laos | Soon first | 01-01-2098 10:00", "<p>x</p>"));
    }

    private HomeActivity home() throws Exception {
        HomeActivity activity = start(HomeActivity.class, new Intent());
        // Posts arrive asynchronously; waiting for a non-empty list avoids asserting on the
        // initial empty state.
        waitFor(() -> !activity.posts.isEmpty());
        return activity;
    }

    private static List<String> titles(HomeActivity activity) {
        List<String> titles = new ArrayList<>();
        // Keeps the second "|"-separated part; for example, "Fiji vs Laos | Soon first |
        // 01-01-2098 10:00" gives "Soon first".
        for (PostBean post : activity.posts) titles.add(post.getTitle().split("\\|")[1].trim());
        return titles;
    }

    private View row(RecyclerView list, int position) throws InterruptedException {
        // RecyclerView binds rows during layout passes, so the holder can be null until the main
        // looper has run.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void feedShowsPostsUpcomingFirstAndLabelTabsThatLoadTheirLabel() throws Exception {
        route(FEED, matchFeed());
        HomeActivity activity = home();
        assertEquals(FEED, takeRequest().getPath());
        // Future deadlines come first, soonest first, then past ones, most recent first. Post 5,
        // which has no category, is not listed.
        assertEquals(Arrays.asList("Soon first", "Soon later", "Past recent", "Past old"), titles(activity));

        View first = row(activity.postRecycler, 0);
        assertEquals("Soon first", ((TextView) first.findViewById(R.id.tv_title)).getText().toString().trim());
        assertEquals("Fiji", ((TextView) first.findViewById(R.id.tv_team1)).getText().toString().trim());
        TextView pro = row(activity.postRecycler, 1).findViewById(R.id.tvProTeam);
        // Post 2's two proteam images give the count "2 ProTeams" in the second row.
        assertEquals("2 ProTeams", pro.getText().toString());

        // Tabs are "All" followed by the feed's category list, in that order.
        assertEquals(Arrays.asList("All", "Cricket", "Football"), activity.categories);
        assertEquals("All", ((TextView) row(activity.tabRecycler, 0)).getText().toString());

        // Clicking the third tab ("Football") requests that label's feed path and replaces the
        // posts with its single entry.
        route("/feeds/YOUR_BLOG_ID/posts/default/-/Football?alt=json", feed(new String[]{"Cricket", "Football"},
                post("3", "Football", "Chile vs Peru | Past recent | 01-01-2021 10:00", "<p>x</p>")));
        row(activity.tabRecycler, 2).performClick();
        waitFor(() -> activity.posts.size() == 1);
        assertEquals("/feeds/YOUR_BLOG_ID/posts/default/-/Football?alt=json", takeRequest().getPath());
        assertEquals(Arrays.asList("Past recent"), titles(activity));
        // The chosen tab is stored in PushPrefs.
        assertEquals("Football", PushPrefs.getInstance(app).getTabValue());
    }

    /**
     * Starts home and waits for the given error text. It then checks that the list is hidden and
     * the retry button has the expected visibility.
     */
    private void assertState(String expectedError, int tryAgain) throws Exception {
        HomeActivity activity = start(HomeActivity.class, new Intent());
        TextView error = activity.errorLayout.findViewById(R.id.errorText);
        waitFor(() -> expectedError.equals(error.getText().toString()));
        assertEquals(View.VISIBLE, activity.errorLayout.getVisibility());
        assertEquals(View.GONE, activity.postRecycler.getVisibility());
        assertEquals(tryAgain, activity.errorLayout.findViewById(R.id.tryAgainButton).getVisibility());
    }

    @Test
    public void emptyFeedFailedRequestAndNoNetworkEachShowTheirState() throws Exception {
        // A feed with categories but no entries is empty data, shown without retry.
        route(FEED, feed(new String[]{"Cricket"}));
        assertState("No data available.", View.GONE);

        route(FEED, new MockResponse().setResponseCode(500));
        assertState("Something went wrong. Please try again.", View.VISIBLE);
        // Each of the first two starts sent exactly one request.
        assertEquals(2, server.getRequestCount());

        online(false);
        assertState("No internet connection.", View.VISIBLE);
        // An offline start shows the no-connection state without contacting the server.
        assertEquals("no request offline", 2, server.getRequestCount());
    }

    @Test
    public void alternateFeedServesHomeWhenAppUrlIsNotOne() throws Exception {
        // With the app url set to "0", home requests the alternate feed path instead of FEED.
        PushPrefs.getInstance(app).setAppUrl("0");
        route("/feeds/YOUR_ALTERNATE_BLOG_ID/posts/default?alt=json", matchFeed());
        HomeActivity activity = home();
        assertEquals("/feeds/YOUR_ALTERNATE_BLOG_ID/posts/default?alt=json", takeRequest().getPath());
        // The same feed content gives the same four labelled posts.
        assertEquals(4, activity.posts.size());
    }

    @Test
    public void tappingAPostOpensDetailWithThePostWhenNoAdFills() throws Exception {
        // With this pop-up value set, the tap below opens detail and sends no further request, so
        // the count stays at 1.
        PushPrefs.getInstance(app).setPopUp("9.9");
        route(FEED, matchFeed());
        HomeActivity activity = home();
        row(activity.postRecycler, 0).performClick();
        Intent detail = nextStarted();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The whole post travels as the parcelable "item" extra, with its full title.
        PostBean item = detail.getParcelableExtra("item");
        assertEquals("Fiji vs Laos | Soon first | 01-01-2098 10:00", item.getTitle());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void developerLongPressOpensOnlyThePushComposerWithThePost() throws Exception {
        PushPrefs prefs = PushPrefs.getInstance(app);
        // Resetting and then verifying the developer pass puts the app in the state in which a
        // long-press opens the composer.
        prefs.resetDevPass("s3cret");
        prefs.verifyDevPass("dev-key", "s3cret");
        prefs.setPopUp("9.9");
        route(FEED, matchFeed());
        HomeActivity activity = home();
        View row = row(activity.postRecycler, 0);
        // The long-press must start only the composer, carrying the post as a PushBean under
        // "bean".
        longPress(row);
        Intent composer = nextStarted();
        assertEquals(MyNotificationActivity.class.getName(), composer.getComponent().getClassName());
        assertEquals("Fiji vs Laos | Soon first | 01-01-2098 10:00", composer.<PushBean>getParcelableExtra("bean").getTitle());
        // No second activity starts, so the long-press is not also handled as a tap.
        assertNull("the post is not opened as well", nextStarted());
        // performLongClick returns true when a listener consumed the event.
        assertTrue("the long-press is consumed", row.performLongClick());
    }

    @Test
    public void closingHomeEndsTheRequestInFlightAndTheRowCountdowns() throws Exception {
        route(FEED, matchFeed());
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup();
        HomeActivity activity = controller.get();
        waitFor(() -> activity.posts.size() == 4);
        // Read before teardown; its text is compared after time passes to see whether the row
        // countdown still runs.
        TextView time = row(activity.postRecycler, 0).findViewById(R.id.time);
        // Takes the first feed request off the queue so the next takeRequest sees the tab reload.
        takeRequest();
        // Delayed by 300 ms, so the reload is still in flight when the activity is destroyed.
        route(FEED, new MockResponse().setBodyDelay(300, TimeUnit.MILLISECONDS).setBody(feed(new String[]{"Cricket"},
                post("6", "Cricket", "Iraq vs Chad | Late | 01-01-2097 10:00", "<p>x</p>"))));
        // Clicking "All" reloads the default feed.
        row(activity.tabRecycler, 0).performClick();
        assertEquals(FEED, takeRequest().getPath());

        // Destroying the activity mid-request must end both the request and the row timers. Two
        // seconds later the time text is unchanged, and the list still holds the original four
        // posts rather than the late single post.
        controller.pause().stop().destroy();
        String shown = time.getText().toString();
        pass(2000);
        assertEquals(shown, time.getText().toString());
        assertEquals(4, activity.posts.size());
    }

    @Test
    public void popUpVersionTapShowsUpdateDialogOrOpensTheTappedPostWhenRefused() throws Exception {
        // With no pop-up value set, a tap first fetches the update page.
        route(FEED, matchFeed());
        route(UPDATE, single(page("7938155977802222126", " market://details?id=app ", "")));
        HomeActivity activity = home();
        row(activity.postRecycler, 0).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Update", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The first request was the feed; the second must be the update page.
        takeRequest();
        assertEquals(UPDATE, takeRequest().getPath());
        // While the dialog is showing, no activity is started.
        assertNull("the post is not opened", nextStarted());

        // With the update page failing, the tap falls back to opening the tapped post.
        route(UPDATE, new MockResponse().setResponseCode(500));
        row(activity.postRecycler, 1).performClick();
        // The post opens only after the failed request returns, so the test waits for the started
        // intent.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent detail = nextStarted();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Oman vs Iran | Soon later | 01-06-2099 10:00", detail.<PostBean>getParcelableExtra("item").getTitle());
        // Three requests in all: the feed, the first update page and the failed update page.
        assertEquals(3, server.getRequestCount());
    }
}
