/*
 * Callbacks HomePresenter uses to push loading state, feed, search and post results to the home
 * screen.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.home;

import sports.ProTeam11.fantasy_team_prediction_news_tips.base.BaseView;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata.BloggerData;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata.PostData;

public interface HomeView extends BaseView {
    /**
     * The presenter passes exactly one true flag, or all three false for the empty state.
     */
    void setLoadingState(boolean results, boolean loading, boolean error);

    void showFeed(BloggerData items);

    void showPost(PostData post);

    void showEmptyState();

    void showError(String message);
}
