/*
 * Fetches one post from the default API on an IO thread and reports the result to the bound
 * PageView on the main thread. bindView must run before loadPost, because it attaches the view and
 * creates the disposable container. loadPost clears that container and each new subscription joins
 * it; unbindView disposes it. Each load first checks connectivity, then shows progress, then maps
 * the response to a content, empty or error state.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.page;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import java.io.IOException;

import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.base.BasePresenter;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata.PostData;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.AppUtils;

public class PageViewPresenter extends BasePresenter<PageView> {

    /**
     * Created in bindView; loadPost, onSubscribe and unbindView all assume it exists.
     */
    CompositeDisposable disposables;

    public PageViewPresenter(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    public void bindView(PageView view) {
        super.attachView(view);
        disposables = new CompositeDisposable();
    }

    /**
     * Disposes the request still in flight, so that it does not report to the view once its
     * screen is destroyed.
     */
    public void unbindView() {
        disposables.dispose();
    }

    public void loadPost(String url) {
        // Cancels any earlier request so a refresh does not get two answers. clear, unlike
        // dispose, leaves the container usable for the new subscription.
        disposables.clear();
        // With no network, the request is not sent. The view shows the error layout with a retry
        // label and a no-connection message.
        if (!AppUtils.isNetworkAvailable(context)) {
            getView().setViewState(false, false, true);
            getView().showConnectionError(context.getString(R.string.no_internet_connection));
            return;
        }
        getView().setViewState(false, true, false);
        getDefaultApi().getPost(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<PostData>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Each subscription is added to the container so loadPost's clear() can stop it.
                disposables.add(disposable);
            }

            @Override
            public void onError(Throwable e) {
                getView().setViewState(false, false, true);
                getView().showError(e.getLocalizedMessage());
            }

            // A successful response with an entry shows the post. A successful body without an
            // entry shows the empty state. A missing body shows the HTTP status message. A non-2xx
            // response shows the raw error body; for example, a 404 shows whatever text the server
            // returned.
            @Override
            public void onNext(Response<PostData> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getEntry() != null) {
                            getView().setViewState(true, false, false);
                            getView().showPost(response.body());
                        } else {
                            getView().setViewState(false, false, false);
                            getView().showEmptyState();
                        }
                    } else {
                        getView().setViewState(false, false, true);
                        getView().showError(response.message());
                    }
                } else {
                    getView().setViewState(false, false, true);
                    try {
                        // Reading the error body can throw IOException, in which case that
                        // exception's message is shown instead.
                        getView().showError(response.errorBody().string());
                    } catch (IOException e) {
                        getView().showError(e.getMessage());
                    }
                }
            }
        });
    }
}
