/*
 * Drives the post detail screen in two ways. Given a parsed post as the "item" extra, it renders
 * at once without any request. Given a feed "url" extra, it fetches the post JSON from the mock
 * server, reloads on pull-to-refresh, and runs a deadline countdown on the main looper. match
 * builds a post whose content holds text sections separated by "~" and a run of image tags whose
 * names the screen turns into per-kind team totals. Further tests check that destroying the screen
 * freezes the countdown, and that an empty body, a server error and lost connectivity each end in
 * their own error state.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import okhttp3.mockwebserver.MockResponse;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import sports.ProTeam11.fantasy_team_prediction_news_tips.AppTestBase;
import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata.PostData;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.FixtureUtils;

public class DetailActivityTest extends AppTestBase {
    /**
     * The request path expected from the url extra: the feed url with ?alt=json appended.
     */
    static final String POST = "/feeds/1/posts/default/11?alt=json";

    private JSONObject match(String title) throws Exception {
        // Image urls are built under the mock server's /img/ base.
        String img = server.url("/img/").toString();
        StringBuilder images = new StringBuilder();
        // Seven images by name prefix: two proteam, one preteam, one finalh2h, two finalsl and one
        // preh2h. The first test expects these as "2 Teams", "1 Team", "1", "2" and "1". There is
        // no finalgl or presl image, so those rows are expected hidden.
        for (String name : new String[]{"proteam1", "proteam2", "preteam1", "finalh2h1", "finalsl1", "finalsl2", "preh2h1"}) {
            images.append("<img src=\"").append(img).append(name).append(".png\">");
        }
        // The sections are joined with "~"; the test expects only the first section's text as the
        // shown content.
        return post("11", "Cricket", title, "<p>Pitch is flat</p>~<p>Update</p>~" + images);
    }

    private static String text(DetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void itemExtraShowsTitleTimeContentAndTeamCardCountsWithoutRequest() throws Exception {
        // Parses the same JSON the network path receives and converts its entry into the
        // parcelable the screen takes.
        PostData data = new Gson().fromJson(single(match("Oman vs Iran | T20 | 01-01-2021 10:00")), PostData.class);
        Intent intent = new Intent(app, DetailActivity.class).putExtra("item", FixtureUtils.toPostBean(app, data.getEntry()));
        DetailActivity activity = start(DetailActivity.class, intent);

        // Only the part before the first "|" is shown as the title. The past deadline 01-01-2021
        // 10:00 is shown as a date, "Jan 01 | 10:00 AM", not as a countdown.
        assertEquals("Oman vs Iran", text(activity, R.id.tv_title).trim());
        assertEquals("\uD83D\uDD52 Jan 01 | 10:00 AM", text(activity, R.id.time));
        assertEquals("Pitch is flat", text(activity, R.id.tv_content).trim());
        assertEquals("2 Teams", text(activity, R.id.tvProTeam));
        assertEquals("1 Team", text(activity, R.id.tvPreTeam));
        assertEquals("1", text(activity, R.id.tvFinalH2h));
        assertEquals("2", text(activity, R.id.tvFinalSl));
        assertEquals(View.GONE, activity.findViewById(R.id.rlFinalGl).getVisibility());
        assertEquals("1", text(activity, R.id.tvPreH2h));
        assertEquals(View.GONE, activity.findViewById(R.id.rlPreSl).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llMain).getVisibility());
        // The item extra alone must fill the screen; the server saw no request.
        assertEquals(0, server.getRequestCount());
    }

    /** A deadline this many hours from now, in the titles' "dd-MM-yyyy HH:mm" form. */
    private static String inHours(int hours) {
        // Local-time deadline the given hours from now. For example, hours 2 is about 7,200,000 ms
        // ahead, formatted like the titles.
        return new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date(System.currentTimeMillis() + hours * 3_600_000L));
    }

    @Test
    public void urlExtraLoadsThePostAndSwipeReloadsItWithOnlyTheNewCountdown() throws Exception {
        route(POST, single(match("Oman vs Iran | T20 | " + inHours(2))));
        Intent intent = new Intent(app, DetailActivity.class).putExtra("url", server.url("/feeds/1/posts/default/11").toString());
        DetailActivity activity = start(DetailActivity.class, intent);
        // Loading is asynchronous, so the test waits for the title text before asserting.
        waitFor(() -> text(activity, R.id.tv_title).startsWith("Oman"));
        assertEquals(POST, takeRequest().getPath());
        assertEquals("2 Teams", text(activity, R.id.tvProTeam));
        // A deadline two hours out shows a countdown starting "01h", because some seconds have
        // already passed since the deadline was made.
        assertTrue(text(activity, R.id.time), text(activity, R.id.time).startsWith("\uD83D\uDD52 01h"));
        // Lets the first countdown tick for half a second before the reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        route(POST, single(match("Chile vs Peru | ODI | " + inHours(26))));
        // SwipeRefreshLayout keeps its listener in a private field. Reading it by reflection lets
        // the test call onRefresh directly, as a swipe would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.swipeRefresh)).onRefresh();
        waitFor(() -> text(activity, R.id.tv_title).startsWith("Chile"));
        assertEquals(POST, takeRequest().getPath());
        // Over three seconds of ticks, every reading must show the new deadline's "25h" (26 hours
        // minus the elapsed seconds). A "01h" at any step would mean the first countdown is still
        // writing to the view.
        for (int step = 0; step < 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertTrue(text(activity, R.id.time), text(activity, R.id.time).startsWith("\uD83D\uDD52 25h"));
        }
    }

    @Test
    public void closingTheScreenEndsTheCountdown() throws Exception {
        route(POST, single(match("Oman vs Iran | T20 | " + inHours(2))));
        Intent intent = new Intent(app, DetailActivity.class).putExtra("url", server.url("/feeds/1/posts/default/11").toString());
        // Built with a controller rather than start, so the test can drive pause, stop and destroy
        // itself.
        ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class, intent).setup();
        DetailActivity activity = controller.get();
        waitFor(() -> text(activity, R.id.tv_title).startsWith("Oman"));

        // After destroy, the time text must stay the same through two seconds of advanced time.
        controller.pause().stop().destroy();
        String shown = text(activity, R.id.time);
        pass(2000);
        assertEquals(shown, text(activity, R.id.time));
    }

    /**
     * Loads the screen against one canned response. It then checks that the screen ends in the
     * error layout with the given message, the main layout hidden, and the retry button in the
     * expected visibility. label names the case in failure messages.
     */
    private void assertState(String label, MockResponse response, String message, int tryAgain) throws Exception {
        route(POST, response);
        Intent intent = new Intent(app, DetailActivity.class).putExtra("url", server.url("/feeds/1/posts/default/11").toString());
        DetailActivity activity = start(DetailActivity.class, intent);
        TextView error = activity.errorLayout.findViewById(R.id.errorText);
        waitFor(() -> message.equals(error.getText().toString()));
        assertEquals(label, View.GONE, activity.mainLayout.getVisibility());
        assertEquals(label, View.VISIBLE, activity.errorLayout.getVisibility());
        assertEquals(label, tryAgain, activity.errorLayout.findViewById(R.id.tryAgainButton).getVisibility());
    }

    @Test
    public void successWithoutEntryIsEmptyWhileFailureOrOfflineIsAnErrorWithRetry() throws Exception {
        // A 2xx response without an entry counts as empty: the message is shown but no retry is
        // offered.
        assertState("2xx, no entry", new MockResponse().setBody("{}"), "No Data available", View.GONE);
        assertState("500", new MockResponse().setResponseCode(500), "Something went wrong. Please try again.", View.VISIBLE);
        // Each of the two cases sent exactly one request.
        assertEquals(2, server.getRequestCount());

        online(false);
        // Offline, the screen reports no connection without sending anything, so the request count
        // stays at 2.
        assertState("offline", new MockResponse().setBody("{}"), "No internet connection.", View.VISIBLE);
        assertEquals("no request offline", 2, server.getRequestCount());
    }
}
