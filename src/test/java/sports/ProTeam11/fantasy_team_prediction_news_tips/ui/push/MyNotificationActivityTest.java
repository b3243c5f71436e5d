/*
 * Tests the push composer. Before each test, the developer pass is set and verified with key
 * "dev-key", and the screen is opened with a PushBean describing a post. Pressing send posts JSON
 * to /fcm/send on the mock server. The tests check the request's method, Authorization header and
 * data fields, and the toast shown for a successful reply and for a refused one.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.push;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import sports.ProTeam11.fantasy_team_prediction_news_tips.AppTestBase;
import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.model.PushBean;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.PushPrefs;

public class MyNotificationActivityTest extends AppTestBase {
    private MyNotificationActivity screen;

    @Before
    public void openComposer() {
        // After the pass is verified, the key "dev-key" is what later appears in the Authorization
        // header as "key=dev-key".
        PushPrefs prefs = PushPrefs.getInstance(app);
        prefs.resetDevPass("s3cret");
        prefs.verifyDevPass("dev-key", "s3cret");
        PushBean bean = new PushBean();
        bean.setLinkId("tag:blogger.com,1999:blog-1.post-10000000000000001");
        bean.setTitle("Team A vs Team B");
        bean.setLevel("Cricket");
        bean.setDeadLine("1900000000000");
        bean.setPostUrl("https://www.blogger.com/feeds/1/posts/default/10000000000000001");
        // With an empty banner set, the test expects bannerValue "0" in the sent data.
        bean.setBanner("");
        screen = start(MyNotificationActivity.class, new Intent().putExtra("bean", bean));
    }

    @Test
    public void sendsThePushAndShowsSuccess() throws Exception {
        // A successful JSON reply, after which the screen is expected to show its success toast.
        route("/fcm/send", new MockResponse().setBody("{\"message_id\":1}"));
        ((EditText) screen.findViewById(R.id.etBody)).setText("Teams are up");

        screen.findViewById(R.id.btnSend).performClick();

        // Sending is asynchronous; the toast signals completion.
        waitFor(() -> "Notification sent Successfully..".equals(ShadowToast.getTextOfLatestToast()));
        RecordedRequest request = takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/fcm/send", request.getPath());
        assertEquals("key=dev-key", request.getHeader("Authorization"));
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        // The push goes to the topic "/topics/tips". The data fields copy the bean, except body,
        // which comes from etBody.
        assertEquals("/topics/tips", body.getString("to"));
        JSONObject data = body.getJSONObject("data");
        assertEquals("post_and_push", data.getString("notify_key"));
        assertEquals("tag:blogger.com,1999:blog-1.post-10000000000000001", data.getString("linkId"));
        assertEquals("Team A vs Team B", data.getString("title"));
        assertEquals("Teams are up", data.getString("body"));
        assertEquals("Cricket", data.getString("level"));
        assertEquals("https://www.blogger.com/feeds/1/posts/default/10000000000000001", data.getString("post_url"));
        // bannerValue and pushValue are two more data fields the composer sends, here "0" and "4".
        assertEquals("0", data.getString("bannerValue"));
        assertEquals("4", data.getString("pushValue"));
    }

    @Test
    public void refusedSendShowsTheError() throws Exception {
        // A 401 with a text body is expected to produce the generic failure toast, not the body
        // text.
        route("/fcm/send", new MockResponse().setResponseCode(401).setBody("Unauthorized"));

        screen.findViewById(R.id.btnSend).performClick();

        waitFor(() -> "Something went wrong..".equals(ShadowToast.getTextOfLatestToast()));
        // The request still went to the send path.
        assertEquals("/fcm/send", takeRequest().getPath());
    }
}
