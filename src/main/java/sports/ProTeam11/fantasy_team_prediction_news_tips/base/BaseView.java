/*
 * Contract a presenter's view must meet: a way to show a text message.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.base;

public interface BaseView {
    void showMessage(String message);
}
