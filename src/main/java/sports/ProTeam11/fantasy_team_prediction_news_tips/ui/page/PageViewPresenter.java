package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.page;

import android.content.Context;

import androidx.fragment.app.n;

import d.a.g_2;

import i.t;

import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.base.BasePresenter;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata.PostData;
import sports.ProTeam11.fantasy_team_prediction_news_tips.helper.AppUtils;

/**
 * Fetches one post off the main thread and sends the outcome to the bound view.
 */
public class PageViewPresenter extends BasePresenter<PageView> {

    d.a.k.a_2 disposables;

    public PageViewPresenter(Context context, n fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    /**
     * bindView must be called before loadPost, because this is where the disposable container is
     * created.
     */
    public void bindView(PageView view) {
        super.attachView(view);
        disposables = new d.a.k.a_2();
    }

    public void loadPost(String url) {
        // Any earlier request is cancelled first, so a slow earlier reply cannot overwrite a newer
        // one.
        cancelRequests();
        // With no network, the error is shown with retry and no request is made.
        if (!AppUtils.isNetworkAvailable(context)) {
            getView().setViewState(false, false, true);
            getView().showConnectionError(context.getString(R.string.no_internet_connection));
            return;
        }
        getView().setViewState(false, true, false);
        getApi().getPostData(url).i(d.a.p.a_2.a()).d(d.a.j.b.a_2.a()).a(new g_2<t<PostData>>() {
            @Override
            public void a() {

            }

            @Override
            public void b(d.a.k.b_2 disposable) {
                // Each subscription is added to the container so cancelRequests can stop it.
                disposables.c(disposable);
            }

            @Override
            public void c(Throwable e) {
                getView().setViewState(false, false, true);
                getView().showError(e.getLocalizedMessage());
            }

            @Override
            public void e(t<PostData> response) {
                // A successful reply with a body but no entry counts as empty and shows no retry;
                // a missing body or an unsuccessful reply shows an error with retry.
                if (response.d()) {
                    if (response.a() != null) {
                        if (response.a().getEntry() != null) {
                            getView().setViewState(true, false, false);
                            getView().showPost(response.a());
                        } else {
                            getView().setViewState(false, false, false);
                            getView().showEmptyState();
                        }
                    } else {
                        getView().setViewState(false, false, true);
                        getView().showError(response.e());
                    }
                } else {
                    getView().setViewState(false, false, true);
                    getView().showError(response.f().g0());
                }
            }
        });
    }
}
