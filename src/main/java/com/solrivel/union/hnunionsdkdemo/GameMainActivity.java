/*
 * Hosts a full-screen WebView game page and connects it to the HNCUnionSDK account, payment,
 * subscription, analytics and ad services. onCreate first stores the instance in the static
 * mGameMainActivity, then requests custom data, builds twelve HNAd objects, starts login and loads
 * the bundled web page with a JavaToJs bridge. Most public static methods act through that static
 * reference, so they work only after onCreate has run. Interstitial, reward-video and
 * full-screen-video ads are loaded up front and reloaded after each dismissal. Banner, feed and
 * infeed ads are requested on demand and shown or hidden through per-ad boolean flags that their
 * onAdReady callbacks re-apply. The lifecycle hooks forward to the SDK and to each non-null ad in
 * one fixed order.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNEPayResultListener;
import com.hn.union.hnu.spg.intface.IHNQuerySubsResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.intface.IMissingRewardResultListener;
import com.hn.union.hnu.spg.model.EPSubscriptionInfo;
import com.hn.union.hnu.spg.model.PayInfo;
import com.hn.union.hnu.spg.model.PaymentResultInfo;
import com.hn.union.hnu.spg.model.UserInfo;
import com.yh.tpjsd.mmy.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 游戏主页面
 */
public class GameMainActivity extends Activity {

    public static final String TAG = GameMainActivity.class.getSimpleName();
    /**
     * Time in milliseconds of the last showRewardVideoAd call that passed the 3000 ms gate; 0
     * means no call has passed yet. Being static, it is shared by every instance of the activity.
     */
    public static long mRewardVideoTime = 0;
    /**
     * Same gate timestamp as mRewardVideoTime, but for showFullVideoAd; it starts at 0, so the
     * first call always passes.
     */
    public static long mFullVideoTime = 0;

    /**
     * Banner slot driven by loadBanner and setBannerShow with BANNER_ID. Like every HNAd field
     * here it is created once in initAd, behind a null check.
     */
    public HNAd bannerAd;
    /**
     * Second banner slot, requested with BANNER_ID2 through loadBanner1 and setBannerShow1.
     */
    public HNAd bannerAd1;
    /**
     * Feed slot for FEED_ID; feedAd2 and feedAd3 follow the same pattern with FEED_ID2 and
     * FEED_ID3.
     */
    public HNAd feedAd;
    public HNAd feedAd2;
    public HNAd feedAd3;
    /**
     * Infeed slot, requested with INFEED_ID through loadInfeedAd and setInfeedShow.
     */
    public HNAd infeedAd;
    /**
     * Full-screen video, preloaded in initAd and reloaded on each dismissal; showFullVideoAd gates
     * how often it is shown.
     */
    public HNAd fullVideoAd;
    /**
     * Reward video whose reward and dismissal callbacks send codes to the page through j2j.
     */
    public HNAd rewardVideoAd;
    /**
     * Four interstitial slots, one per INTERSTITIAL_ID constant, each preloaded in initAd and
     * reloaded on dismissal.
     */
    public HNAd interstitialAd;
    public HNAd interstitialAd2;
    public HNAd interstitialAd3;
    public HNAd interstitialAd4;

    /**
     * Last visibility requested for bannerAd through setBannerShow. onAdReady passes it back to
     * setBannerShow, and onAdDismissed resets it to false.
     */
    public boolean mBannerIsShow = false;  // banner是否展示
    /**
     * Last visibility requested for bannerAd1. It follows the same rule as mBannerIsShow, through
     * setBannerShow1.
     */
    public boolean mBannerIsShow1 = false;  // banner是否展示
    /**
     * Last visibility requested for feedAd through setFeedShow. feedAd's onAdReady re-applies it,
     * and onAdDismissed clears it.
     */
    public boolean mFeedIsShow = false;   // feed是否展示
    /**
     * Requested visibility for feedAd2, kept by setFeedShow2 and cleared on feedAd2's dismissal.
     */
    public boolean mFeedIsShow2 = false;   // feed是否展示
    /**
     * Requested visibility for feedAd3, kept by setFeedShow3 and cleared on feedAd3's dismissal.
     */
    public boolean mFeedIsShow3 = false;   // feed是否展示
    /**
     * Requested visibility for infeedAd, kept by setInfeedShow and cleared when infeedAd is
     * dismissed.
     */
    public boolean mInfeedIsShow = false; // 自渲染是否展示

    /**
     * Set at the end of webview() to the page's WebView, so code without an instance can reach it.
     * It is null until webview() has run.
     */
    public static WebView webview;
    /**
     * The order of steps matters. mGameMainActivity is assigned before login(), which reads it.
     * webview() assigns j2j, which the reward-video callbacks later use. The immersive flags are
     * applied after the content view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_main);
        // Must come before login() and the static ad helpers, since each of them dereferences
        // mGameMainActivity.
        mGameMainActivity = this;
        // SDK生命周期管理
        HNCUnionSDK.onMainActivityCreate(this);
        // 请求自定义数据
        requestCustomData(this, new IHNCustomListener() {
            @Override
            public void onSuccess(String customDataStr) {
                Log.i(TAG, "custom data str : " + customDataStr);
            }

            @Override
            public void onFail(String errMsg) {
                Log.i(TAG, errMsg);
            }
        });
        // TODO 接入方：需要在对应的业务代码处调用
        // 初始化广告
        initAd();
        // 登录
        login();
        // Loads the local page and creates the JavaToJs bridge. This runs after initAd, but ad
        // callbacks fire only later, once an ad is shown.
        webview();
        // Hides the status and navigation bars and lays content out behind them. With
        // IMMERSIVE_STICKY, a swipe reveals the bars only for a moment, and the flags stay set.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        // The layoutInDisplayCutoutMode field exists only from Android P (API 28), hence the
        // version check. SHORT_EDGES lets the window draw into a display cutout on the short
        // edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode
                    = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }

    /**
     * 请求自定义配置
     */
    public static void requestCustomData(Activity activity, IHNCustomListener listener) {
        // Static wrapper that passes the given Activity straight to the SDK. Results arrive only
        // through the listener's onSuccess or onFail.
        HNCUnionSDK.requestCustomData(activity, listener);
    }

