/*
 * Callbacks the detail presenter drives: setViewState switches the layout, spinner and error
 * views, and the show methods display a fetched post, a passed bean, the empty state or a message.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.detail;

import sports.ProTeam11.fantasy_team_prediction_news_tips.base.BaseView;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata.PostData;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.model.PostBean;

public interface DetailView extends BaseView {
    void showError(String message);
    void setViewState(boolean isLayoutVisible, boolean isLoading, boolean isError);
    void showEmpty();
    void showPostData(PostData postData);
    void showBean(PostBean bean);
    void showNetworkError(String message);
}
