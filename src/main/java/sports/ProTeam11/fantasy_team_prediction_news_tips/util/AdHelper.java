/*
 * Loads an adaptive anchored banner into the FrameLayout with id ad_view_container. loadBanner
 * registers a request configuration with a test device id list and then posts showAd to the
 * container, so the banner is sized only after the container has been laid out. showAd creates a
 * new AdView, replaces whatever the container holds, sizes the banner from the container width in
 * dp and sends a request. The enabled flag is only read through isEnabled and is never changed
 * here.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.util;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;

import sports.ProTeam11.fantasy_team_prediction_news_tips.R;

public class AdHelper {
    private static boolean enabled=true;
    /**
     * The width is converted from pixels to dp for the adaptive size; for example, 1080 px at
     * density 2.625 gives 411.43, truncated to 411 dp.
     */
    private static AdSize computeAdSize(Activity activity, View adContainerView) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainerView.getWidth();

        // A width of 0 means the container has not been measured yet, so the full screen width in
        // pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * adUnitResId is a string resource holding the ad unit id, and the activity layout must
     * contain ad_view_container.
     */
    public static void loadBanner(Activity activity, int adUnitResId) {

        FrameLayout adContainerView = activity.findViewById(R.id.ad_view_container);

        RequestConfiguration config =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("TEST_DEVICE_ID"))
                        .build();
        // This is set globally before the posted load runs, so it applies to the request made in
        // showAd.
        MobileAds.setRequestConfiguration(config);

        // Wait for layout so the container width is known when sizing the banner
        adContainerView.post(() -> {
            showAd(activity, adContainerView, adUnitResId);
        });
    }

    public static boolean isEnabled() {
        return enabled;
    }

    private static void showAd(Activity activity, FrameLayout adContainerView, int adUnitResId) {
        {
            BaseAdView mAdView = new AdView(activity);
            mAdView.setAdUnitId(activity.getString(adUnitResId));
            // Clearing the container first means repeated loadBanner calls leave only the newest
            // banner.
            adContainerView.removeAllViews();
            adContainerView.addView(mAdView);

            mAdView.setAdSize(computeAdSize(activity, adContainerView));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
    }
}
