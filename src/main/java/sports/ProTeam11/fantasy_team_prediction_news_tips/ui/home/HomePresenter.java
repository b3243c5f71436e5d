package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.home;

import android.content.Context;

import androidx.fragment.app.n;

import i.t;

import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.base.BasePresenter;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata.BloggerData;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata.PostData;
import sports.ProTeam11.fantasy_team_prediction_news_tips.utils.AppUtils;
import sports.ProTeam11.fantasy_team_prediction_news_tips.utils.PushPrefs;

/**
 * Presenter for the home screen. It fetches the feed, search results and single posts, and reports
 * each outcome to HomeView through setLoadingState plus one show call.
 */
public class HomePresenter extends BasePresenter<HomeView> {

    /**
     * Created in attach. Every subscription made by the load methods is passed to it through c(),
     * so it must exist before any load runs.
     */
    d.a.k.a_2 disposables2;
    /**
     * fragmentManager is the value showDialog receives in loadPostDetail.
     */
    public HomePresenter(Context context, n fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    public void attach(HomeView view) {
        super.attachView(view);
        // A fresh container is made on every attach, replacing the one from any earlier attach.
        disposables2 = new d.a.k.a_2();

    }

    public void loadBloggers() {
        checkViewAttached();
        // Offline: sets the error flag and shows a message without starting a request.
        if (!AppUtils.isNetworkAvailable(context)) {
            getView().setLoadingState(false, false, true);

            getView().showMessage(context.getString(R.string.no_internet_connection));
            return;
        }

        // Only the loading flag is set while the request runs. Each callback below replaces it
        // with exactly one outcome.
        getView().setLoadingState(false, true, false);

        // The stored app URL setting decides whether getIoScheduler or getUiScheduler serves the
        // feed. Both branches handle results the same way.
        if (PushPrefs.getInstance(context).isAppUrlDefault()) {
            getIoScheduler()
                    .getFeed()
                    .i(d.a.p.a_2.a())
                    .d(d.a.j.b.a_2.a())
                    .a(new d.a.g_2<t<BloggerData>>() {
                        @Override
                        public void b(d.a.k.b_2 disposable) {
                            disposables2.c(disposable);
                        }

                        @Override
                        public void e(t<BloggerData> response) {
                            try {
                                // If d() is false or a() is null, the view gets the error state. A
                                // non-empty entry list shows the feed, and a null or empty list
                                // shows the empty state.
                                if (response.d()) {
                                    if (response.a() != null) {
                                        if (response.a().getFeed().getEntry() != null && response.a().getFeed().getEntry().size() > 0) {
                                            getView().setLoadingState(true, false, false);
                                            getView().showFeed(response.a());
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
                                // Any exception while reading the body lands here and is shown as
                                // the generic error. A null getFeed() is one such case.
                                getView().setLoadingState(false, false, true);
                                getView().showError(context.getResources().getString(R.string.somthing_went_wrong));
                            }
                        }

                        @Override
                        public void c(Throwable t) {
                            // c() gets the same error state and message as a bad response.
                            getView().setLoadingState(false, false, true);

                            getView().showError(context.getResources().getString(R.string.somthing_went_wrong));
                        }

                        @Override
                        public void a() {
                        }
                    });
        } else {
            // Result handling matches the branch above; only the source differs.
            getUiScheduler()
                    .getFeed()
                    .i(d.a.p.a_2.a())
                    .d(d.a.j.b.a_2.a())
                    .a(new d.a.g_2<t<BloggerData>>() {
                        @Override
                        public void b(d.a.k.b_2 disposable) {
                            disposables2.c(disposable);
                        }

                        @Override
                        public void e(t<BloggerData> response) {
                            try {
                                if (response.d()) {
                                    if (response.a() != null) {
                                        if (response.a().getFeed().getEntry() != null && response.a().getFeed().getEntry().size() > 0) {
                                            getView().setLoadingState(true, false, false);
                                            getView().showFeed(response.a());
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
                        public void c(Throwable t) {
                            getView().setLoadingState(false, false, true);

                            getView().showError(context.getResources().getString(R.string.somthing_went_wrong));
                        }

                        @Override
                        public void a() {
                        }
                    });
        }

    }


    public void searchBloggers(String query) {
        checkViewAttached();
        // Unlike loadBloggers, the offline path here shows the message but leaves the loading
        // state unchanged.
        if (!AppUtils.isNetworkAvailable(context)) {
            getView().showMessage(context.getString(R.string.no_internet_connection));
            return;
        }

        getView().setLoadingState(false, true, false);

        // Source choice and result handling match loadBloggers; only the request is
        // searchFeed(query).
        if (PushPrefs.getInstance(context).isAppUrlDefault()) {
            getIoScheduler()
                    .searchFeed(query)
                    .i(d.a.p.a_2.a())
                    .d(d.a.j.b.a_2.a())
                    .a(new d.a.g_2<t<BloggerData>>() {
                        @Override
                        public void b(d.a.k.b_2 disposable) {
                            disposables2.c(disposable);
                        }

                        @Override
                        public void e(t<BloggerData> response) {
                            try {
                                if (response.d()) {
                                    if (response.a() != null) {
                                        if (response.a().getFeed().getEntry() != null && response.a().getFeed().getEntry().size() > 0) {
                                            getView().setLoadingState(true, false, false);
                                            getView().showFeed(response.a());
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
                        public void c(Throwable t) {
                            getView().setLoadingState(false, false, true);

                            getView().showError(context.getResources().getString(R.string.somthing_went_wrong));
                        }

                        @Override
                        public void a() {
                        }
                    });
        } else {
            getUiScheduler()
                    .searchFeed(query)
                    .i(d.a.p.a_2.a())
                    .d(d.a.j.b.a_2.a())
                    .a(new d.a.g_2<t<BloggerData>>() {
                        @Override
                        public void b(d.a.k.b_2 disposable) {
                            disposables2.c(disposable);
                        }

                        @Override
                        public void e(t<BloggerData> response) {
                            try {
                                if (response.d()) {
                                    if (response.a() != null) {
                                        if (response.a().getFeed().getEntry() != null && response.a().getFeed().getEntry().size() > 0) {
                                            getView().setLoadingState(true, false, false);
                                            getView().showFeed(response.a());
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
                        public void c(Throwable t) {
                            getView().setLoadingState(false, false, true);

                            getView().showError(context.getResources().getString(R.string.somthing_went_wrong));
                        }

                        @Override
                        public void a() {
                        }
                    });
        }

    }

    public void loadPostDetail(String id) {
        checkViewAttached();
        // Offline returns silently: no dialog, no message, and showPost is not called.
        if (!AppUtils.isNetworkAvailable(context))
            return;


        // The dialog opened here is closed at the start of both e() and c(), so it is dismissed on
        // every outcome.
        showDialog(fragmentManager);
        // Post details always come from getUiScheduler, whatever isAppUrlDefault returns.
        getUiScheduler()
                .getPost(id)
                .i(d.a.p.a_2.a())
                .d(d.a.j.b.a_2.a())
                .a(new d.a.g_2<t<PostData>>() {

                    @Override
                    public void b(d.a.k.b_2 disposable) {
                        disposables2.c(disposable);
                    }

                    @Override
                    public void e(t<PostData> response) {
                        dismissDialog();
                        // showPost(null) covers every unsuccessful case: d() false, a null body or
                        // a null entry.
                        if (response.d() && response.a() != null && response.a().getEntry() != null) {
                            getView().showPost(response.a());
                        } else {
                            getView().showPost(null);
                        }
                    }

                    @Override
                    public void c(Throwable t) {
                        dismissDialog();
                        // Errors also arrive as showPost(null), so the view gets the same call for
                        // a failed request as for a post without an entry.
                        getView().showPost(null);
                    }

                    @Override
                    public void a() {

                    }
                });

    }
}
