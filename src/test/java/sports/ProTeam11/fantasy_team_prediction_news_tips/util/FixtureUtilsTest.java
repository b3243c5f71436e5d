/*
 * Tests of FixtureUtils, which sorts image URLs into team groups by markers in their file names
 * and turns a feed entry into a PostBean. The grouping cases check that the group map, the count
 * method and the TeamBean builder agree on the same images. The entry cases build feed JSON in its
 * "$t" shape, read it with Gson and check which link, dates and fields the bean takes.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import sports.ProTeam11.fantasy_team_prediction_news_tips.AppTestBase;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata.Entry;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.model.PostBean;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.model.TeamBean;

public class FixtureUtilsTest extends AppTestBase {
    private static final String I = "http://h.test/img/";

    /**
     * Sums the group sizes so the separate count method can be checked against the grouping.
     */
    private static int total(Map<String, ArrayList<String>> groups) {
        int n = 0;
        for (List<String> g : groups.values()) n += g.size();
        return n;
    }

    private static List<String> titles(List<TeamBean> beans) {
        List<String> t = new ArrayList<>();
        for (TeamBean b : beans) t.add(b.getTitle());
        return t;
    }

    @Test
    public void finalTeamsGroupByFirstMatchingMarkerAndCountAgrees() {
        // Matching ignores case (FinalSL1), and images with no final marker, such as proteam1 and
        // preh2h1, are left out, so 4 of the 6 count. A name with two markers lands in one group
        // only: finalsl_finalh2h goes to finalh2h, so the order in which markers are tried
        // decides, not their position in the name.
        List<String> imgs = Arrays.asList(I + "finalgl1.png", I + "proteam1.png", I + "FinalSL1.png",
                I + "finalsl_finalh2h.png", I + "finalgl2.png", I + "preh2h1.png");
        Map<String, ArrayList<String>> g = FixtureUtils.groupFinalTeams(imgs);
        // Groups appear in the order their first image was seen: finalgl1, then FinalSL1, then the
        // two-marker image.
        assertEquals(Arrays.asList("finalgl", "finalsl", "finalh2h"), new ArrayList<>(g.keySet()));
        assertEquals(Arrays.asList(I + "finalgl1.png", I + "finalgl2.png"), g.get("finalgl"));
        assertEquals(Arrays.asList(I + "FinalSL1.png"), g.get("finalsl"));
        assertEquals(Arrays.asList(I + "finalsl_finalh2h.png"), g.get("finalh2h"));
        assertEquals(4, total(g));
        assertEquals(total(g), FixtureUtils.countFinalFixtures(imgs));

        // One bean per group, titled with the group key and holding that group's URL list.
        List<TeamBean> beans = FixtureUtils.buildFinalTeamBeans(imgs);
        assertEquals(Arrays.asList("finalgl", "finalsl", "finalh2h"), titles(beans));
        assertEquals(g.get("finalgl"), beans.get(0).getImgUrl());
    }

    @Test
    public void preTeamsGroupByFirstMatchingMarkerAndCountAgrees() {
        // Here pregl_presl goes to presl rather than pregl, while preteam1 and finalh2h1 fall
        // outside every pre group.
        List<String> imgs = Arrays.asList(I + "presl1.png", I + "preteam1.png", I + "pregl_presl.png",
                I + "PreH2H1.png", I + "finalh2h1.png", I + "pregl2.png");
        Map<String, ArrayList<String>> g = FixtureUtils.groupPreFixtures(imgs);
        assertEquals(Arrays.asList("presl", "preh2h", "pregl"), new ArrayList<>(g.keySet()));
        assertEquals(Arrays.asList(I + "presl1.png", I + "pregl_presl.png"), g.get("presl"));
        assertEquals(Arrays.asList(I + "pregl2.png"), g.get("pregl"));
        assertEquals(4, total(g));
        assertEquals(total(g), FixtureUtils.countPreFixtures(imgs));

        List<TeamBean> beans = FixtureUtils.buildPreTeamBeans(imgs);
        assertEquals(Arrays.asList("presl", "preh2h", "pregl"), titles(beans));
        assertEquals(g.get("presl"), beans.get(0).getImgUrl());
    }

    @Test
    public void proAndPreTeamFiltersKeepTheirOwnImages() {
        // Both filters ignore case, keep input order and skip each other's images and the final
        // one.
        List<String> imgs = Arrays.asList(I + "ProTeam1.png", I + "preteam1.png", I + "finalh2h1.png", I + "proteam2.png", I + "PreTeam2.png");
        assertEquals(Arrays.asList(I + "ProTeam1.png", I + "proteam2.png"), FixtureUtils.filterProTeams(imgs));
        assertEquals(Arrays.asList(I + "preteam1.png", I + "PreTeam2.png"), FixtureUtils.filterPreTeams(imgs));
    }

    /**
     * The links argument sets how many link objects the entry gets; each href ends in "#" plus its
     * index, so the test can tell which one the bean used.
     */
    private static Entry entry(String title, int links) throws Exception {
        JSONArray link = new JSONArray();
        for (int i = 0; i < links; i++) link.put(new JSONObject().put("href", "http://h.test/feeds/1/posts/default/7#" + i));
        JSONObject e = new JSONObject()
                .put("id", new JSONObject().put("$t", "tag:blogger.com,1999:blog-1.post-7"))
                .put("title", new JSONObject().put("$t", title))
                .put("content", new JSONObject().put("$t", "<p><img src=\"http://h.test/img/proteam1.png\"></p>"))
                .put("published", new JSONObject().put("$t", "2026-12-01T10:00:00.000+05:30"))
                .put("updated", new JSONObject().put("$t", "2026-12-02T08:00:00.000+05:30"))
                .put("category", new JSONArray().put(new JSONObject().put("term", "Cricket")))
                .put("link", link);
        return new Gson().fromJson(e.toString(), Entry.class);
    }

    @Test
    public void postBeanTakesSelfLinkAndTitleDeadline() throws Exception {
        // With five links the URL comes from index 3, upgraded to https; the level is the category
        // term, the post time is the updated stamp rather than the published one, and the deadline
        // comes from the title's date.
        PostBean bean = FixtureUtils.toPostBean(app, entry("Lions vs Sharks | 1st T20 | 14-03-2027 19:30", 5));
        assertEquals("tag:blogger.com,1999:blog-1.post-7", bean.getLinkId());
        assertEquals("https://h.test/feeds/1/posts/default/7#3", bean.getUrl());
        assertEquals("Cricket", bean.getLevel());
        assertEquals("2026-12-02T08:00:00.000+05:30", bean.getPostTime());
        assertEquals(Arrays.asList("http://h.test/img/proteam1.png"), bean.getImgUrl());
        assertEquals("" + new SimpleDateFormat("dd-MM-yyyy HH:mm").parse("14-03-2027 19:30").getTime(), bean.getDeadLine());
    }

    @Test
    public void postBeanDeadlineFallsBackToPublishedDate() throws Exception {
        // A title without the three pipe parts makes the deadline fall back to the published
        // date's day, 2026-12-01 at local midnight.
        PostBean bean = FixtureUtils.toPostBean(app, entry("Lions vs Sharks preview", 5));
        assertEquals("" + new SimpleDateFormat("yyyy-MM-dd").parse("2026-12-01").getTime(), bean.getDeadLine());
    }

    @Test
    public void postBeanIsEmptyWhenLinkListIsShort() throws Exception {
        // With only three links index 3 is missing, and the id, URL and deadline all stay null.
        PostBean bean = FixtureUtils.toPostBean(app, entry("Lions vs Sharks | 1st T20 | 14-03-2027 19:30", 3));
        assertNull(bean.getLinkId());
        assertNull(bean.getUrl());
        assertNull(bean.getDeadLine());
    }
}
