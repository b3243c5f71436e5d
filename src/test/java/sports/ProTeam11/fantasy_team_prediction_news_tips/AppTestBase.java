package sports.ProTeam11.fantasy_team_prediction_news_tips;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import sports.ProTeam11.fantasy_team_prediction_news_tips.fcm.NotificationHelper;
import sports.ProTeam11.fantasy_team_prediction_news_tips.storage.db.DreamTeamDbHelper;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.PushPrefs;

/**
 * Runs the app's own classes under Robolectric against a MockWebServer that the feed.host setting
 * points every API client at. Each test gets fresh singletons, online network and Picasso.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Application app;
    protected MockWebServer server;
    /**
     * Concurrent, since MockWebServer calls the dispatcher on its own threads while tests add
     * routes.
     */
    protected final Map<String, MockResponse> routes = new ConcurrentHashMap<>();

    @Before
    public void setUpApp() throws Exception {
        // Cleared so these singletons cannot carry the previous test's application or state into
        // this one.
        for (Class<?> c : new Class<?>[]{PushPrefs.class, DreamTeamDbHelper.class, NotificationHelper.class}) {
            setStatic(c, "instance", null);
        }
        // Picasso's singleton is cleared too, and PicassoProvider set up again so Picasso finds
        // this test's context.
        setStatic(Picasso.class, "singleton", null);
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Keyed by path with query, e.g. "/feeds/1/posts/default?alt=json"; the method is
                // not checked.
                MockResponse response = routes.get(request.getPath());
                return response != null ? response : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Set before any API client is built, since ApiProvider reads it only when building one.
        System.setProperty("feed.host", server.url("/").toString());
        online(true);
    }

    @After
    public void tearDownApp() throws Exception {
        // Cleared so a later test class without this base reaches the real hosts again.
        System.clearProperty("feed.host");
        server.shutdown();
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field field = c.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Being online is the host's part: a connected Wi-Fi network, or none at all. */
    protected void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        // Connected Wi-Fi with subtype 0; null leaves no active network at all.
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Runs the main looper until the condition holds; requests finish on their own threads. */
    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds of 20 ms, about five seconds, before the assertion fails.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Lets this much time pass, on the main looper's clock and for the request threads alike. */
    protected void pass(int millis) throws InterruptedException {
        // Whole 100 ms steps only: pass(250) moves the clock 200 ms; each step also sleeps 50 real
        // ms.
        for (int i = 0; i < millis / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** Touches the view, holds it past the long-press timeout and lifts, as a finger does. */
    protected void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // 100 ms past the timeout, so the long-press callback has surely run before the lift.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() runs create, start, resume and visible, so views exist on return.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The intent of the activity that the app started last, or null. */
    protected Intent nextStarted() {
        // Each call removes the intent it returns.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Answers GETs of this path (with its query) with the JSON; unrouted paths answer 404. */
    protected void route(String path, String json) {
        routes.put(path, new MockResponse().setBody(json));
    }

    protected void route(String path, MockResponse response) {
        routes.put(path, response);
    }

    protected RecordedRequest takeRequest() throws InterruptedException {
        // Returns null after five seconds without a request, not an exception.
        return server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** A Blogger post entry: links replies, replies, edit, self (the post's JSON address), alternate. */
    protected JSONObject post(String id, String label, String title, String content) throws Exception {
        // The self address points at the mock server, so getPost on it is answered from routes.
        String self = server.url("/feeds/1/posts/default/" + id).toString();
        return entry("tag:blogger.com,1999:blog-1.post-" + id, title, content,
                new String[]{self + "/comments", self + "/comments", self, self, "http://blog.example/" + id + ".html"})
                .put("category", new JSONArray().put(new JSONObject().put("term", label)));
    }

    /** A Blogger page entry: links edit, self (the page's JSON address), alternate. */
    protected JSONObject page(String id, String title, String content) throws Exception {
        String self = server.url("/feeds/1/pages/default/" + id).toString();
        return entry("tag:blogger.com,1999:blog-1.page-" + id, title, content,
                new String[]{self, self, "http://blog.example/p/" + id + ".html"});
    }

    private static JSONObject entry(String id, String title, String content, String[] links) throws Exception {
        JSONArray link = new JSONArray();
        for (String href : links) link.put(new JSONObject().put("href", href));
        return new JSONObject().put("id", text(id)).put("title", text(title)).put("content", text(content))
                .put("published", text("2026-12-01T10:00:00.000+05:30")).put("updated", text("2026-12-01T10:00:00.000+05:30"))
                .put("link", link);
    }

    private static JSONObject text(String value) throws Exception {
        return new JSONObject().put("$t", value);
    }

    /** A feed of posts with its label list. */
    protected static String feed(String[] labels, JSONObject... entries) throws Exception {
        JSONArray category = new JSONArray();
        for (String label : labels) category.put(new JSONObject().put("term", label));
        // Entries keep the order given, e.g. feed(labels, a, b) lists a then b.
        return new JSONObject().put("feed", new JSONObject().put("category", category)
                .put("entry", new JSONArray(java.util.Arrays.asList(entries)))).toString();
    }

    /** One post or page, as the single-entry address answers it. */
    protected static String single(JSONObject entry) throws Exception {
        return new JSONObject().put("entry", entry).toString();
    }
}
