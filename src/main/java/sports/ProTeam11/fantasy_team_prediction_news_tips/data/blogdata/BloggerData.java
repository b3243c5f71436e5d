package sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata;

/**
 * Reply of a feed request: {"feed": {...}}.
 */
public class BloggerData {
    /**
     * Filled by Gson from the "feed" key; stays null when the reply lacks it.
     */
    private Feed feed;

    public Feed getFeed() {
        return feed;
    }
}
