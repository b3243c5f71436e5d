/*
 * Exercises the push-notification store through its shared instance: each test writes pushes with
 * saveOrUpdatePush, reads them back with getPushList, getUnseenCount and getUnseenLinks, and
 * removes them with the delete methods. The push helper builds the JSON record the store accepts,
 * and ids reduces the stored list to its link ids in returned order. The exact counts asserted
 * show that each test expects the store to start empty. Together the tests pin down
 * update-in-place, seen marking, newest-first ordering with a cap of twenty, closing every cursor,
 * and cancelling notifications when pushes are deleted.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.storage.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowCloseGuard;

import sports.ProTeam11.fantasy_team_prediction_news_tips.AppTestBase;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.model.PushBean;

public class DreamTeamDbHelperTest extends AppTestBase {
    /**
     * Base timestamp in milliseconds. Tests add small offsets to it so each push's currentTime
     * places it before or after the others.
     */
    private static final long T0 = 1_790_000_000_000L;

    private DreamTeamDbHelper db() {
        // The helper is fetched through getInstance on each use rather than held in a field.
        return DreamTeamDbHelper.getInstance(app);
    }

    /**
     * Builds the record the store parses. time becomes currentTime as a decimal string, and
     * deadLine is one hour (3,600,000 ms) later; for example, time 1000 gives deadLine "3601000".
     * body and level are fixed, and post_url reuses the link id.
     */
    private JSONObject push(String linkId, String title, long time) throws Exception {
        return new JSONObject().put("linkId", linkId).put("title", title).put("body", "b").put("level", "Cricket")
                .put("deadLine", "" + (time + 3_600_000L)).put("currentTime", "" + time).put("post_url", "http://h.test/" + linkId);
    }

    /**
     * Link ids in the order getPushList returns them, which the tests check as newest first.
     */
    private List<String> ids() {
        List<String> ids = new ArrayList<>();
        for (PushBean p : db().getPushList()) ids.add(p.getLinkId());
        return ids;
    }

    @Test
    public void everyReadClosesItsCursor() throws Exception {
        // Clears close-guard reports left by earlier work, so only cursors opened below are
        // counted.
        ShadowCloseGuard.reset();
        db().saveOrUpdatePush(push("post-10001", "old", T0));
        // A second save of the same link id takes the update path, whose cursor must be closed
        // too.
        db().saveOrUpdatePush(push("post-10001", "new", T0 + 1));
        db().getPushList();
        db().getUnseenCount();
        db().getUnseenLinks();

        List<String> open = new ArrayList<>();
        // Any close-guard error that names a cursor means a read left one open. Comparing against
        // an empty list prints the leaked messages on failure, and String.valueOf keeps a null
        // message from throwing.
        for (Throwable left : ShadowCloseGuard.getErrors()) {
            if (String.valueOf(left.getMessage()).contains("Cursor")) open.add(left.getMessage());
        }
        assertEquals(new ArrayList<String>(), open);
    }

    @Test
    public void repeatedPushUpdatesInPlaceAndIsUnseenAgain() throws Exception {
        db().saveOrUpdatePush(push("post-10001", "old", T0));
        db().saveOrUpdatePush(push("post-10002", "other", T0 + 1));
        // Marking returns true when a row changed. With post-10001 seen, only post-10002 stays
        // unseen.
        assertTrue(db().markSeenByLinkId("post-10001"));
        assertEquals(1, db().getUnseenCount());

        // Saving the same link id again replaces its title and time and makes it unseen again. The
        // list keeps two rows, not three, and the unseen count goes back to 2.
        db().saveOrUpdatePush(push("post-10001", "new", T0 + 2));
        List<PushBean> list = db().getPushList();
        assertEquals(2, list.size());
        // Its newer currentTime (T0+2 against T0+1) moves the updated row to the front.
        assertEquals("post-10001", list.get(0).getLinkId());
        assertEquals("new", list.get(0).getTitle());
        assertEquals("" + (T0 + 2), list.get(0).getCurrentTime());
        assertEquals(2, db().getUnseenCount());
    }

    @Test
    public void unseenCountAndLinksFollowMarking() throws Exception {
        for (int i = 1; i <= 3; i++) db().saveOrUpdatePush(push("post-1000" + i, "t" + i, T0 + i));
        assertEquals(3, db().getUnseenCount());
        assertTrue(db().markSeenByLinkId("post-10002"));
        // An unknown link id changes nothing and reports false.
        assertFalse(db().markSeenByLinkId("post-99999"));
        assertEquals(2, db().getUnseenCount());
        // getUnseenLinks is keyed by link id; only the two unmarked posts remain.
        assertEquals(java.util.Set.of("post-10001", "post-10003"), db().getUnseenLinks().keySet());

        assertTrue(db().markAllSeen());
        assertEquals(0, db().getUnseenCount());
        assertTrue(db().getUnseenLinks().isEmpty());
        // With nothing left unseen, a second markAllSeen changes no row and returns false.
        assertFalse(db().markAllSeen());
    }

    @Test
    public void pushListIsNewestFirstAndAtMostTwenty() throws Exception {
        // Insertion order is shuffled so the test proves sorting by currentTime rather than by
        // insertion. The values 0 to 24 give 25 pushes.
        int[] order = {3, 24, 0, 17, 9, 21, 12, 5, 1, 14, 22, 7, 19, 2, 11, 23, 6, 15, 8, 20, 4, 16, 10, 18, 13};
        // Each push is i minutes after T0, so the highest i is the newest: post-20024 at T0 plus
        // 24 minutes.
        for (int i : order) db().saveOrUpdatePush(push("post-" + (20000 + i), "t", T0 + i * 60_000L));
        List<String> ids = ids();
        assertEquals(20, ids.size());
        // Only the newest twenty come back, post-20024 down to post-20005. The five oldest are
        // left out.
        for (int k = 0; k < 20; k++) assertEquals("post-" + (20024 - k), ids.get(k));
    }

    @Test
    public void deletesRemovePushesAndTheirNotification() throws Exception {
        // Two notifications are posted first; the test expects deleting post-10001 to remove
        // exactly one of them and deleting all pushes to remove the rest.
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The builders name channel "c", so the channel is created before notify.
        nm.createNotificationChannel(new NotificationChannel("c", "c", NotificationManager.IMPORTANCE_HIGH));
        nm.notify(10001, new Notification.Builder(app, "c").setSmallIcon(android.R.drawable.star_on).build());
        nm.notify(10002, new Notification.Builder(app, "c").setSmallIcon(android.R.drawable.star_on).build());
        for (int i = 1; i <= 4; i++) db().saveOrUpdatePush(push("post-1000" + i, "t", T0 + i));

        // Returns the number of push rows removed. Afterwards the notification count drops from 2
        // to 1.
        assertEquals(1, db().deletePushByLinkId("post-10001"));
        assertEquals(1, shadowOf(nm).size());
        assertEquals(0, db().deleteTeamByLinkId("post-10003"));
        // post-10001 and post-10003 are both gone, leaving post-10004 (T0+4) ahead of post-10002
        // (T0+2).
        assertEquals(List.of("post-10004", "post-10002"), ids());

        // deleteAllPush reports the two rows it removed. The remaining notification and the unseen
        // count both reach zero.
        assertEquals(2, db().deleteAllPush());
        assertTrue(ids().isEmpty());
        assertEquals(0, shadowOf(nm).size());
        assertEquals(0, db().getUnseenCount());
    }
}
