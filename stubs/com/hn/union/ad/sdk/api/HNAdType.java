// Stand-in for the ad SDK, which can't be had here (see README.md).
package com.hn.union.ad.sdk.api;

/**
 * The ad SDK's ad types.
 */
public enum HNAdType {
    BANNER, INTERSTITIAL, REWARDVIDEO, FULLVIDEO, FEED, INFEED
}
