package sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata;

/**
 * One label of the whole feed.
 */
public class Category {
    /**
     * The label text, filled by Gson from "term"; null when the key is absent.
     */
    private String term;

    public String getTerm() {
        return term;
    }
}
