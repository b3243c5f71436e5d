package sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata;

/**
 * Reply of a single post or page request: {"entry": {...}}.
 */
public class PostData {
    /**
     * Null when the single-entry reply has no "entry" key.
     */
    private Entry entry;

    public Entry getEntry() {
        return entry;
    }
}
