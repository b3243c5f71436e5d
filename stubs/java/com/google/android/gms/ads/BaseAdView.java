// Stand-in for the Google Mobile Ads SDK: no ad is ever filled.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty view that can be added to a container; it never shows a banner. */
public class BaseAdView extends FrameLayout {
    BaseAdView(Context context) {
        super(context);
    }

    /** Kept nowhere: no banner is ever requested. */
    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Ignored here, unlike the library, which applies the size to the view.
     */
    public void setAdSize(AdSize adSize) {
    }

    /** Does nothing: no banner is filled, and the view stays empty. */
    public void loadAd(AdRequest adRequest) {
    }
}
