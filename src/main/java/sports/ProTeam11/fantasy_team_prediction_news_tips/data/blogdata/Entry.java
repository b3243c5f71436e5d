package sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata;

import java.util.List;

/**
 * One post or page of the feed.
 */
public class Entry {
    private Id id;
    private Published published;
    private Updated updated;
    private List<Category_> category;
    private Title title;
    private Content content;
    private List<Link> link;

    public Id getId() {
        return id;
    }

    public Published getPublished() {
        return published;
    }

    public Updated getUpdated() {
        return updated;
    }

    public List<Category_> getCategory() {
        return category;
    }

    public Title getTitle() {
        return title;
    }

    public Content getContent() {
        return content;
    }

    public List<Link> getLink() {
        return link;
    }
}
