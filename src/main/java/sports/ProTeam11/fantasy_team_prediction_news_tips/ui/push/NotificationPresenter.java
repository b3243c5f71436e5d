package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.push;

import android.content.Context;

import androidx.fragment.app.n;

import com.google.gson.JsonObject;

import d.a.g_2;

import f.e0;

import i.t;

import java.util.HashMap;
import java.util.Map;

import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.base.BasePresenter;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.AppUtils;

public class NotificationPresenter extends BasePresenter<NotificationView> {

    /**
     * Stays null until attach runs, so attach must come before sendNotification.
     */
    d.a.k.a_2 disposables3;

    public NotificationPresenter(Context context, n fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    // Attaches the view and starts a fresh container for subscriptions
    public void attach(NotificationView view) {
        super.attachView(view);
        disposables3 = new d.a.k.a_2();
    }

    public void sendNotification(JsonObject requestBody1, String serverKey) {
        //headers
        Map<String, String> mapHeaders = new HashMap<>();
        // The key is prefixed with "key=", so "abc" is sent as "key=abc".
        mapHeaders.put("Authorization", "key=" + serverKey);
        mapHeaders.put("Content-Type", "application/json");
        // Checked before the network test because that branch already calls getView().
        checkViewAttached();

        if (!AppUtils.isNetworkAvailable(context)) {
            getView().showMessage(context.getString(R.string.no_internet_connection));
            // Returns before showDialog, so no dialog is left open.
            return;
        }
        showDialog(fragmentManager);
        getDisposables().a(mapHeaders, requestBody1)
                .i(d.a.p.a_2.a())
                .d(d.a.j.b.a_2.a())
                .a(new g_2<t<e0>>() {
                    @Override
                    public void b(d.a.k.b_2 b) {
                        // Each subscription is stored in disposables3, the container that attach
                        // creates.
                        disposables3.c(b);
                    }

                    @Override
                    public void e(t<e0> response) {
                        // Dismissed whatever the response says; the error callback dismisses too.
                        dismissDialog();
                        if (response.d())
                            getView().showMessage2("Notification sent Successfully..");
                        else
                            getView().showError("Something went wrong..");
                    }

                    @Override
                    public void c(Throwable e) {
                        dismissDialog();
                        getView().showError("Something went wrong..");
                    }

                    @Override
                    public void a() {

                    }
                });
    }
}
