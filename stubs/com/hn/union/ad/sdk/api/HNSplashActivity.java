// Stand-in for the ad SDK, which can't be had here (see README.md).
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.os.Bundle;

/**
 * The ad SDK's splash activity: an Activity that hands
 * itself to HNSplashMgr, which shows the splash on it and leaves it for the entry class.
 */
public class HNSplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HNSplashMgr.getInstance().mActivity = this;
    }
}
