// Stand-in for the ad SDK, which can't be had here (see README.md).
package com.hn.union.ad.sdk.platform;

/**
 * The ad SDK's ad listener.
 */
public interface IHNAdListener {
    void onAdShow();

    void onAdFailed(HNAdError error);

    void onAdReady();

    void onAdClick();

    void onAdDismissed();

    void onAdReward();
}
