/*
 * Drives the main activity's ad calls on the test thread. The results are checked through the
 * activity's log lines, the scripts RecordingWebView records and the ad views in the content view.
 * The last test instead runs a second activity through its whole life and compares how often each
 * ad type logs each lifecycle callback.
 */
package com.solrivel.union.hnunionsdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.hn.union.ad.sdk.api.HNAd;
import com.ss.union.game.sdk.v.ad.VGameAd;
import com.ss.union.game.sdk.v.ad.callback.IAdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Game.RecordingWebView.class)
public class AdsTest {
    private static final String MAIN = GameMainActivity.TAG;
    private GameMainActivity activity;

    @Before
    public void startMain() {
        // These show times are static and outlive a test, so without the reset a show from the
        // previous test could fall inside the three-second window and be ignored.
        GameMainActivity.mRewardVideoTime = 0;
        GameMainActivity.mFullVideoTime = 0;
        activity = Game.startMain();
        // The list is static, so clearing it after the start drops both earlier tests' scripts and
        // any the start itself ran.
        Game.RecordingWebView.scripts.clear();
    }

    @Test
    public void rewardVideoRewardsThePageThenClosesAndLoadsAgain() {
        GameMainActivity.showRewardVideoAd();
        // A rewarded play sends 11 and then, on close, 10. The two onAdReady lines are the load at
        // start and the reload after the close.
        assertEquals(Arrays.asList("onJavaSend(11)", "onJavaSend(10)"), Game.RecordingWebView.scripts);
        assertEquals(2, Game.count(Game.logs(MAIN), "rewardVideo onAdReady"));
        // The ad loaded after the close plays again once the debounce is over.
        GameMainActivity.mRewardVideoTime -= 3001;
        GameMainActivity.showRewardVideoAd();
        assertEquals(4, Game.RecordingWebView.scripts.size());
    }

