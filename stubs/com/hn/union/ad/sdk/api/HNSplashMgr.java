// Stand-in for the ad SDK, which can't be had here (see README.md).
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.platform.IHNAdListener;

/**
 * The ad SDK's splash manager. showSplash may come from
 * any thread; the splash fills, shows and ends on the UI thread, and then the entry class named by
 * then is started from the splash activity, which finishes.
 */
public class HNSplashMgr {
    private static final HNSplashMgr INSTANCE = new HNSplashMgr();

    Activity mActivity;
    private IHNAdListener mListener;
    private volatile String mEntryClsNm;

    public static HNSplashMgr getInstance() {
        return INSTANCE;
    }

    public void createSplash(IHNAdListener listener) {
        mListener = listener;
    }

    public void setSplashEntryClsNm(String entryClsNm) {
        mEntryClsNm = entryClsNm;
    }

    public void showSplash(String adId) {
        Ut.logD("showSplash " + adId);
        final Activity activity = mActivity;
        final IHNAdListener listener = mListener;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onAdReady();
                listener.onAdShow();
                listener.onAdDismissed();
                Ut.logD("splash ends, entry " + mEntryClsNm);
                activity.startActivity(new Intent().setClassName(activity, mEntryClsNm));
                activity.finish();
            }
        });
    }
}
