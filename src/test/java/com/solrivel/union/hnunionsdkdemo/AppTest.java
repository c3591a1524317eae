/*
 * Checks the app as it starts. For the splash, it covers full-screen mode, the ad sequence and the
 * hand-off to the main screen. For the main screen, it covers the page, the bridge, preloaded ads
 * and startup SDK calls. It also checks how meta-data is read, changing the package's meta-data
 * through Robolectric's package manager shadow.
 */
package com.solrivel.union.hnunionsdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.yh.tpjsd.mmy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void splashShowsItsAdThenOpensTheMainScreen() throws Exception {
        GameSplashActivity splash = Robolectric.buildActivity(GameSplashActivity.class).setup().get();
        // The decor view must carry the immersive-sticky flag, so the splash hides the system
        // bars.
        assertTrue((splash.getWindow().getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0);
        Intent next = AppStart.runOut(splash);
        assertEquals(GameMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(Game.logs("HNAdSDK").contains("showSplash " + AdConstant.SPLASH_ID));
        // The splash's own log must hold exactly these three events, in this order, and nothing
        // else.
        assertEquals("splash onAdReady\nsplash onAdShow\nsplash onAdDismissed\n",
                Game.logs(GameSplashActivity.class.getSimpleName()));
    }

    @Test
    public void mainScreenLoadsThePageWithTheBridgeAndTheAds() throws Exception {
        GameMainActivity activity = Game.startMain();
        WebView wv = activity.findViewById(R.id.wv);
        assertSame(wv, GameMainActivity.webview);
        assertEquals("file:///android_asset/web/index.html", shadowOf(wv).getLastLoadedUrl());
        // The bridge registered under the name the page uses, JavaToJs, must be the same object as
        // the static j2j.
        assertSame(GameMainActivity.j2j, shadowOf(wv).getJavascriptInterface("JavaToJs"));
        try (InputStream page = activity.getAssets().open("web/index.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("function onJavaSend"));
        }
        // Full-screen ads must be loaded by the time the activity resumes, while the view ads only
        // need to exist.
        assertTrue(activity.interstitialAd.isReady() && activity.interstitialAd2.isReady()
                && activity.interstitialAd3.isReady() && activity.interstitialAd4.isReady()
                && activity.rewardVideoAd.isReady() && activity.fullVideoAd.isReady());
        assertTrue(activity.bannerAd != null && activity.bannerAd1 != null && activity.feedAd != null
                && activity.feedAd2 != null && activity.feedAd3 != null && activity.infeedAd != null);
        String sdk = Game.logs("HNCUnionSDK");
        // Startup must reach the union SDK's activity-create hook, a custom-data request and a
        // login.
        assertTrue(sdk.contains("onMainActivityCreate") && sdk.contains("requestCustomData") && sdk.contains("login"));
    }

    @Test
    public void metaDataGivesTheValueOrTheDefault() {
        Context context = RuntimeEnvironment.getApplication();
        // With no meta-data set, the test expects an empty string, not the default.
        assertEquals("", GameMainActivity.getMetaDataFromApplication(context, "channel", "none"));
        Bundle metaData = new Bundle();
        metaData.putString("channel", "store");
        metaData.putString("empty", "");
        metaData.putInt("version", 7);
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData = metaData;
        assertEquals("store", GameMainActivity.getMetaDataFromApplication(context, "channel", "none"));
        // An int value comes back as its text: 7 gives "7".
        assertEquals("7", GameMainActivity.getMetaDataFromApplication(context, "version", "none"));
        assertEquals("none", GameMainActivity.getMetaDataFromApplication(context, "absent", "none"));
        // A present but empty value falls back to the default, while an empty key gives an empty
        // string.
        assertEquals("none", GameMainActivity.getMetaDataFromApplication(context, "empty", "none"));
        assertEquals("", GameMainActivity.getMetaDataFromApplication(context, "", "none"));
    }
}
