// Stand-in for the game ad SDK, which can't be had here (see README.md).
package com.ss.union.game.sdk.v.ad;

import android.content.Context;

import com.ss.union.game.sdk.v.ad.callback.IAdListener;

import java.util.HashSet;
import java.util.Set;

/**
 * The game ad SDK. Once initialised, preLoadAd loads an ad of
 * a type; showAd plays a loaded ad to the end (onSuccess) and unloads it, and answers onError for
 * a type that is not loaded.
 */
public class VGameAd {
    public static final int ERROR_NOT_LOADED = 1001;

    public interface InitCallback {
        void onSuccess();

        void onFail(int code, String msg);
    }

    private static final VGameAd SERVICE = new VGameAd();
    private static boolean sInited;
    private final Set<Integer> mLoaded = new HashSet<>();

    public static void init(Context context, InitCallback callback) {
        if (context == null) {
            callback.onFail(-1, "no context");
            return;
        }
        sInited = true;
        callback.onSuccess();
    }

    public static VGameAd getAdService() {
        return SERVICE;
    }

    public void preLoadAd(int adType) {
        if (sInited) {
            mLoaded.add(adType);
        }
    }

    public void showAd(int adType, IAdListener listener) {
        if (mLoaded.remove(adType)) {
            listener.onSuccess(adType);
        } else {
            listener.onError(ERROR_NOT_LOADED, "ad type " + adType + " is not loaded");
        }
    }
}
