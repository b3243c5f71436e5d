/*
 * Callbacks that PageViewPresenter uses to drive the post screen. It sets the visibility state
 * first, then shows the post, the empty state or an error message.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.page;

import sports.ProTeam11.fantasy_team_prediction_news_tips.base.BaseView;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata.PostData;

public interface PageView extends BaseView {
    void setViewState(boolean contentVisibility, boolean progressbarVisibility, boolean retryBtnVisibility);

    void showEmptyState();

    void showError(String message);

    void showPost(PostData postData);

    void showConnectionError(String message);
}