    @Test
    public void rewardVideoPlayErrorClosesWithNoReward() {
        // Uses the game ad service directly first. Per the test's name, this makes the next reward
        // video fail to play, and the page then gets the close code 10 alone.
        VGameAd.getAdService().showAd(0, new IAdListener() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onSuccess(int adType) {
            }
        });
        GameMainActivity.showRewardVideoAd();
        assertEquals(Arrays.asList("onJavaSend(10)"), Game.RecordingWebView.scripts);
    }

    @Test
    public void videosIgnoreCallsWithinThreeSeconds() {
        GameMainActivity.showRewardVideoAd();
        GameMainActivity.showRewardVideoAd();
        assertEquals(2, Game.RecordingWebView.scripts.size());
        GameMainActivity.showFullVideoAd();
        GameMainActivity.showFullVideoAd();
        assertEquals(1, Game.count(Game.logs(MAIN), "fullVideo onAdShow"));
    }

    @Test
    public void fullVideoShowsClosesAndLoadsAgain() {
        GameMainActivity.showFullVideoAd();
        assertEquals(1, Game.count(Game.logs(MAIN), "fullVideo onAdDismissed"));
        // One load at start plus one after the dismiss gives 2 onAdReady lines.
        assertEquals(2, Game.count(Game.logs(MAIN), "fullVideo onAdReady"));
        assertTrue(activity.fullVideoAd.isReady());
    }

    @Test
    public void eachInterstitialShowsClosesAndLoadsAgain() {
        List<Runnable> shows = Arrays.asList(GameMainActivity::showInterstitialAd,
                GameMainActivity::showInterstitialAd2, GameMainActivity::showInterstitialAd3,
                GameMainActivity::showInterstitialAd4);
        for (int i = 0; i < shows.size(); i++) {
            shows.get(i).run();
            // Logs accumulate across the loop, so after show i the dismiss count is i + 1.
            assertEquals(i + 1, Game.count(Game.logs(MAIN), "interstitial onAdDismissed"));
        }
        // Four loads at start and four reloads after the dismisses give 8.
        assertEquals(8, Game.count(Game.logs(MAIN), "interstitial onAdReady"));
        assertTrue(activity.interstitialAd.isReady() && activity.interstitialAd4.isReady());
    }

    @Test
    public void eachBannerKeepsItsOwnFlag() {
        GameMainActivity.setBannerShow1(true);
        assertTrue(activity.mBannerIsShow1);
        assertFalse(activity.mBannerIsShow);
        assertEquals(View.VISIBLE, Game.adView(activity, activity.bannerAd1).getVisibility());
        // An ad that was never shown has no view yet, since HNAd creates its view on the first
        // setVisibility.
        assertNull(Game.adView(activity, activity.bannerAd));

        GameMainActivity.setBannerShow(true);
        GameMainActivity.setBannerShow1(false);
        assertEquals(View.GONE, Game.adView(activity, activity.bannerAd1).getVisibility());
        assertEquals(View.VISIBLE, Game.adView(activity, activity.bannerAd).getVisibility());
        assertTrue(activity.mBannerIsShow);

        // The tap runs HNAd's click listener, which hides the view and calls onAdDismissed; the
        // activity's listener then clears this banner's flag.
        Game.adView(activity, activity.bannerAd).performClick();
        assertFalse(activity.mBannerIsShow);
        assertEquals(View.GONE, Game.adView(activity, activity.bannerAd).getVisibility());
    }

    @Test
    public void feedsShowAndHide() {
        GameMainActivity.setFeedShow2(true);
        assertNull(Game.adView(activity, activity.feedAd));
        GameMainActivity.setFeedShow(true);
        GameMainActivity.setFeedShow3(true);
        assertTrue(activity.mFeedIsShow && activity.mFeedIsShow2 && activity.mFeedIsShow3);
        for (HNAd feed : Arrays.asList(activity.feedAd, activity.feedAd2, activity.feedAd3)) {
            assertEquals(View.VISIBLE, Game.adView(activity, feed).getVisibility());
        }
        GameMainActivity.setFeedShow3(false);
        assertEquals(View.GONE, Game.adView(activity, activity.feedAd3).getVisibility());
        Game.adView(activity, activity.feedAd2).performClick();
        assertFalse(activity.mFeedIsShow2);
        assertTrue(activity.mFeedIsShow);
    }

    @Test
    public void infeedShowsHidesAndForgetsADismiss() {
        GameMainActivity.setInfeedShow(true);
        View infeed = Game.adView(activity, activity.infeedAd);
        assertEquals(View.VISIBLE, infeed.getVisibility());
        infeed.performClick();
        assertFalse(activity.mInfeedIsShow);
        GameMainActivity.setInfeedShow(true);
        GameMainActivity.setInfeedShow(false);
        // HNAd keeps one view per ad, so the view fetched before the tap is the same one checked
        // here after the show and the hide.
        assertEquals(View.GONE, infeed.getVisibility());
        assertFalse(activity.mInfeedIsShow);
    }

    @Test
    public void lifecycleReachesTheSdkTheAdsAndTheAdapter() {
        ActivityController<GameMainActivity> controller = Robolectric.buildActivity(GameMainActivity.class).setup();
        GameMainActivity main = controller.get();
        Configuration landscape = new Configuration(main.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.newIntent(new Intent()).configurationChange(landscape).pause()
                .saveInstanceState(new Bundle()).stop().restart().start().resume();
        main.onActivityResult(7, 0, null);
        main.onRequestPermissionsResult(1, new String[] {"p"}, new int[] {0});
        controller.pause().stop().destroy();
        String sdk = Game.logs("HNCUnionSDK");
        // Counts are compared as ratios to the reward video's count. The activity from startMain
        // also logs onStart and onResume for its own ads, and these ratios absorb that.
        List<String> ads = Arrays.asList(Game.logs("HNAdSDK").split("\n"));
        for (String callback : Arrays.asList("onStart", "onRestart", "onResume", "onPause", "onStop",
                "onDestroy", "onNewIntent", "onConfigurationChanged", "onSaveInstanceState")) {
            // onSaveInstanceState is the only callback not required in the union SDK's log.
            assertTrue(callback, callback.equals("onSaveInstanceState") || sdk.contains(callback));
            // Each created ad hears each callback: 2 banners, 4 interstitials, 3 feeds, 1 of each other.
            int times = Collections.frequency(ads, "REWARDVIDEO " + callback + " -> com.hn.union.momoyuad.RewardVideo");
            assertTrue(callback, times > 0);
            // Collections.frequency counts whole lines, so each line must equal the type and
            // callback exactly, with no suffix.
            assertEquals(callback, 2 * times, Collections.frequency(ads, "BANNER " + callback));
            assertEquals(callback, 4 * times, Collections.frequency(ads, "INTERSTITIAL " + callback));
            assertEquals(callback, 3 * times, Collections.frequency(ads, "FEED " + callback));
        }
        assertTrue(sdk.contains("onActivityResult 7 0") && sdk.contains("onRequestPermissionsResult 1 [p] [0]"));
    }
}
