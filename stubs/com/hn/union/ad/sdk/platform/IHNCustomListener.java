// Stand-in for the ad SDK, which can't be had here (see README.md).
package com.hn.union.ad.sdk.platform;

/**
 * The SDK's custom data listener.
 */
public interface IHNCustomListener {
    void onSuccess(String customDataStr);

    void onFail(String errMsg);
}
