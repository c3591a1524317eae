// Stand-in for the ad SDK, which can't be had here (see README.md).
package com.hn.union.ad.sdk.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import org.json.JSONObject;

/**
 * The ad SDK's platform adapter interface. HNAd loads
 * an adapter by class name and hands it the ad's calls.
 */
public interface IHNAd {
    void show(Activity activity, ViewGroup container, String adId, JSONObject showParam, IHNAdListener adListener);

    void load(Activity activity, ViewGroup container, String posId, JSONObject extraInfo, IHNAdListener adListener);

    boolean isReady();

    void setVisibility(boolean visible);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onRestart(Activity activity);

    void onStart(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onConfigurationChanged(Activity activity, Configuration newConfig);

    void onSaveInstanceState(Activity activity, Bundle outState);

    void entryAdScenario(String scenarioId);
}
