/*
 * Receives the outcome of a push send from the presenter as a success or error message.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.push;

import sports.ProTeam11.fantasy_team_prediction_news_tips.base.BaseView;

public interface NotificationView extends BaseView {
    void showSuccess(String msg);

    void showError(String msg);
}
