/*
 * Fetches one post for the detail screen and reports loading, content, empty or error states to
 * the attached DetailView. It can also show a PostBean the caller already holds, with no request.
 * attachView must run before loadUrl, because it creates the CompositeDisposable that every
 * subscription joins; detachView disposes that container. Each request runs on the io scheduler
 * and its result is handled on the main thread. The three setViewState flags are, in order, layout
 * visible, loading and error.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.detail;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.base.BasePresenter;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata.PostData;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.model.PostBean;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.AppUtils;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.PushPrefs;

public class DetailPresenter extends BasePresenter<DetailView> {

    /**
     * Built anew by attachView and disposed by detachView. Each request's Disposable is added here
     * in onSubscribe.
     */
    CompositeDisposable disposables;

    public DetailPresenter(Context context, FragmentManager supportFragmentManager) {
        this.context = context;
        this.fragmentManager = supportFragmentManager;
    }

    public void attachView(DetailView view) {
        super.attachView(view);
        // A disposed CompositeDisposable also disposes anything added to it later, so a fresh one
        // per attach lets a view that attaches again start new loads.
        disposables = new CompositeDisposable();
    }

    /**
     * Disposes the requests still in flight, so that none reports to the view once its screen is
     * destroyed.
     */
    public void detachView() {
        disposables.dispose();
    }

    public void loadUrl(String url) {
        checkViewAttached();
        // Offline, no request is made and only showNetworkError is called; the current view state
        // is left as it was.
        if (AppUtils.isNetworkAvailable(context)) {
            // Layout hidden and spinner shown; this state holds until onNext or onError replaces
            // it.
            getView().setViewState(false, true, false);
            // The stored setting decides which API endpoint serves the post
            if (PushPrefs.getInstance(context).isAppUrlDefault())
                getDefaultApi().getPost(url)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Response<PostData>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Joining the container here lets detachView cancel this request
                                // before it reaches the view.
                                disposables.add(d);
                            }

                            @Override
                            public void onNext(Response<PostData> response) {
                                // Three outcomes: a successful response whose body has an entry
                                // shows the post; a body without an entry gives the empty state; a
                                // failed HTTP code or a missing body shows the generic error
                                // string.
                                if (response.isSuccessful() && response.body() != null) {
                                    if (response.body().getEntry() != null) {
                                        getView().setViewState(true, false, false);
                                        getView().showPostData(response.body());
                                    } else {
                                        getView().setViewState(false, false, false);
                                        getView().showEmpty();
                                    }
                                } else {
                                    getView().setViewState(false, false, true);
                                    getView().showError(context.getResources().getString(R.string.somthing_went_wrong));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Transport and parsing failures get the same message as a failed
                                // HTTP response, so the view cannot tell them apart.
                                getView().setViewState(false, false, true);
                                getView().showError(context.getResources().getString(R.string.somthing_went_wrong));
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            else
                getAlternateApi().getPost(url)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Response<PostData>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onNext(Response<PostData> response) {
                                if (response.isSuccessful() && response.body() != null) {
                                    if (response.body().getEntry() != null) {
                                        getView().setViewState(true, false, false);
                                        getView().showPostData(response.body());
                                    } else {
                                        getView().setViewState(false, false, false);
                                        getView().showEmpty();
                                    }
                                } else {
                                    getView().setViewState(false, false, true);
                                    getView().showError(context.getResources().getString(R.string.somthing_went_wrong));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                getView().setViewState(false, false, true);
                                getView().showError(context.getResources().getString(R.string.somthing_went_wrong));
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
        } else {
            getView().showNetworkError(context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * With a bean in hand no network is needed. A null bean gives the empty state, with all three
     * flags false.
     */
    public void onBeanLoaded(PostBean bean) {
        if (bean != null) {
            getView().setViewState(true, false, false);
            getView().showBean(bean);
        } else {
            getView().setViewState(false, false, false);
            getView().showEmpty();
        }
    }

}
