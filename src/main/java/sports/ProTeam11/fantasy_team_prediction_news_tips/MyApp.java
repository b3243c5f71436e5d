/*
 * Application subclass that starts the Audience Network and Google Mobile Ads SDKs once per
 * process, in onCreate. It also holds a set of link ids, empty at start, that other code can reach
 * through the application object.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

import java.util.HashSet;
import java.util.Set;

public class MyApp extends Application {
    public Set<String> linkIds;

    public MyApp() {
        linkIds = new HashSet<>();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this, initializationStatus -> {});
    }
}
