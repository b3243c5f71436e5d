package sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata;

/**
 * A post's links are replies, replies, edit, self, alternate; a page's are edit, self, alternate.
 */
public class Link {
    /**
     * The post's own JSON address is the self link, at index 3; a page's is at index 1.
     */
    private String href;

    public String getHref() {
        return href;
    }
}
