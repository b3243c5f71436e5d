/*
 * Runs the path from a match post's team cards to the team screens. The open helper builds a post
 * whose content lists eleven images served by the mock server, passes it to DetailActivity as the
 * "item" extra and taps one card. It checks which screen was requested and starts that screen with
 * the same intent. The tests then read the image URLs held by each list's TeamListAdapter and the
 * screen title, and for the grouped screens each group row's title and count.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import sports.ProTeam11.fantasy_team_prediction_news_tips.AppTestBase;
import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.adapters.list.TeamListAdapter;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata.PostData;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.detail.DetailActivity;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.team.finalteam.FinalTeamActivity;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.team.proteam.ProTeamActivity;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.FixtureUtils;

/** The team cards of the detail screen and the screens they open. */
public class TeamScreensTest extends AppTestBase {
    /**
     * The groups are interleaved; each expected list keeps the order in which its names appear
     * here, e.g. proteam1 before proteam2.
     */
    static final String[] NAMES = {"finalsl1", "proteam1", "preteam1", "finalh2h1", "proteam2", "presl1",
            "finalsl2", "preh2h1", "pregl1", "finalgl1", "preteam2"};

    /**
     * Image URLs point at the mock server, so expected and shown lists compare as plain strings.
     */
    private String img(String name) {
        return server.url("/img/" + name + ".png").toString();
    }

    private List<String> imgs(String... names) {
        List<String> urls = new ArrayList<>();
        for (String name : names) urls.add(img(name));
        return urls;
    }

    /** Taps a card of the detail screen and starts the screen it opens. */
    private <T extends Activity> T open(Class<T> cls, int card) throws Exception {
        // The content has two "~"-separated text parts followed by every image tag in NAMES order.
        StringBuilder content = new StringBuilder("<p>Pitch</p>~<p>Update</p>~");
        for (String name : NAMES) content.append("<img src=\"").append(img(name)).append("\">");
        // The title follows the "teams | match | dd-MM-yyyy HH:mm" form that
        // AppUtils.extractTimestamp accepts; the JSON goes through Gson and
        // FixtureUtils.toPostBean to build the bean the detail screen receives.
        PostData data = new Gson().fromJson(single(post("11", "Cricket", "Oman vs Iran | T20 | 01-01-2021 10:00",
                content.toString())), PostData.class);
        Intent item = new Intent(app, DetailActivity.class).putExtra("item", FixtureUtils.toPostBean(app, data.getEntry()));
        start(DetailActivity.class, item).findViewById(card).performClick();
        // Starting the requested screen with the captured intent carries its extras, such as
        // "isPro" or "isFinal", into that screen.
        Intent next = nextStarted();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    private static List<String> teamImages(RecyclerView list) {
        // Reads the adapter's items field directly, so the check sees the URLs handed to the list
        // rather than loaded images.
        return ((TeamListAdapter) list.getAdapter()).items;
    }

    @Test
    public void proCardPassesTheRewardGateAndShowsProTeams() throws Exception {
        // Clearing the log leaves only this run's lines for the "No fill." check.
        ShadowLog.clear();
        ProTeamActivity pro = open(ProTeamActivity.class, R.id.cvProTeam);
        // The pro card requests a rewarded ad first; no ad fills here, and the screen still opens
        // with "isPro" set.
        assertTrue("rewarded ad requested and not filled", ShadowLog.getLogsForTag("TAG").stream()
                .anyMatch(log -> "No fill.".equals(log.msg)));
        assertTrue(pro.getIntent().getBooleanExtra("isPro", false));
        assertEquals(imgs("proteam1", "proteam2"), teamImages(pro.findViewById(R.id.recyclerView)));
        assertEquals("Pro Teams", ((TextView) pro.findViewById(R.id.tvTeamTitle)).getText().toString());
    }

    @Test
    public void slCardShowsPreTeams() throws Exception {
        ProTeamActivity sl = open(ProTeamActivity.class, R.id.cvSlTeam);
        // Passing true as the default shows the extra is present and false, not just missing.
        assertEquals(false, sl.getIntent().getBooleanExtra("isPro", true));
        assertEquals(imgs("preteam1", "preteam2"), teamImages(sl.findViewById(R.id.recyclerView)));
        assertEquals("H2H / SL Teams", ((TextView) sl.findViewById(R.id.tvTeamTitle)).getText().toString());
    }

    /** The group rows as "title|subtitle|images". */
    private List<String> groups(FinalTeamActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        int count = list.getAdapter().getItemCount();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            int position = i;
            // Rows may bind after layout, so each position is awaited before its nested image list
            // is read.
            waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
            android.view.View row = list.findViewHolderForAdapterPosition(i).itemView;
            rows.add(((TextView) row.findViewById(R.id.tvParentTitle)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.tvParentSubTitle)).getText() + "|"
                    + teamImages(row.findViewById(R.id.recyclerView)));
        }
        return rows;
    }

    @Test
    public void finalCardShowsFinalTeamGroups() throws Exception {
        FinalTeamActivity fin = open(FinalTeamActivity.class, R.id.llFinalTeam);
        assertTrue(fin.getIntent().getBooleanExtra("isFinal", false));
        // Each group row shows its title, the image count with "Team" for one and "Teams"
        // otherwise, and its images in the order seen.
        assertEquals(Arrays.asList(
                "Small League|2 Teams|" + imgs("finalsl1", "finalsl2"),
                "Head to Head|1 Team|" + imgs("finalh2h1"),
                "Mini / Grand League|1 Team|" + imgs("finalgl1")), groups(fin));
        assertEquals("Final Teams", ((TextView) fin.findViewById(R.id.tvTeamTitle)).getText().toString());
    }

    @Test
    public void preLineupCardShowsPreLineupGroups() throws Exception {
        FinalTeamActivity pre = open(FinalTeamActivity.class, R.id.llPreTeam);
        assertEquals(false, pre.getIntent().getBooleanExtra("isFinal", true));
        assertEquals(Arrays.asList(
                "Small League|1 Team|" + imgs("presl1"),
                "Head to Head|1 Team|" + imgs("preh2h1"),
                "Mini / Grand League|1 Team|" + imgs("pregl1")), groups(pre));
        assertEquals("Pre-Lineup Teams", ((TextView) pre.findViewById(R.id.tvTeamTitle)).getText().toString());
    }
}
