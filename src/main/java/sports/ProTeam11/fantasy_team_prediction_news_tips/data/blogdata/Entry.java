/*
 * Gson fills these fields by name from one post or page object of a feed or single-entry reply.
 * Any key absent from the JSON leaves its field null, and each text sits one level down, as in
 * getTitle().get$t().
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata;

import java.util.List;

/**
 * One post or page of the feed.
 */
public class Entry {
    private Text id;
    private Text published;
    private Text updated;
    private List<Category_> category;
    private Text title;
    private Text content;
    private List<Link> link;

    public Text getId() {
        return id;
    }

    public Text getPublished() {
        return published;
    }

    public Text getUpdated() {
        return updated;
    }

    public List<Category_> getCategory() {
        return category;
    }

    public Text getTitle() {
        return title;
    }

    public Text getContent() {
        return content;
    }

    public List<Link> getLink() {
        return link;
    }
}
