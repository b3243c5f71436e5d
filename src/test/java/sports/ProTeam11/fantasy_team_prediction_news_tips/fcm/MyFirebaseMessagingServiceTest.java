/*
 * Feeds data maps straight into the messaging service and checks two outputs: the rows
 * DreamTeamDbHelper stores and the notifications the shadow manager records. push_add messages are
 * stored even when nothing is shown. Muting, a pushValue of 1 and the level's priority setting
 * decide whether a notification appears and on which channel. Reset messages delete rows by linkId
 * or all of them, and a pass message changes the developer state without storing anything.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;

import sports.ProTeam11.fantasy_team_prediction_news_tips.AppTestBase;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.model.PushBean;
import sports.ProTeam11.fantasy_team_prediction_news_tips.storage.db.DreamTeamDbHelper;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.detail.DetailActivity;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.home.HomeActivity;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.PushPrefs;

public class MyFirebaseMessagingServiceTest extends AppTestBase {
    private MyFirebaseMessagingService service;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        // setupService creates the service and runs onCreate, as the system would before
        // delivering a message.
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Takes keys and values in pairs. An odd count throws, and a key given twice keeps its later
     * value, which is how pushAdd's extras override the base.
     */
    private void receive(String... keyValues) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) data.put(keyValues[i], keyValues[i + 1]);
        service.onMessageReceived(new RemoteMessage(data));
    }

    /** A push_add of a Cricket post; extra key/values are added or override. */
    private void pushAdd(String linkId, String... extra) {
        // post_url drops the slashes from linkId, so "Cricket/posts/10000000000000001" points at
        // /feeds/1/posts/default/Cricketposts10000000000000001, the URL the detail intent is
        // expected to carry.
        String[] base = {"notify_key", "push_add", "linkId", linkId, "title", "Team A vs Team B", "body", "Tips are up",
                "level", "Cricket", "currentTime", "1700000000000", "pushValue", "4",
                "post_url", server.url("/feeds/1/posts/default/" + linkId.replace("/", "")).toString()};
        String[] all = new String[base.length + extra.length];
        System.arraycopy(base, 0, all, 0, base.length);
        System.arraycopy(extra, 0, all, base.length, extra.length);
        receive(all);
    }

    /**
     * Reads back through the database singleton, which AppTestBase clears before each test, so
     * counts start at zero.
     */
    private List<PushBean> stored() {
        return DreamTeamDbHelper.getInstance(app).getPushList();
    }

    @Test
    public void pushAddIsStoredAndNotified() {
        pushAdd("Cricket/posts/10000000000000001");

        List<PushBean> pushes = stored();
        assertEquals(1, pushes.size());
        assertEquals("Team A vs Team B", pushes.get(0).getTitle());
        // Shown notifications are looked up by id, and the first one shown is expected under id 1.
        assertEquals(1, notifications.size());
        Notification shown = notifications.getNotification(1);
        assertEquals("Team A vs Team B", shown.extras.getString(Notification.EXTRA_TITLE));
        // The tap opens a stack of two activities, with home underneath and detail on top.
        Intent[] opened = shadowOf(shown.contentIntent).getSavedIntents();
        assertEquals(HomeActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals(DetailActivity.class.getName(), opened[1].getComponent().getClassName());
        assertEquals(server.url("/feeds/1/posts/default/Cricketposts10000000000000001").toString(), opened[1].getStringExtra("url"));
    }

    @Test
    public void mutedLevelStoresButShowsNothingUntilTheMuteEnds() {
        // Mutes the level until an hour from now.
        PushPrefs.getInstance(app).setPushEnabled(false, System.currentTimeMillis() + 3_600_000L, "Cricket");

        pushAdd("Cricket/posts/10000000000000001");

        assertEquals(1, stored().size());
        assertEquals(0, notifications.size());

        // A mute end that has already passed no longer holds, so the second push is shown.
        PushPrefs.getInstance(app).setPushEnabled(false, System.currentTimeMillis() - 1000, "Cricket");
        pushAdd("Cricket/posts/10000000000000002");

        assertEquals(2, stored().size());
        assertEquals(1, notifications.size());
    }

    @Test
    public void pushValueOneStoresButShowsNothing() {
        // The extra pushValue 1 overrides the base 4, so the push is stored but not shown.
        pushAdd("Cricket/posts/10000000000000001", "pushValue", "1");

        assertEquals(1, stored().size());
        assertEquals(0, notifications.size());
    }

    @Test
    public void levelSettingCapsThePushPriority() {
        PushPrefs prefs = PushPrefs.getInstance(app);
        prefs.setPushPriority(3, "Cricket");
        pushAdd("Cricket/posts/10000000000000001");            // asks 4, sound-only level gives 3
        prefs.setPushPriority(4, "Cricket");
        pushAdd("Cricket/posts/10000000000000002", "pushValue", "2"); // priority level follows the push
        prefs.setPushPriority(2, "Cricket");
        pushAdd("Cricket/posts/10000000000000003");            // silent level stays silent
        prefs.setPushPriority(3, "Cricket");
        receive("notify_key", "push_add", "linkId", "Cricket/posts/10000000000000004", "title", "Team C vs Team D",
                "body", "Tips are up", "level", "Cricket", "currentTime", "1700000000000"); // no pushValue: the level's own

        // The expected channels follow the lower of the push and level priorities. min(4,3)=3
        // gives IMPORTANCE_DEFAULT, while min(2,4)=2 and min(4,2)=2 give IMPORTANCE_LOW. The
        // fourth push has no pushValue and takes the level's 3.
        assertEquals("IMPORTANCE_DEFAULT", notifications.getNotification(1).getChannelId());
        assertEquals("IMPORTANCE_LOW", notifications.getNotification(2).getChannelId());
        assertEquals("IMPORTANCE_LOW", notifications.getNotification(3).getChannelId());
        assertEquals("IMPORTANCE_DEFAULT", notifications.getNotification(4).getChannelId());
    }

    @Test
    public void resetKeysDeleteByLinkIdAndAll() {
        pushAdd("Cricket/posts/10000000000000001");
        pushAdd("Cricket/posts/10000000000000002");
        pushAdd("Cricket/posts/10000000000000003");

        // Resets use the key "key" rather than "notify_key". push_reset and post_reset each remove
        // the row with that linkId and its notification, leaving only the third.
        receive("key", "push_reset", "linkId", "Cricket/posts/10000000000000001");
        receive("key", "post_reset", "linkId", "Cricket/posts/10000000000000002");
        List<PushBean> left = stored();
        assertEquals(1, left.size());
        assertEquals("Cricket/posts/10000000000000003", left.get(0).getLinkId());
        assertEquals(1, notifications.size());

        // "all" as linkId clears every row and every shown notification.
        receive("key", "push_reset", "linkId", "all");
        assertEquals(0, stored().size());
        assertEquals(0, notifications.size());

        pushAdd("Cricket/posts/10000000000000004");
        // post_reset with "all" empties the stored list too.
        receive("key", "post_reset", "linkId", "all");
        assertEquals(0, stored().size());
    }

    @Test
    public void passKeyOpensTheDeveloperWindow() {
        PushPrefs prefs = PushPrefs.getInstance(app);
        assertEquals(false, prefs.isDevValid());

        receive("key", "pass", "value", "s3cret");

        assertTrue(prefs.isDevValid());
        assertEquals(0, stored().size());
    }
}
