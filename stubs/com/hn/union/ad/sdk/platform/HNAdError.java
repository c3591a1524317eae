// Stand-in for the ad SDK, which can't be had here (see README.md).
package com.hn.union.ad.sdk.platform;

/**
 * The ad SDK's error: a message.
 */
public class HNAdError {
    private final String mMsg;

    public HNAdError(String msg) {
        mMsg = msg;
    }

    @Override
    public String toString() {
        return "HNAdError{" + mMsg + "}";
    }
}
