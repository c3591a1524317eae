/*
 * Gives the page one Java method per game action. Each annotated method wraps a static
 * GameMainActivity call in a job and posts it to the UI thread. send goes the other way and runs a
 * script in the shared static webview. Both paths read static fields of GameMainActivity, so that
 * activity and its webview must exist before the page calls in.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.webkit.JavascriptInterface;

/**
 * The page's window.JavaToJs. Each call of the page comes on a WebView thread and is passed on to
 * GameMainActivity's static job on the UI thread; send hands a code back to the page's onJavaSend.
 */
public class JavaToJs {

    /**
     * runOnUiThread runs the job at once when already on the UI thread and otherwise queues it, so
     * a call from the page returns before its job has run.
     */
    private static void onUiThread(Runnable job) {
        GameMainActivity.mGameMainActivity.runOnUiThread(job);
    }

    public void send(final int code) {
        onUiThread(() -> GameMainActivity.webview.evaluateJavascript("onJavaSend(" + code + ")", null));
    }

    @JavascriptInterface
    public void showRewardVideoAd() {
        onUiThread(GameMainActivity::showRewardVideoAd);
    }

    @JavascriptInterface
    public void showFullVideoAd() {
        onUiThread(GameMainActivity::showFullVideoAd);
    }

    @JavascriptInterface
    public void showInterstitialAd() {
        onUiThread(GameMainActivity::showInterstitialAd);
    }

    @JavascriptInterface
    public void showInterstitialAd2() {
        onUiThread(GameMainActivity::showInterstitialAd2);
    }

    @JavascriptInterface
    public void showInterstitialAd3() {
        onUiThread(GameMainActivity::showInterstitialAd3);
    }

    @JavascriptInterface
    public void showInterstitialAd4() {
        onUiThread(GameMainActivity::showInterstitialAd4);
    }

    @JavascriptInterface
    public void setBannerShow(final boolean isShow) {
        onUiThread(() -> GameMainActivity.setBannerShow(isShow));
    }

    @JavascriptInterface
    public void setBannerShow1(final boolean isShow) {
        onUiThread(() -> GameMainActivity.setBannerShow1(isShow));
    }

    @JavascriptInterface
    public void setFeedShow(final boolean isShow) {
        onUiThread(() -> GameMainActivity.setFeedShow(isShow));
    }

    @JavascriptInterface
    public void setFeedShow2(final boolean isShow) {
        onUiThread(() -> GameMainActivity.setFeedShow2(isShow));
    }

    @JavascriptInterface
    public void setFeedShow3(final boolean isShow) {
        onUiThread(() -> GameMainActivity.setFeedShow3(isShow));
    }

    @JavascriptInterface
    public void setInfeedShow(final boolean isShow) {
        onUiThread(() -> GameMainActivity.setInfeedShow(isShow));
    }

    @JavascriptInterface
    public void pay() {
        onUiThread(GameMainActivity::pay);
    }

    @JavascriptInterface
    public void checkMissingOrders() {
        onUiThread(GameMainActivity::checkMissingOrders);
    }

    @JavascriptInterface
    public void login() {
        onUiThread(GameMainActivity::login);
    }

    @JavascriptInterface
    public void jumpSpecialArea() {
        onUiThread(GameMainActivity::jumpSpecialArea);
    }

    @JavascriptInterface
    public void reportUserGameInfoData() {
        onUiThread(GameMainActivity::reportUserGameInfoData);
    }

    @JavascriptInterface
    public void onEvent(final String eventId) {
        onUiThread(() -> GameMainActivity.onEvent(eventId));
    }

    @JavascriptInterface
    public void onEventObject(final String eventId) {
        onUiThread(() -> GameMainActivity.onEventObject(eventId));
    }

    @JavascriptInterface
    public void onEventValue(final String eventId, final int duration) {
        // eventId and duration go through unchanged; nothing here checks for a null id or a
        // negative duration.
        onUiThread(() -> GameMainActivity.onEventValue(eventId, duration));
    }

    @JavascriptInterface
    public void querySubscriptionStatus() {
        onUiThread(GameMainActivity::querySubscriptionStatus);
    }

    @JavascriptInterface
    public void querySubscriptionRecords() {
        onUiThread(GameMainActivity::querySubscriptionRecords);
    }
}
