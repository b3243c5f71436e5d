/*
 * Loads the blog feed, runs feed searches and fetches single posts through Retrofit with RxJava,
 * then drives a HomeView with the results. Each request runs on the io scheduler and is observed
 * on the Android main thread. Each one also adds its Disposable to the shared CompositeDisposable,
 * so attach must run before any load, and detach cancels whatever is still running. Outcomes reach
 * the view as a setLoadingState flag triple plus one of showFeed, showEmptyState, showError,
 * showMessage or showPost.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.home;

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
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata.BloggerData;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata.PostData;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.AppUtils;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.PushPrefs;

public class HomePresenter extends BasePresenter<HomeView> {

    /**
     * Created in attach. Every subscription made by the load methods is passed to it through add(),
     * so it must exist before any load runs.
     */
    CompositeDisposable disposables;
    /**
     * The Context serves string resources, network checks and preferences. The FragmentManager is
     * used here only to show the post-detail dialog.
     */
    public HomePresenter(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    public void attach(HomeView view) {
        super.attachView(view);
        // A new container is needed after detach, because a disposed CompositeDisposable at once
        // disposes anything added to it later, and that would cancel every new request.
        disposables = new CompositeDisposable();

    }

    /**
     * Disposes the requests still in flight, so that none reports to the view once its screen is
     * destroyed.
     */
    public void detach() {
        // Calling detach before attach throws NullPointerException, because disposables is still
        // null.
        disposables.dispose();
    }

    /**
     * When offline, the view goes straight to the error flag with the no-connection message and no
     * request is made. Otherwise the loading flag stays on until onNext or onError replaces it.
     */
    public void loadBloggers() {
        checkViewAttached();
        // When this check fails, no Observable is created, so neither API is touched.
        if (!AppUtils.isNetworkAvailable(context)) {
            getView().setLoadingState(false, false, true);

            getView().showMessage(context.getString(R.string.no_internet_connection));
            return;
        }

        // Loading stays on until a callback below sets a result, empty or error triple. onComplete
        // changes nothing.
        getView().setLoadingState(false, true, false);

        // The stored app URL setting decides whether getDefaultApi or getAlternateApi serves the
        // feed. Both branches handle results the same way.
        if (PushPrefs.getInstance(context).isAppUrlDefault()) {
            getDefaultApi()
                    .getFeed()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<BloggerData>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // Registering on subscribe, before any network work, lets detach
                            // cancel this request.
                            disposables.add(disposable);
                        }

                        @Override
                        public void onNext(Response<BloggerData> response) {
                            try {
                                // If isSuccessful() is false or body() is null, the view gets the error state. A
                                // non-empty entry list shows the feed, and a null or empty list
                                // shows the empty state.
                                if (response.isSuccessful()) {
                                    if (response.body() != null) {
                                        // A null getFeed() throws NullPointerException here, and
                                        // the catch below turns that into the error state.
                                        // Example: a successful response with 3 entries shows the
                                        // feed with the results flag. With 0 entries, only the
                                        // empty state shows, and all three flags are false.
                                        if (response.body().getFeed().getEntry() != null && response.body().getFeed().getEntry().size() > 0) {
                                            getView().setLoadingState(true, false, false);
                                            getView().showFeed(response.body());
                                        } else {
                                            getView().setLoadingState(false, false, false);
                                            getView().showEmptyState();
                                        }
                                    } else {
                                        getView().setLoadingState(false, false, true);
                                        getView().showError(context.getResources().getString(R.string.somthing_went_wrong));
                                    }
                                } else {
                                    getView().setLoadingState(false, false, true);

                                    getView().showError(context.getResources().getString(R.string.somthing_went_wrong));
                                }
                            } catch (Exception e) {
                                getView().setLoadingState(false, false, true);
                                getView().showError(context.getResources().getString(R.string.somthing_went_wrong));
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // onError() gets the same error state and message as a bad response.
                            getView().setLoadingState(false, false, true);

                            getView().showError(context.getResources().getString(R.string.somthing_went_wrong));
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            // Same handling as the branch above; only the API source differs. A change to one
            // branch's callbacks has to be repeated in the other.
            getAlternateApi()
                    .getFeed()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<BloggerData>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            disposables.add(disposable);
                        }

                        @Override
                        public void onNext(Response<BloggerData> response) {
                            try {
                                if (response.isSuccessful()) {
                                    if (response.body() != null) {
                                        if (response.body().getFeed().getEntry() != null && response.body().getFeed().getEntry().size() > 0) {
                                            getView().setLoadingState(true, false, false);
                                            getView().showFeed(response.body());
                                        } else {
                                            getView().setLoadingState(false, false, false);
                                            getView().showEmptyState();
                                        }
                                    } else {
                                        getView().setLoadingState(false, false, true);
                                        getView().showError(context.getResources().getString(R.string.somthing_went_wrong));
                                    }
                                } else {
                                    getView().setLoadingState(false, false, true);

                                    getView().showError(context.getResources().getString(R.string.somthing_went_wrong));
                                }
                            } catch (Exception e) {
                                getView().setLoadingState(false, false, true);
                                getView().showError(context.getResources().getString(R.string.somthing_went_wrong));
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // onError receives failures where no Response exists, such as a failed
                            // connection. HTTP error codes arrive in onNext as unsuccessful
                            // responses instead.
                            getView().setLoadingState(false, false, true);

                            getView().showError(context.getResources().getString(R.string.somthing_went_wrong));
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }

    }


    /**
     * Sends the query unchanged to searchFeed and handles the results the same way loadBloggers
     * does. When offline, it only shows the no-connection message and, unlike loadBloggers, leaves
     * the loading flags as they were.
     */
    public void searchBloggers(String query) {
        checkViewAttached();
        if (!AppUtils.isNetworkAvailable(context)) {
            getView().showMessage(context.getString(R.string.no_internet_connection));
            return;
        }

        getView().setLoadingState(false, true, false);

        // This reads the same app URL setting as loadBloggers, so a search goes to the same source
        // a feed load would use at that moment.
        if (PushPrefs.getInstance(context).isAppUrlDefault()) {
            getDefaultApi()
                    .searchFeed(query)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<BloggerData>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            disposables.add(disposable);
                        }

                        @Override
                        public void onNext(Response<BloggerData> response) {
                            try {
                                if (response.isSuccessful()) {
                                    if (response.body() != null) {
                                        // The checks match loadBloggers: results, empty or error
                                        // state by entry count, and a null getFeed() lands in the
                                        // catch.
                                        if (response.body().getFeed().getEntry() != null && response.body().getFeed().getEntry().size() > 0) {
                                            getView().setLoadingState(true, false, false);
                                            getView().showFeed(response.body());
                                        } else {
                                            getView().setLoadingState(false, false, false);
                                            getView().showEmptyState();
                                        }
                                    } else {
                                        getView().setLoadingState(false, false, true);
                                        getView().showError(context.getResources().getString(R.string.somthing_went_wrong));
                                    }
                                } else {
                                    getView().setLoadingState(false, false, true);

                                    getView().showError(context.getResources().getString(R.string.somthing_went_wrong));
                                }
                            } catch (Exception e) {
                                getView().setLoadingState(false, false, true);
                                getView().showError(context.getResources().getString(R.string.somthing_went_wrong));
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // A failed search ends in the same error state and message as a failed
                            // feed load.
                            getView().setLoadingState(false, false, true);

                            getView().showError(context.getResources().getString(R.string.somthing_went_wrong));
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            // Mirrors the default-API search branch, with getAlternateApi as the source.
            getAlternateApi()
                    .searchFeed(query)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<BloggerData>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            disposables.add(disposable);
                        }

                        @Override
                        public void onNext(Response<BloggerData> response) {
                            try {
                                if (response.isSuccessful()) {
                                    if (response.body() != null) {
                                        if (response.body().getFeed().getEntry() != null && response.body().getFeed().getEntry().size() > 0) {
                                            getView().setLoadingState(true, false, false);
                                            getView().showFeed(response.body());
                                        } else {
                                            getView().setLoadingState(false, false, false);
                                            getView().showEmptyState();
                                        }
                                    } else {
                                        getView().setLoadingState(false, false, true);
                                        getView().showError(context.getResources().getString(R.string.somthing_went_wrong));
                                    }
                                } else {
                                    getView().setLoadingState(false, false, true);

                                    getView().showError(context.getResources().getString(R.string.somthing_went_wrong));
                                }
                            } catch (Exception e) {
                                getView().setLoadingState(false, false, true);
                                getView().showError(context.getResources().getString(R.string.somthing_went_wrong));
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            getView().setLoadingState(false, false, true);

                            getView().showError(context.getResources().getString(R.string.somthing_went_wrong));
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }

    }

    /**
     * Fetches one post by id and passes it to showPost, or passes null on any failure. When
     * offline, it returns without showing the dialog or calling the view, so the view gets no
     * callback at all.
     */
    public void loadPostDetail(String id) {
        checkViewAttached();
        if (!AppUtils.isNetworkAvailable(context))
            return;


        // The dialog opened here is closed at the start of both onNext() and onError(), so it is dismissed on
        // every outcome.
        showDialog(fragmentManager);
        // Post details always come from getAlternateApi, whatever isAppUrlDefault returns.
        getAlternateApi()
                .getPost(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<PostData>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Added like the feed requests, so detach also cancels a pending post
                        // load.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(Response<PostData> response) {
                        // Dismissing before the view call means the dialog closes even if showPost
                        // throws.
                        dismissDialog();
                        // showPost(null) covers every unsuccessful case: isSuccessful() false, a null body or
                        // a null entry.
                        if (response.isSuccessful() && response.body() != null && response.body().getEntry() != null) {
                            // The view receives the whole PostData, whose entry has been checked
                            // as non-null.
                            getView().showPost(response.body());
                        } else {
                            getView().showPost(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissDialog();
                        getView().showPost(null);
                    }

                    // Nothing to do here, because onNext or onError has already closed the dialog
                    // and informed the view.
                    @Override
                    public void onComplete() {

                    }
                });

    }
}
