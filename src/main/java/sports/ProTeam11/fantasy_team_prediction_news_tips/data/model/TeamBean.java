package sports.ProTeam11.fantasy_team_prediction_news_tips.data.model;

import java.util.ArrayList;

/**
 * One group of team images under its group title, e.g. "finalh2h".
 */
public class TeamBean {
    private String title;
    /**
     * Stays null until setImgUrl is called; no constructor fills it.
     */
    private ArrayList<String> imgUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<String> getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(ArrayList<String> imgUrl) {
        this.imgUrl = imgUrl;
    }
}
