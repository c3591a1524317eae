/*
 * Runs VGameAd's init with the application context and passes its outcome to the listener. Only
 * the success callback sets the static sInited, so after a failure the next call runs init again.
 */
package com.hn.union.momoyuad;

import android.app.Activity;

import com.hn.union.ad.sdk.Ut;
import com.ss.union.game.sdk.v.ad.VGameAd;

/**
 * Initialises the game ad SDK for the app once; a call after success answers at once.
 */
public class Entry {
    private static boolean sInited;

    public interface IAdInitListener {
        void onSuccess();

        void onFailed(String msg);
    }

    public static void adInit(Activity activity, final IAdInitListener listener) {
        if (sInited) {
            listener.onSuccess();
            return;
        }
        // Calls made while an init is still pending each start their own init, because the flag
        // changes only on success.
        VGameAd.init(activity.getApplicationContext(), new VGameAd.InitCallback() {
            @Override
            public void onSuccess() {
                sInited = true;
                listener.onSuccess();
            }

            @Override
            public void onFail(int code, String msg) {
                Ut.logD("game ad init failed, code = " + code + " msg = " + msg);
                listener.onFailed(msg);
            }
        });
    }
}
