/*
 * Adapts the VGameAd ad service to the IHNAd interface for rewarded video. load runs Entry.adInit,
 * and on success preloads ad type 0 and reports ready to the listener it was given; on failure it
 * reports the message as an error. show plays ad type 0 and turns the service's result into reward
 * and dismissal events on the listener held in the shared field. Both load and show overwrite that
 * field, so the last call decides where show's callbacks report. Each lifecycle and visibility
 * hook is empty.
 */
package com.hn.union.momoyuad;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAd;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.ss.union.game.sdk.v.ad.VGameAd;
import com.ss.union.game.sdk.v.ad.callback.IAdListener;

import org.json.JSONObject;

public class RewardVideo implements IHNAd {
    /**
     * Read by show's callbacks at the moment they fire, so a load or show made while an ad is
     * playing redirects that ad's events; every use checks it for null first.
     */
    private IHNAdListener mIHNAdListener;

    @Override
    public void show(Activity activity, ViewGroup container, String adId, JSONObject showParam, final IHNAdListener adListener) {
        // This replaces any listener stored by load; a pending load success still reports to
        // load's own listener.
        mIHNAdListener = adListener;
        Ut.logD("播放⼴告视频==============================");
        // Type 0 is the same type that load preloads; the callback reads the field rather than the
        // adListener parameter.
        VGameAd.getAdService().showAd(0, new IAdListener() {
            /**
             *  广告加载或者播放失败
             *
             * @param code 错误码。
             * @param msg 错误信息。
             */
            @Override
            public void onError(int code, String msg) {
                Ut.logD("播放⼴告失败，code = " + code + " msg = " + msg);
                // Load or playback failure reaches the caller as a dismissal with no reward, never
                // as onAdFailed.
                if(null != mIHNAdListener) {
                    mIHNAdListener.onAdDismissed();
                }
            }
            @Override
            public void onSuccess(int adType) {
                Ut.logD("播放⼴告成功，发放奖励。类型 = " + adType);
                // 播放⼴告成功，发放奖励
                if(null != mIHNAdListener) {
                    mIHNAdListener.onAdReward();
                }
                if(null != mIHNAdListener) {
                    mIHNAdListener.onAdDismissed();
                }
            }
        });
    }

    @Override
    public void load(Activity activity, ViewGroup container, String posId, JSONObject extraInfo, final IHNAdListener adListener) {
        this.mIHNAdListener = adListener;
        // onSuccess and onFailed use the listener captured by this call, not the field, which a
        // later call may have replaced.
        Entry.adInit(activity, new Entry.IAdInitListener() {
            @Override
            public void onSuccess() {
                //预加载⼴告
                VGameAd.getAdService().preLoadAd(0);
                if (null != adListener) {
                    adListener.onAdReady();
                }
            }

            @Override
            public void onFailed(String msg) {
                if (null != adListener) {
                    adListener.onAdFailed(new HNAdError(msg));
                }
            }
        });
    }

    @Override
    public boolean isReady() {
        // 始终视为已就绪
        return true;
    }

    /**
     * This and every hook below do nothing, so the ad service receives no visibility, lifecycle,
     * intent, configuration or scenario events.
     */
    @Override
    public void setVisibility(boolean visible) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {

    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void entryAdScenario(String scenarioId) {

    }
}
