/*
 * Generic presenter that a screen binds through attachView. That call stores the view, takes two
 * BloggerApi instances and a PushApi from ApiProvider, and creates a new loading dialog. Callers
 * then make requests through the getters and show and hide the dialog around slow work with
 * showDialog and dismissDialog. checkViewAttached lets a method refuse to run when no view is
 * bound.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.base;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import sports.ProTeam11.fantasy_team_prediction_news_tips.scheduler.ApiProvider;
import sports.ProTeam11.fantasy_team_prediction_news_tips.scheduler.BloggerApi;
import sports.ProTeam11.fantasy_team_prediction_news_tips.scheduler.PushApi;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.LoadingDialogFragment;

/**
 * Holds the view, HTTP APIs and loading dialog for one screen; all are null until
 * attachView runs.
 */
public class BasePresenter<T extends BaseView> {
    private BloggerApi defaultApi;
    private BloggerApi alternateApi;
    private PushApi pushApi;
    private T view;
    private DialogFragment dialog;
    public Context context;
    public FragmentManager fragmentManager;

    /**
     * Calling this again replaces the view and APIs and creates a new dialog, so a dialog shown
     * before that call can no longer be dismissed through this presenter.
     */
    public void attachView(T view) {
        this.view = view;
        this.defaultApi = ApiProvider.defaultApi();
        this.pushApi = ApiProvider.pushApi();
        this.alternateApi = ApiProvider.alternateApi();
        this.dialog = new LoadingDialogFragment();
    }

    /**
     * Throws ViewNotAttachedException, an unchecked exception, when no view is bound.
     */
    public void checkViewAttached() {
        if (!isViewAttached()) {
            throw new ViewNotAttachedException();
        }
    }

    /**
     * Does nothing before attachView, because dialog is still null then.
     */
    public void dismissDialog() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    public BloggerApi getDefaultApi() {
        return this.defaultApi;
    }

    public BloggerApi getAlternateApi() {
        return this.alternateApi;
    }

    public PushApi getPushApi() {
        return this.pushApi;
    }

    public T getView() {
        return this.view;
    }

    public boolean isViewAttached() {
        return this.view != null;
    }

    /**
     * A null manager skips showing entirely. attachView must run first, since the dialog is
     * created there.
     */
    public void showDialog(FragmentManager fragmentManager) {
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Removing any fragment already tagged "dialog" in the same transaction keeps a second
            // loading dialog from stacking on the first.
            Fragment previous = fragmentManager.findFragmentByTag("dialog");
            if (previous != null) {
                transaction.remove(previous);
            }
            // With the transaction on the back stack, DialogFragment.dismiss pops that entry again
            // when the dialog closes.
            transaction.addToBackStack(null);
            // Not cancelable, so back presses and outside taps leave it open and it closes through
            // dismissDialog.
            this.dialog.setCancelable(false);
            this.dialog.show(transaction, "dialog");
        }
    }

    public static class ViewNotAttachedException extends RuntimeException {
        public ViewNotAttachedException() {
            super("use presenter before, call first attachView");
        }
    }
}
