/*
 * Checks the bridge as the page uses it. Every public method except send must be exposed to
 * JavaScript. Calls made from another thread must take effect only once the main looper runs the
 * jobs they posted.
 */
package com.solrivel.union.hnunionsdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.JavascriptInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Game.RecordingWebView.class)
public class BridgeTest {

    @Test
    public void pageCallsReachTheirJobsOnTheUiThreadAndSendReachesThePage() throws Exception {
        GameMainActivity.mRewardVideoTime = 0;
        GameMainActivity activity = Game.startMain();
        Game.RecordingWebView.scripts.clear();
        JavaToJs bridge = (JavaToJs) shadowOf(GameMainActivity.webview).getJavascriptInterface("JavaToJs");
        for (Method method : JavaToJs.class.getDeclaredMethods()) {
            if (Modifier.isPublic(method.getModifiers()) && !method.getName().equals("send")) {
                assertNotNull(method.getName(), method.getAnnotation(JavascriptInterface.class));
            }
        }
        // This thread plays the part of the WebView thread that the page's calls arrive on.
        Thread page = new Thread(() -> {
            bridge.setBannerShow1(true);
            bridge.onEventValue("level_time", 30);
            bridge.showRewardVideoAd();
        });
        page.start();
        page.join();
        // The job is only queued so far, so the flag is still false until the looper runs.
        assertFalse(activity.mBannerIsShow1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.mBannerIsShow1);
        assertTrue(Game.logs("HNCUnionSDK").contains("onEventValue level_time {} 30"));
        // The reward video's 11 and 10 reach the page only through send, after the queued show has
        // run.
        assertEquals(Arrays.asList("onJavaSend(11)", "onJavaSend(10)"), Game.RecordingWebView.scripts);
    }
}
