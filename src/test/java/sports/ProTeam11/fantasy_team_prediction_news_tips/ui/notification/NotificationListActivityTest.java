/*
 * Checks the stored-notification list end to end. Pushes are written straight into the store, and
 * home shows their unseen count in a badge. Opening the list shows them newest first and marks
 * them all seen, and tapping or long-pressing a row opens the detail screen with that push's post
 * url. storePush writes a record with link id "Cricket/posts/<id>" and a post url on the mock
 * server, and returns that url for later comparison.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import sports.ProTeam11.fantasy_team_prediction_news_tips.AppTestBase;
import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.storage.db.DreamTeamDbHelper;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.detail.DetailActivity;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.home.HomeActivity;

public class NotificationListActivityTest extends AppTestBase {

    private String storePush(String id, String title, String currentTime) throws Exception {
        String url = server.url("/feeds/1/posts/default/" + id).toString();
        // Rows are written with insertPush directly. currentTime sets the list order, so the push
        // ending in 2 comes first.
        DreamTeamDbHelper.getInstance(app).insertPush(new JSONObject().put("linkId", "Cricket/posts/" + id)
                .put("title", title).put("body", "Tips are up").put("level", "Cricket")
                .put("deadLine", "1900000000000").put("currentTime", currentTime).put("post_url", url));
        return url;
    }

    @Test
    public void listsStoredPushesMarksThemSeenAndOpensThePost() throws Exception {
        String newest = storePush("10000000000000002", "Team C vs Team D", "1700000000002");
        storePush("10000000000000001", "Team A vs Team B", "1700000000001");
        // Home stays alive so its badge can be read before and after the list marks the pushes
        // seen.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        TextView badge = home.get().findViewById(R.id.badgeCount);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());
        // Home is paused here; after resume the badge reflects the store's new unseen count.
        home.pause();

        NotificationListActivity list = start(NotificationListActivity.class, new Intent());
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        // Runs queued main-thread work so the adapter is filled and the marking is done.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, recycler.getAdapter().getItemCount());
        // Opening the list marks every stored push seen.
        assertEquals(0, DreamTeamDbHelper.getInstance(app).getUnseenCount());
        home.resume();
        // After resume, home shows no badge for a zero unseen count.
        assertEquals(View.GONE, badge.getVisibility());

        View row = recycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Team C vs Team D", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // The click target is the rl_main child, not the row root.
        row.findViewById(R.id.rl_main).performClick();

        Intent opened = nextStarted();
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(newest, opened.getStringExtra("url"));

        // A long-press also opens the post, exactly once, and reports the event as consumed.
        longPress(row);
        assertEquals(newest, nextStarted().getStringExtra("url"));
        assertNull("a long-press opens the post once", nextStarted());
        assertTrue("the long-press is consumed", row.performLongClick());
    }
}
