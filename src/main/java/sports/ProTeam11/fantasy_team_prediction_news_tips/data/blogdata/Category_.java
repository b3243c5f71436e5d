package sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata;

/**
 * One label of a single entry.
 */
public class Category_ {
    /**
     * Same shape as Category, but read from an entry's own "category" array rather than the
     * feed's.
     */
    private String term;

    public String getTerm() {
        return term;
    }
}
