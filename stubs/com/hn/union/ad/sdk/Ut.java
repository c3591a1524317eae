// Stand-in for the ad SDK, which can't be had here (see README.md).
package com.hn.union.ad.sdk;

import android.util.Log;

/**
 * The ad SDK's log helper: writes to the log under the
 * tag HNAdSDK.
 */
public class Ut {
    public static final String TAG = "HNAdSDK";

    public static void logD(String msg) {
        Log.d(TAG, msg);
    }
}
