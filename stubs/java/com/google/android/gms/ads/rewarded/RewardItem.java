// Stand-in for the Google Mobile Ads SDK: no ad is ever filled.
package com.google.android.gms.ads.rewarded;

/** Never made: no rewarded ad is ever shown. The app reads none of its members. */
public interface RewardItem {
}
