/*
 * Sends a push notification request and reports the outcome to an attached view. attach must run
 * before sendNotification, because each send stores its subscription in the container attach
 * creates, and detach disposes that container. A send checks connectivity, shows a progress
 * dialog, runs the call on an IO thread, then dismisses the dialog and shows a message on the main
 * thread.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.push;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.base.BasePresenter;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.AppUtils;

public class NotificationPresenter extends BasePresenter<NotificationView> {

    /**
     * Created in attach and disposed in detach, so it stays null until attach has run.
     */
    CompositeDisposable disposables;

    /**
     * Keeps the context for the network check and strings, and the fragment manager for the
     * progress dialog.
     */
    public NotificationPresenter(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    // Attaches the view and starts a fresh container for subscriptions
    public void attach(NotificationView view) {
        super.attachView(view);
        disposables = new CompositeDisposable();
    }

    /**
     * Disposes the send still in flight, so that it does not report to the view once its screen is
     * destroyed.
     */
    public void detach() {
        disposables.dispose();
    }

    public void sendNotification(JsonObject requestBody, String serverKey) {
        //headers
        Map<String, String> mapHeaders = new HashMap<>();
        // The server key goes into the Authorization header with a key= prefix.
        mapHeaders.put("Authorization", "key=" + serverKey);
        mapHeaders.put("Content-Type", "application/json");
        checkViewAttached();

        // When offline, the method returns before the dialog is shown, so there is no dialog to
        // dismiss.
        if (!AppUtils.isNetworkAvailable(context)) {
            getView().showMessage(context.getString(R.string.no_internet_connection));
            return;
        }
        showDialog(fragmentManager);
        // The request runs on an IO thread, and results come back on the main thread so the view
        // can be updated.
        getPushApi().sendNotification(mapHeaders, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ResponseBody>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Each subscription is stored in disposables, the container that attach
                        // creates.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(Response<ResponseBody> response) {
                        dismissDialog();
                        // Retrofit counts only 2xx HTTP codes as successful, so other codes arrive
                        // here rather than in onError.
                        if (response.isSuccessful())
                            getView().showSuccess("Notification sent Successfully..");
                        else
                            getView().showError("Something went wrong..");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures that produce no HTTP response end here, and the dialog is
                        // closed just as on the response path.
                        dismissDialog();
                        getView().showError("Something went wrong..");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
