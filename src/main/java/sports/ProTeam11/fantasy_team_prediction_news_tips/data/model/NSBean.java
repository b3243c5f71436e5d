package sports.ProTeam11.fantasy_team_prediction_news_tips.data.model;

/**
 * One level row of the notification settings; priority 1 means its pushes are off.
 */
public class NSBean {
    private String level;
    /**
     * An unset row reads 0, which is not the off value 1.
     */
    private int priority;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
