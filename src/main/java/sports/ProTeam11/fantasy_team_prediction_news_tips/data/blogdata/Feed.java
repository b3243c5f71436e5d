package sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata;

import java.util.List;

/**
 * The feed's label list and its posts.
 */
public class Feed {
    private List<Category> category;
    /**
     * Null, not an empty list, when the feed JSON has no "entry" key.
     */
    private List<Entry> entry;

    public List<Category> getCategory() {
        return category;
    }

    public List<Entry> getEntry() {
        return entry;
    }
}