    /**
     * The signature matches an android:onClick handler declared in a layout; the body does
     * nothing.
     */
    public void onTestClick(View view) {
    }

    /**
     * Each ad is built only when its field is null, so a second call keeps the existing objects
     * and listeners. The four interstitials, the reward video and the full-screen video start
     * loading at once. Banner, feed and infeed ads are fetched only when their show helpers ask
     * for them.
     */
    public void initAd() {
        if (bannerAd == null) {
            bannerAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "banner onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner onAdReady");
                    // Re-applies the stored request. Suppose setBannerShow(true) ran while the ad
                    // was not ready: it called loadBanner. When this callback arrives,
                    // setBannerShow(true) checks isReady again and, if it is now true, makes the
                    // banner visible. A false flag hides it instead.
                    GameMainActivity.setBannerShow(mBannerIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "banner onAdDismissed");
                    // Clearing the flag stops a later onAdReady from showing this banner again
                    // until setBannerShow(true) is called.
                    mBannerIsShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner onAdReward");
                }
            }, HNAdType.BANNER);
        }

        if (bannerAd1 == null) {
            bannerAd1 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "banner onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner onAdReady");
                    // Same re-apply step as bannerAd's onAdReady, using mBannerIsShow1 and
                    // setBannerShow1.
                    GameMainActivity.setBannerShow1(mBannerIsShow1);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "banner onAdDismissed");
                    // Resets bannerAd1's stored request, so a later ready event keeps it hidden.
                    mBannerIsShow1 = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner onAdReward");
                }
            }, HNAdType.BANNER);
        }

        if (interstitialAd == null) {
            interstitialAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "interstitial onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    // Reloads after each dismissal, so the next showInterstitialAd call normally
                    // finds a ready ad and does not fall back to loading.
                    if(interstitialAd != null) {
                        interstitialAd.loadAd(AdConstant.INTERSTITIAL_ID);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, HNAdType.INTERSTITIAL);
            // Preloads at creation, so the first showInterstitialAd call can show without waiting
            // for a load.
            interstitialAd.loadAd(AdConstant.INTERSTITIAL_ID);
        }

        if (interstitialAd2 == null) {
            interstitialAd2 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "interstitial onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    // Same reload-after-dismissal cycle as interstitialAd, using INTERSTITIAL_ID2.
                    if(interstitialAd2 != null) {
                        interstitialAd2.loadAd(AdConstant.INTERSTITIAL_ID2);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, HNAdType.INTERSTITIAL);
            // Preload for the second interstitial slot.
            interstitialAd2.loadAd(AdConstant.INTERSTITIAL_ID2);
        }

        if (interstitialAd3 == null) {
            interstitialAd3 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "interstitial onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    // Reload-after-dismissal for the third interstitial slot, using
                    // INTERSTITIAL_ID3.
                    if(interstitialAd3 != null) {
                        interstitialAd3.loadAd(AdConstant.INTERSTITIAL_ID3);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward3");
                }
            }, HNAdType.INTERSTITIAL);
            // Preload for the third interstitial slot.
            interstitialAd3.loadAd(AdConstant.INTERSTITIAL_ID3);
        }

        if (interstitialAd4 == null) {
            interstitialAd4 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "interstitial onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    // Reload-after-dismissal for the fourth interstitial slot, using
                    // INTERSTITIAL_ID4.
                    if(interstitialAd4 != null) {
                        interstitialAd4.loadAd(AdConstant.INTERSTITIAL_ID4);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward4");
                }
            }, HNAdType.INTERSTITIAL);
            // Preload for the fourth interstitial slot.
            interstitialAd4.loadAd(AdConstant.INTERSTITIAL_ID4);
        }

        if (rewardVideoAd == null) {
            rewardVideoAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "rewardVideo onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "rewardVideo onAdDismissed");
                    // Sends code 10 to the page through the JavaToJs bridge, then reloads, so the
                    // next showRewardVideoAd can find a ready ad.
                    j2j.send(10);
                    if(rewardVideoAd != null) {
                        rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                    // Sends code 11 through the same bridge when the SDK reports the reward. A
                    // rewarded view therefore produces both 11 and, on dismissal, 10.
                    j2j.send(11);
                }
            }, HNAdType.REWARDVIDEO);
            // Starts the first load through the static helper, which reads mGameMainActivity;
            // onCreate has already set it at this point.
            loadRewardVideoAd();
        }

        if (fullVideoAd == null) {
            fullVideoAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "fullVideo onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "fullVideo onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "fullVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "fullVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "fullVideo onAdDismissed");
                    // Reloads after dismissal, so the next showFullVideoAd call past the 3000 ms
                    // gate can show at once.
                    if(fullVideoAd != null) {
                        fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                }
            }, HNAdType.FULLVIDEO);
            // Preload, so the first showFullVideoAd call has a chance to find the ad ready.
            fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
        }

        if (feedAd == null) {
            feedAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "feed onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                    // Re-applies mFeedIsShow through setFeedShow. This completes a show request
                    // that arrived before the feed was ready, or hides the feed if the request was
                    // false.
                    GameMainActivity.setFeedShow(mFeedIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                    // Clears the stored request, so a later ready event does not bring the feed
                    // back.
                    mFeedIsShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, HNAdType.FEED);
        }

        if (feedAd2 == null) {
            feedAd2 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "feed onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                    // Same re-apply step for feedAd2 through setFeedShow2.
                    GameMainActivity.setFeedShow2(mFeedIsShow2);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                    // Clears feedAd2's stored request on dismissal.
                    mFeedIsShow2 = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, HNAdType.FEED);
        }

        if (feedAd3 == null) {
            feedAd3 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "feed onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                    // Same re-apply step for feedAd3 through setFeedShow3.
                    GameMainActivity.setFeedShow3(mFeedIsShow3);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                    // Clears feedAd3's stored request on dismissal.
                    mFeedIsShow3 = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, HNAdType.FEED);
        }

        if (infeedAd == null) {
            infeedAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "infeed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "infeed onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "infeed onAdReady");
                    // Re-applies mInfeedIsShow through setInfeedShow, so a show request made
                    // before the ad was ready takes effect now.
                    GameMainActivity.setInfeedShow(mInfeedIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "infeed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "infeed onAdDismissed");
                    // Clears the infeed request on dismissal.
                    mInfeedIsShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "infeed onAdReward");
                }
            }, HNAdType.INFEED);
        }
    }

    /**
     * Requests the feed by calling showAd with FEED_ID. setFeedShow falls back to this when the ad
     * is not ready, and the resulting onAdReady then re-applies mFeedIsShow.
     */
    public static void loadFeedAd() {
        Log.i(TAG, "加载feed广告---->");
        if(mGameMainActivity.feedAd != null) {
            mGameMainActivity.feedAd.showAd(AdConstant.FEED_ID);
        }
    }

    /**
     * Same request as loadFeedAd, for feedAd2 with FEED_ID2.
     */
    public static void loadFeedAd2() {
        Log.i(TAG, "加载feed广告---->");
        if(mGameMainActivity.feedAd2 != null) {
            mGameMainActivity.feedAd2.showAd(AdConstant.FEED_ID2);
        }
    }

    /**
     * Same request as loadFeedAd, for feedAd3 with FEED_ID3.
     */
    public static void loadFeedAd3() {
        Log.i(TAG, "加载feed广告---->");
        if(mGameMainActivity.feedAd3 != null) {
            mGameMainActivity.feedAd3.showAd(AdConstant.FEED_ID3);
        }
    }

    /**
     * Stores the request first, even when feedAd is null, so the flag always holds the latest
     * wish. Trace: setFeedShow(true) before any load finds isReady false and calls loadFeedAd.
     * onAdReady then calls setFeedShow(true) again, which finds isReady true and calls
     * setVisibility(true). setFeedShow(false) only hides the ad and never starts a load.
     */
    public static void setFeedShow(boolean isShow) {
        mGameMainActivity.mFeedIsShow = isShow;
        if(mGameMainActivity.feedAd != null) {
            Log.i(TAG, "设置feed广告Visibility：" + isShow);
            if(isShow) {
                if(mGameMainActivity.feedAd.isReady()) {
                    mGameMainActivity.feedAd.setVisibility(true);
                } else {
                    GameMainActivity.loadFeedAd();
                }
            } else {
                mGameMainActivity.feedAd.setVisibility(false);
            }
        }
    }

    /**
     * Same show-or-load logic as setFeedShow, applied to feedAd2 and mFeedIsShow2.
     */
    public static void setFeedShow2(boolean isShow) {
        mGameMainActivity.mFeedIsShow2 = isShow;
        if(mGameMainActivity.feedAd2 != null) {
            Log.i(TAG, "设置feed广告Visibility：" + isShow);
            if(isShow) {
                if(mGameMainActivity.feedAd2.isReady()) {
                    mGameMainActivity.feedAd2.setVisibility(true);
                } else {
                    GameMainActivity.loadFeedAd2();
                }
            } else {
                mGameMainActivity.feedAd2.setVisibility(false);
            }
        }
    }

    /**
     * Same show-or-load logic as setFeedShow, applied to feedAd3 and mFeedIsShow3.
     */
    public static void setFeedShow3(boolean isShow) {
        mGameMainActivity.mFeedIsShow3 = isShow;
        if(mGameMainActivity.feedAd3 != null) {
            Log.i(TAG, "设置feed广告Visibility：" + isShow);
            if(isShow) {
                if(mGameMainActivity.feedAd3.isReady()) {
                    mGameMainActivity.feedAd3.setVisibility(true);
                } else {
                    GameMainActivity.loadFeedAd3();
                }
            } else {
                mGameMainActivity.feedAd3.setVisibility(false);
            }
        }
    }

    /**
     * Loads without showing. It does nothing when fullVideoAd has not been created.
     */
    public static void loadFullVideoAd() {
        if(mGameMainActivity.fullVideoAd != null) {
            Log.i(TAG, "加载全屏视频广告---->");
            mGameMainActivity.fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
        }
    }

    /**
     * Shows when ready, otherwise starts a load. Calls less than 3000 ms after the last accepted
     * call are dropped without logging.
     */
    public static void showFullVideoAd() {
        long curTime = System.currentTimeMillis();
        // Trace: the first call finds mFullVideoTime at 0 and passes. A call 2000 ms later fails
        // the test and does nothing. A call 3001 ms after the accepted one passes again.
        boolean isLoad = 0 == mFullVideoTime || (curTime - mFullVideoTime) > 3000;
        if(isLoad) {
            // The timestamp is updated before the null and ready checks. A call that only triggers
            // a load also starts a new 3000 ms window, and a quick retry is ignored.
            mFullVideoTime = curTime;
            if (mGameMainActivity.fullVideoAd != null) {
                if (mGameMainActivity.fullVideoAd.isReady()) {
                    Log.i(TAG, "展示全屏视频广告...");
                    mGameMainActivity.fullVideoAd.showAd(AdConstant.FULLVIDEO_ID);
                } else {
                    Log.i(TAG, "full video ad is not ready");
                    mGameMainActivity.fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
                }
            }
        }
    }

    /**
     * Loads the reward video with REWARDVIDEO_ID. initAd calls it once, and it also works as a
     * manual reload.
     */
    public static void loadRewardVideoAd() {
        if(mGameMainActivity.rewardVideoAd != null) {
            Log.i(TAG, "加载激励视频广告---->");
            mGameMainActivity.rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
        }
    }

    /**
     * Same 3000 ms gate and show-or-load choice as showFullVideoAd, using mRewardVideoTime. The
     * page should expect a call that does nothing while the gate is closed.
     */
    public static void showRewardVideoAd() {
        long curTime = System.currentTimeMillis();
        // Same as the full-video gate: 0 means never called, and otherwise more than 3000 ms must
        // have passed since the last accepted call.
        boolean isLoad = 0 == mRewardVideoTime || (curTime - mRewardVideoTime) > 3000;
        if(isLoad) {
            // Set before the ready check, so a call that only starts a load still closes the gate
            // for 3000 ms.
            mRewardVideoTime = curTime;
            if (mGameMainActivity.rewardVideoAd != null) {
                if (mGameMainActivity.rewardVideoAd.isReady()) {
                    Log.i(TAG, "展示激励视频广告...");
                    mGameMainActivity.rewardVideoAd.showAd(AdConstant.REWARDVIDEO_ID);
                } else {
                    Log.i(TAG, "reward video ad is not ready");
                    mGameMainActivity.rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
                }
            }
        }
    }

    /**
     * Has no time gate. If the ad is not ready, the call only starts a load and shows nothing; a
     * later call is needed to show it.
     */
    public static void showInterstitialAd() {
        if(mGameMainActivity.interstitialAd != null) {
            if(mGameMainActivity.interstitialAd.isReady()) {
                Log.i(TAG, "展示插屏---->");
                mGameMainActivity.interstitialAd.showAd(AdConstant.INTERSTITIAL_ID);
            } else {
                Log.i(TAG, "加载插屏---->");
                mGameMainActivity.interstitialAd.loadAd(AdConstant.INTERSTITIAL_ID);
            }
        }
    }

    /**
     * Same show-or-load choice for the second interstitial slot.
     */
    public static void showInterstitialAd2() {
        if(mGameMainActivity.interstitialAd2 != null) {
            if(mGameMainActivity.interstitialAd2.isReady()) {
                Log.i(TAG, "展示插屏---->");
                mGameMainActivity.interstitialAd2.showAd(AdConstant.INTERSTITIAL_ID2);
            } else {
                Log.i(TAG, "加载插屏---->");
                mGameMainActivity.interstitialAd2.loadAd(AdConstant.INTERSTITIAL_ID2);
            }
        }
    }

    /**
     * Same show-or-load choice for the third interstitial slot.
     */
    public static void showInterstitialAd3() {
        if(mGameMainActivity.interstitialAd3 != null) {
            if(mGameMainActivity.interstitialAd3.isReady()) {
                Log.i(TAG, "展示插屏---->");
                mGameMainActivity.interstitialAd3.showAd(AdConstant.INTERSTITIAL_ID3);
            } else {
                Log.i(TAG, "加载插屏---->");
                mGameMainActivity.interstitialAd3.loadAd(AdConstant.INTERSTITIAL_ID3);
            }
        }
    }

    /**
     * Same show-or-load choice for the fourth interstitial slot.
     */
    public static void showInterstitialAd4() {
        if(mGameMainActivity.interstitialAd4 != null) {
            if(mGameMainActivity.interstitialAd4.isReady()) {
                Log.i(TAG, "展示插屏---->");
                mGameMainActivity.interstitialAd4.showAd(AdConstant.INTERSTITIAL_ID4);
            } else {
                Log.i(TAG, "加载插屏---->");
                mGameMainActivity.interstitialAd4.loadAd(AdConstant.INTERSTITIAL_ID4);
            }
        }
    }

    /**
     * Requests bannerAd through showAd with BANNER_ID. setBannerShow falls back to it when the
     * banner is not ready.
     */
    public static void loadBanner() {
        if(mGameMainActivity.bannerAd != null) {
            Log.i(TAG, "展示banner---->");
            mGameMainActivity.bannerAd.showAd(AdConstant.BANNER_ID);
        }
    }

    /**
     * Records the request, then shows the banner if it is ready, or requests it if not; false only
     * hides it. The onAdReady callback calls this again with the stored flag to finish a pending
     * show.
     */
    public static void setBannerShow(boolean isShow) {
        mGameMainActivity.mBannerIsShow = isShow;
        if(mGameMainActivity.bannerAd != null) {
            Log.i(TAG, "设置banner广告Visibility：" + isShow);
            if(isShow) {
                if(mGameMainActivity.bannerAd.isReady()) {
                    mGameMainActivity.bannerAd.setVisibility(true);
                } else {
                    GameMainActivity.loadBanner();
                }
            } else {
                mGameMainActivity.bannerAd.setVisibility(false);
            }
        }
    }

    /**
     * Requests bannerAd1 through showAd with BANNER_ID2; setBannerShow1 uses it when that banner
     * is not ready.
     */
    public static void loadBanner1() {
        if(mGameMainActivity.bannerAd1 != null) {
            Log.i(TAG, "展示banner---->");
            mGameMainActivity.bannerAd1.showAd(AdConstant.BANNER_ID2);
        }
    }

    /**
     * Same show-or-request logic as setBannerShow, applied to bannerAd1 and mBannerIsShow1.
     */
    public static void setBannerShow1(boolean isShow) {
        mGameMainActivity.mBannerIsShow1 = isShow;
        if(mGameMainActivity.bannerAd1 != null) {
            Log.i(TAG, "设置banner广告Visibility：" + isShow);
            if(isShow) {
                if(mGameMainActivity.bannerAd1.isReady()) {
                    mGameMainActivity.bannerAd1.setVisibility(true);
                } else {
                    GameMainActivity.loadBanner1();
                }
            } else {
                mGameMainActivity.bannerAd1.setVisibility(false);
            }
        }
    }

    /**
     * 加载自渲染广告
     */
    public static void loadInfeedAd() {
        // Requests the infeed ad with INFEED_ID through showAd. It does nothing before initAd has
        // created infeedAd.
        if(mGameMainActivity.infeedAd != null) {
            Log.i(TAG, "展示贴片广告---->");
            mGameMainActivity.infeedAd.showAd(AdConstant.INFEED_ID);
        }
    }

    /**
     * 设置自渲染广告是否显示
     * @param isShow
     */
    public static void setInfeedShow(boolean isShow) {
        // Stored even when infeedAd is null, so a request made early still applies on the next
        // onAdReady.
        mGameMainActivity.mInfeedIsShow = isShow;
        if(mGameMainActivity.infeedAd != null) {
            Log.i(TAG, "设置infeed广告Visibility：" + isShow);
            if(isShow) {
                if(mGameMainActivity.infeedAd.isReady()){
                    mGameMainActivity.infeedAd.setVisibility(true);
                }else{
                    // 未准备好，重新请求广告
                    GameMainActivity.loadInfeedAd();
                }
            }else{
                mGameMainActivity.infeedAd.setVisibility(false);
            }
        }
    }

    /**
     * 支付
     */
    public static void pay() {
        // 支付参数
        PayInfo info = new PayInfo();
        // Each call builds a new order id from the current time and a random suffix, so two quick
        // payments get distinct ids unless both the millisecond and the five-digit suffix match.
        info.setCpOrderId(getOrderIdByTime());  // 订单处理并设置订单号
        // The pay code is a fixed string here, and the SDK receives it as it stands.
        info.setPayCode("test1");
        // Uses the static activity reference, so this requires onCreate to have run.
        HNCUnionSDK.pay(mGameMainActivity, info, new IHNEPayResultListener() {
            @Override
            public void onSuccess(PaymentResultInfo paymentResultInfo) {
                Log.i(TAG, "pay onSuccess " + paymentResultInfo.toString());
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "pay onFailure errMsg=" + errMsg);
            }

            // A cancelled payment is ignored; only success and failure are logged.
            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 获取订单号
     */
    public static String getOrderIdByTime() {
        // This pattern gives a 17-character timestamp: four year digits, then two digits each for
        // month, day, hour, minute and second, then three millisecond digits.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddhhmmssSSS");
        SecureRandom random = new SecureRandom();
        // nextInt() can return any int, so the remainder lies in -99999..99999. Example:
        // -123456789 % 100000 = -56789.
        int i = random.nextInt() % 100000;
        // Negating maps the range to 0..99999. This cannot overflow, since even Integer.MIN_VALUE
        // leaves a remainder of only -83648.
        if (i < 0) {
            i = -i;
        }
        String requestId = simpleDateFormat.format(new Date());
        // %05d left-pads the suffix to five digits, e.g. 42 becomes 00042, so every id is 22
        // characters long.
        requestId = String.format("%s%05d", requestId, i);
        return requestId;
    }

    /**
     * 检测是否存在丢单
     */
    public static void checkMissingOrders() {
        // Asks the SDK for orders that were paid but not yet delivered. Each success callback
        // carries one PaymentResultInfo, and this code only logs it.
        HNCUnionSDK.checkMissingOrders(mGameMainActivity, new IMissingRewardResultListener() {
            @Override
            public void onSuccess(PaymentResultInfo ePMissingRewardInfo) {
                Log.i(TAG, "checkMissingOrders onSuccess " + ePMissingRewardInfo.toString());
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "checkMissingOrders onFailure errMsg=" + errMsg);
            }
        });
    }

    /**
     * 登录
     */
    public static void login() {
        // Starts SDK login with the static activity, which is why onCreate sets mGameMainActivity
        // before calling this.
        HNCUnionSDK.login(mGameMainActivity, new IHNELoginResultListener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(TAG, "login onSuccess ");
                // The success callback may deliver a null UserInfo, so it is checked before
                // toString and the getters.
                if (null != userInfo) {
                    Log.i(TAG, userInfo.toString());
                    if (!TextUtils.isEmpty(userInfo.getUserId())) {
                        String userID = userInfo.getUserId();
                    }
                    if (!TextUtils.isEmpty(userInfo.getUserId())) {
                        String nickName = userInfo.getUserName();
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "login onFailure errMsg=" + errMsg);
            }
        });
    }

    /**
     * 跳转特殊区
     */
    public static void jumpSpecialArea() {
        // Hands control to the SDK with the static activity reference; it needs onCreate to have
        // run.
        HNCUnionSDK.jumpSpecialArea(mGameMainActivity);
    }

    /**
     * 设置数据上传
     */
    public static void reportUserGameInfoData() {
        // Builds the player-info map the SDK expects. The keys name each field, and every value
        // here is an empty string.
        Map<String, Object> gamePlayerInfo = new HashMap<String, Object>();
        gamePlayerInfo.put("roleId", "");   // 角色id
        gamePlayerInfo.put("roleName", "");   // 角色name
        gamePlayerInfo.put("roleLevel", ""); // 角色等级
        gamePlayerInfo.put("areaId", ""); // 区服id
        gamePlayerInfo.put("areaName", ""); // 区服name
        gamePlayerInfo.put("chapter", ""); // 关卡章节信息
        gamePlayerInfo.put("combatValue", ""); // 战斗力
        gamePlayerInfo.put("pointValue", ""); // 积分值
        // Sends the map in a single call; a real caller would fill the values before this point.
        HNCUnionSDK.reportUserGameInfoData(mGameMainActivity, gamePlayerInfo);
    }

    /**
     * 记录event事件
     * @param eventId
     */
    public static void onEvent(String eventId) {
        // Records a bare event id with no attributes or duration.
        HNCUnionSDK.onEvent(mGameMainActivity, eventId);
    }

    /**
     * 记录event事件
     * @param eventId
     */
    public static void onEventObject(String eventId) {
        // Every event sent through this method carries the same single attribute, "ss" mapped to
        // "1", next to the given id.
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("ss", "1");
        HNCUnionSDK.onEventObject(mGameMainActivity, eventId, eventMap);
    }

    /**
     * 记录event事件
     * @param eventId
     * @param duration : 计时长
     */
    public static void onEventValue(String eventId, int duration) {
        Map<String, String> eventMap = new HashMap<>();
        // An empty map is sent, and duration carries its value.
        HNCUnionSDK.onEventValue(mGameMainActivity, eventId, eventMap, duration);
    }

    /**
     * 查询订阅状态
     */
    public static void querySubscriptionStatus() {
        // The list reaches the callback asynchronously. A null list is skipped, and an empty list
        // runs the loop zero times.
        HNCUnionSDK.querySubscriptionStatus(mGameMainActivity, new IHNQuerySubsResultListener() {
            @Override
            public void onSuccess(List<EPSubscriptionInfo> list) {
                if (null != list) {
                    // Reads each subscription's pay code, validity, purchase time and expiry date
                    // in list order.
                    for (int i = 0; i < list.size(); i++) {
                        EPSubscriptionInfo subscriptionInfo = list.get(i);
                        // 计费码
                        subscriptionInfo.getPayCode();
                        // 是否有效
                        subscriptionInfo.isSubsValid();
                        // 购买时间
                        subscriptionInfo.getPurchaseTime();
                        // 过期时间
                        subscriptionInfo.getExpirationDate();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                Log.i(TAG, msg);
            }
        });
    }

    /**
     * 查询订阅记录
     */
    public static void querySubscriptionRecords() {
        // Same flow as querySubscriptionStatus, but for subscription records. There is no validity
        // getter in the loop here.
        HNCUnionSDK.querySubscriptionRecords(mGameMainActivity, new IHNQuerySubsResultListener() {
            @Override
            public void onSuccess(List<EPSubscriptionInfo> list) {
                // A null list is skipped; otherwise every record is visited in order.
                if (null != list) {
                    for (int i = 0; i < list.size(); i++) {
                        EPSubscriptionInfo subscriptionInfo = list.get(i);
                        // 计费码
                        subscriptionInfo.getPayCode();
                        // 购买时间
                        subscriptionInfo.getPurchaseTime();
                        // 过期时间
                        subscriptionInfo.getExpirationDate();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                Log.i(TAG, msg);
            }
        });
    }

    /**
     * Catches the back key before the views see it and routes it through the SDK quit flow.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key's ACTION_DOWN is handled. Its ACTION_UP and every other key event go
        // on to super.dispatchKeyEvent.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Log.i(TAG, "调用退出接口---->");
            HNCUnionSDK.quit(this, new IHNQuitResultListener() {
                @Override
                public void onQuit() {
                    // On confirmed quit, the activity finishes and the process is ended, so no
                    // later lifecycle hook or ad callback runs.
                    finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }

                @Override
                public void onCancel() {
                }
            });
            // Returning true consumes the event, so the default back handling does not run here.
            // Leaving is decided only by the SDK's onQuit.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Forwards to the SDK first, then to each ad that exists. The null checks let the hook run
     * even if initAd has not created an ad yet.
     */
    @Override
    protected void onStart() {
        super.onStart();
        HNCUnionSDK.onStart(this);
        if(bannerAd != null) {
            bannerAd.onStart();
        }
        if(bannerAd1 != null) {
            bannerAd1.onStart();
        }
        if(interstitialAd != null) {
            interstitialAd.onStart();
        }
        if(interstitialAd2 != null) {
            interstitialAd2.onStart();
        }
        if(interstitialAd3 != null) {
            interstitialAd3.onStart();
        }
        if(interstitialAd4 != null) {
            interstitialAd4.onStart();
        }
        if(rewardVideoAd != null) {
            rewardVideoAd.onStart();
        }
        if(fullVideoAd != null) {
            fullVideoAd.onStart();
        }
        if(feedAd != null) {
            feedAd.onStart();
        }
        if(feedAd2 != null) {
            feedAd2.onStart();
        }
        if(feedAd3 != null) {
            feedAd3.onStart();
        }
        if(infeedAd != null) {
            infeedAd.onStart();
        }
    }

    /**
     * Same forwarding order as onStart, with the SDK first and then every non-null ad.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        HNCUnionSDK.onRestart(this);
        if(bannerAd != null) {
            bannerAd.onRestart();
        }
        if(bannerAd1 != null) {
            bannerAd1.onRestart();
        }
        if(interstitialAd != null) {
            interstitialAd.onRestart();
        }
        if(interstitialAd2 != null) {
            interstitialAd2.onRestart();
        }
        if(interstitialAd3 != null) {
            interstitialAd3.onRestart();
        }
        if(interstitialAd4 != null) {
            interstitialAd4.onRestart();
        }
        if(rewardVideoAd != null) {
            rewardVideoAd.onRestart();
        }
        if(fullVideoAd != null) {
            fullVideoAd.onRestart();
        }
        if(feedAd != null) {
            feedAd.onRestart();
        }
        if(feedAd2 != null) {
            feedAd2.onRestart();
        }
        if(feedAd3 != null) {
            feedAd3.onRestart();
        }
        if(infeedAd != null) {
            infeedAd.onRestart();
        }
    }

    /**
     * Resume is forwarded to the SDK and then to each non-null ad, in the same order as the other
     * hooks.
     */
    @Override
    protected void onResume() {
        super.onResume();
        HNCUnionSDK.onResume(this);
        if(bannerAd != null) {
            bannerAd.onResume();
        }
        if(bannerAd1 != null) {
            bannerAd1.onResume();
        }
        if(interstitialAd != null) {
            interstitialAd.onResume();
        }
        if(interstitialAd2 != null) {
            interstitialAd2.onResume();
        }
        if(interstitialAd3 != null) {
            interstitialAd3.onResume();
        }
        if(interstitialAd4 != null) {
            interstitialAd4.onResume();
        }
        if(rewardVideoAd != null) {
            rewardVideoAd.onResume();
        }
        if(fullVideoAd != null) {
            fullVideoAd.onResume();
        }
        if(feedAd != null) {
            feedAd.onResume();
        }
        if(feedAd2 != null) {
            feedAd2.onResume();
        }
        if(feedAd3 != null) {
            feedAd3.onResume();
        }
        if(infeedAd != null) {
            infeedAd.onResume();
        }
    }

    /**
     * super.onPause runs first, then the SDK, then each non-null ad.
     */
    @Override
    protected void onPause() {
        super.onPause();
        HNCUnionSDK.onPause(this);
        if(bannerAd != null) {
            bannerAd.onPause();
        }
        if(bannerAd1 != null) {
            bannerAd1.onPause();
        }
        if(interstitialAd != null) {
            interstitialAd.onPause();
        }
        if(interstitialAd2 != null) {
            interstitialAd2.onPause();
        }
        if(interstitialAd3 != null) {
            interstitialAd3.onPause();
        }
        if(interstitialAd4 != null) {
            interstitialAd4.onPause();
        }
        if(rewardVideoAd != null) {
            rewardVideoAd.onPause();
        }
        if(fullVideoAd != null) {
            fullVideoAd.onPause();
        }
        if(feedAd != null) {
            feedAd.onPause();
        }
        if(feedAd2 != null) {
            feedAd2.onPause();
        }
        if(feedAd3 != null) {
            feedAd3.onPause();
        }
        if(infeedAd != null) {
            infeedAd.onPause();
        }
    }

    /**
     * Stop is forwarded in the same order: SDK first, then every existing ad.
     */
    @Override
    protected void onStop() {
        super.onStop();
        HNCUnionSDK.onStop(this);
        if(bannerAd != null) {
            bannerAd.onStop();
        }
        if(bannerAd1 != null) {
            bannerAd1.onStop();
        }
        if(interstitialAd != null) {
            interstitialAd.onStop();
        }
        if(interstitialAd2 != null) {
            interstitialAd2.onStop();
        }
        if(interstitialAd3 != null) {
            interstitialAd3.onStop();
        }
        if(interstitialAd4 != null) {
            interstitialAd4.onStop();
        }
        if(rewardVideoAd != null) {
            rewardVideoAd.onStop();
        }
        if(fullVideoAd != null) {
            fullVideoAd.onStop();
        }
        if(feedAd != null) {
            feedAd.onStop();
        }
        if(feedAd2 != null) {
            feedAd2.onStop();
        }
        if(feedAd3 != null) {
            feedAd3.onStop();
        }
        if(infeedAd != null) {
            infeedAd.onStop();
        }
    }

    /**
     * The SDK and every ad are destroyed before super.onDestroy, so they are released while the
     * activity is still within its destroy call.
     */
    @Override
    protected void onDestroy() {
        HNCUnionSDK.onDestroy(this);
        if(bannerAd != null) {
            bannerAd.onDestroy();
        }
        if(bannerAd1 != null) {
            bannerAd1.onDestroy();
        }
        if(interstitialAd != null) {
            interstitialAd.onDestroy();
        }
        if(interstitialAd2 != null) {
            interstitialAd2.onDestroy();
        }
        if(interstitialAd3 != null) {
            interstitialAd3.onDestroy();
        }
        if(interstitialAd4 != null) {
            interstitialAd4.onDestroy();
        }
        if(rewardVideoAd != null) {
            rewardVideoAd.onDestroy();
        }
        if(fullVideoAd != null) {
            fullVideoAd.onDestroy();
        }
        if(feedAd != null) {
            feedAd.onDestroy();
        }
        if(feedAd2 != null) {
            feedAd2.onDestroy();
        }
        if(feedAd3 != null) {
            feedAd3.onDestroy();
        }
        if(infeedAd != null) {
            infeedAd.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * The new intent goes to the SDK and to each non-null ad, after super has handled it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        HNCUnionSDK.onNewIntent(this, intent);
        if(bannerAd != null) {
            bannerAd.onNewIntent(intent);
        }
        if(bannerAd1 != null) {
            bannerAd1.onNewIntent(intent);
        }
        if(interstitialAd != null) {
            interstitialAd.onNewIntent(intent);
        }
        if(interstitialAd2 != null) {
            interstitialAd2.onNewIntent(intent);
        }
        if(interstitialAd3 != null) {
            interstitialAd3.onNewIntent(intent);
        }
        if(interstitialAd4 != null) {
            interstitialAd4.onNewIntent(intent);
        }
        if(rewardVideoAd != null) {
            rewardVideoAd.onNewIntent(intent);
        }
        if(fullVideoAd != null) {
            fullVideoAd.onNewIntent(intent);
        }
        if(feedAd != null) {
            feedAd.onNewIntent(intent);
        }
        if(feedAd2 != null) {
            feedAd2.onNewIntent(intent);
        }
        if(feedAd3 != null) {
            feedAd3.onNewIntent(intent);
        }
        if(infeedAd != null) {
            infeedAd.onNewIntent(intent);
        }
    }

    /**
     * The state bundle is offered to each existing ad after super has written the activity's own
     * state. All of them write into the same outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(bannerAd != null) {
            bannerAd.onSaveInstanceState(outState);
        }
        if(bannerAd1 != null) {
            bannerAd1.onSaveInstanceState(outState);
        }
        if(interstitialAd != null) {
            interstitialAd.onSaveInstanceState(outState);
        }
        if(interstitialAd2 != null) {
            interstitialAd2.onSaveInstanceState(outState);
        }
        if(interstitialAd3 != null) {
            interstitialAd3.onSaveInstanceState(outState);
        }
        if(interstitialAd4 != null) {
            interstitialAd4.onSaveInstanceState(outState);
        }
        if(rewardVideoAd != null) {
            rewardVideoAd.onSaveInstanceState(outState);
        }
        if(fullVideoAd != null) {
            fullVideoAd.onSaveInstanceState(outState);
        }
        if(feedAd != null) {
            feedAd.onSaveInstanceState(outState);
        }
        if(feedAd2 != null) {
            feedAd2.onSaveInstanceState(outState);
        }
        if(feedAd3 != null) {
            feedAd3.onSaveInstanceState(outState);
        }
        if(infeedAd != null) {
            infeedAd.onSaveInstanceState(outState);
        }
    }

    /**
     * A configuration change is passed to the SDK and each existing ad. The activity itself is not
     * recreated here, since this hook is running.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        HNCUnionSDK.onConfigurationChanged(this, newConfig);
        if(bannerAd != null) {
            bannerAd.onConfigurationChanged(newConfig);
        }
        if(bannerAd1 != null) {
            bannerAd1.onConfigurationChanged(newConfig);
        }
        if(interstitialAd != null) {
            interstitialAd.onConfigurationChanged(newConfig);
        }
        if(interstitialAd2 != null) {
            interstitialAd2.onConfigurationChanged(newConfig);
        }
        if(interstitialAd3 != null) {
            interstitialAd3.onConfigurationChanged(newConfig);
        }
        if(interstitialAd4 != null) {
            interstitialAd4.onConfigurationChanged(newConfig);
        }
        if(rewardVideoAd != null) {
            rewardVideoAd.onConfigurationChanged(newConfig);
        }
        if(fullVideoAd != null) {
            fullVideoAd.onConfigurationChanged(newConfig);
        }
        if(feedAd != null) {
            feedAd.onConfigurationChanged(newConfig);
        }
        if(feedAd2 != null) {
            feedAd2.onConfigurationChanged(newConfig);
        }
        if(feedAd3 != null) {
            feedAd3.onConfigurationChanged(newConfig);
        }
        if(infeedAd != null) {
            infeedAd.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Results from activities started by the SDK are forwarded only to HNCUnionSDK, not to the ad
     * objects.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        HNCUnionSDK.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Permission results are forwarded only to HNCUnionSDK, after super has seen them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        HNCUnionSDK.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Reads a manifest meta-data value as a string. It returns "" when context is null, keyName is
     * empty, or lookup throws. It returns defaultValue when the key is absent or maps to an empty
     * string. Non-string values such as numbers or booleans come back through String.valueOf.
     */
    public static String getMetaDataFromApplication(Context context, String keyName, String defaultValue) {
        // Any path that does not reach an assignment below returns this empty string.
        String rlt = "";
        if (null != context && !TextUtils.isEmpty(keyName)) {
            ApplicationInfo appInfo = null;
            Object valueObj = null;
            try {
                appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (null != appInfo) {
                    // The value is read as a plain Object, because manifest meta-data can hold
                    // strings, numbers or booleans.
                    valueObj = appInfo.metaData.get(keyName);
                    if (null == valueObj) {
                        rlt = defaultValue;
                    } else if (valueObj instanceof String) {
                        String tmpRlt = (String) valueObj;
                        // An empty string counts as absent. Example: a key declared with an empty
                        // value returns defaultValue, not "".
                        if (tmpRlt.isEmpty()) {
                            rlt = defaultValue;
                        } else {
                            rlt = String.valueOf(valueObj);
                        }
                    } else {
                        // Example: an integer meta-data value of 5 comes back as "5".
                        rlt = String.valueOf(valueObj);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rlt;
    }

    /**
     * Bridge object assigned in webview() and exposed to the page under the name JavaToJs. The
     * reward-video callbacks send codes through it, so it must be set before those callbacks fire.
     */
    public static JavaToJs j2j;
    /**
     * Set as the first step of onCreate, and every later onCreate overwrites it. The static
     * helpers dereference it, so calling them earlier throws a NullPointerException.
     */
    public static GameMainActivity mGameMainActivity;
    /**
     * Configures the layout's WebView, loads the bundled index page, keeps all navigation inside
     * the view and registers the JavaToJs bridge.
     */
    public void webview() {
        WebView wv = findViewById(R.id.wv); //实例化webview对象
        WebSettings webSettings = wv.getSettings();
        // JavaScript must be on for the page to run at all and to call the JavaToJs bridge.
        webSettings.setJavaScriptEnabled(true);
        // Enables DOM storage, which gives the page localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许JS自动打开窗口
        try {
                //让js代码内可以跨域访问
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Class<?> clazz = wv.getSettings().getClass();
                Method method = clazz.getMethod(
                        "setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(wv.getSettings(), true);
                }
            }else{
                // Uses the static activity, which onCreate has already set before calling
                // webview().
                Toast.makeText(mGameMainActivity,"sdk版本太低",Toast.LENGTH_LONG).show();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

            wv.loadUrl("file:///android_asset/web/index.html");

        //设置Web视图
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning super's result, which is false, keeps every link the page opens inside
                // this WebView instead of passing it to another app.
                return super.shouldOverrideUrlLoading(view,request);
            }
        });

        // Creates the bridge, stores it in the static j2j and exposes it to the page's script as
        // JavaToJs in a single step.
        wv.addJavascriptInterface(j2j = new JavaToJs(),"JavaToJs");
        // Publishes the configured view through the static field only after setup has finished.
        GameMainActivity.webview = wv;
    }
}
