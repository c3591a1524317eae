// Stand-in for the ad SDK, which can't be had here (see README.md).
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.platform.IHNAd;
import com.hn.union.ad.sdk.platform.IHNAdListener;

import org.json.JSONObject;

/**
 * The ad SDK's ad. Ads fill at once. Interstitials and
 * full-screen videos show and then close; banners, feeds and infeeds show a plain view, tagged with
 * this ad, that stays until hidden, and a tap on it dismisses it. Reward videos are handed to the
 * platform adapter, loaded by class name as the SDK loads adapters.
 */
public class HNAd {
    /**
     * Imitates an ad object in the manner of the header comment. For the reward-video type it
     * builds the adapter class named in REWARD_VIDEO_ADAPTER by reflection, throwing
     * IllegalStateException if that class cannot be made. It then passes load, show, readiness,
     * visibility and lifecycle calls on to that adapter, along with the activity's content view.
     * For other types, loadAd marks the ad ready at once, and showAd loads first when the ad is
     * not ready. Banner-like types add a bottom text view on first use.
     */
    private static final String REWARD_VIDEO_ADAPTER = "com.hn.union.momoyuad.RewardVideo";

    private final Activity mActivity;
    private final IHNAdListener mListener;
    private final HNAdType mType;
    private final IHNAd mAdapter;
    private boolean mReady;
    private TextView mView;

    public HNAd(Activity activity, IHNAdListener listener, HNAdType type) {
        mActivity = activity;
        mListener = listener;
        mType = type;
        mAdapter = type == HNAdType.REWARDVIDEO ? loadAdapter(REWARD_VIDEO_ADAPTER) : null;
    }

    private static IHNAd loadAdapter(String className) {
        try {
            return (IHNAd) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no ad adapter " + className, e);
        }
    }

    private ViewGroup container() {
        return mActivity.findViewById(android.R.id.content);
    }

    public void loadAd(String adId) {
        Ut.logD(mType + " loadAd " + adId);
        if (mAdapter != null) {
            mAdapter.load(mActivity, container(), adId, new JSONObject(), mListener);
            return;
        }
        mReady = true;
        mListener.onAdReady();
    }

    public void showAd(String adId) {
        if (!isReady()) {
            loadAd(adId);
        }
        Ut.logD(mType + " showAd " + adId);
        if (mAdapter != null) {
            mAdapter.show(mActivity, container(), adId, new JSONObject(), mListener);
        } else if (mType == HNAdType.INTERSTITIAL || mType == HNAdType.FULLVIDEO) {
            mListener.onAdShow();
            mReady = false;
            mListener.onAdDismissed();
        } else {
            setVisibility(true);
            mListener.onAdShow();
        }
    }

    public boolean isReady() {
        return mAdapter != null ? mAdapter.isReady() : mReady;
    }

    public void setVisibility(boolean visible) {
        Ut.logD(mType + " setVisibility " + visible);
        if (mAdapter != null) {
            mAdapter.setVisibility(visible);
            return;
        }
        if (mView == null) {
            mView = new TextView(mActivity);
            mView.setText(mType + " ad");
            mView.setTextColor(Color.WHITE);
            mView.setBackgroundColor(Color.rgb(0x8E, 0x24, 0xAA));
            mView.setTag(this);
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mView.setVisibility(View.GONE);
                    mListener.onAdDismissed();
                }
            });
            mActivity.addContentView(mView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        mView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void lifecycle(String callback) {
        Ut.logD(mType + " " + callback + (mAdapter != null ? " -> " + REWARD_VIDEO_ADAPTER : ""));
    }

    public void onStart() {
        lifecycle("onStart");
        if (mAdapter != null) {
            mAdapter.onStart(mActivity);
        }
    }

    public void onRestart() {
        lifecycle("onRestart");
        if (mAdapter != null) {
            mAdapter.onRestart(mActivity);
        }
    }

    public void onResume() {
        lifecycle("onResume");
        if (mAdapter != null) {
            mAdapter.onResume(mActivity);
        }
    }

    public void onPause() {
        lifecycle("onPause");
        if (mAdapter != null) {
            mAdapter.onPause(mActivity);
        }
    }

    public void onStop() {
        lifecycle("onStop");
        if (mAdapter != null) {
            mAdapter.onStop(mActivity);
        }
    }

    public void onDestroy() {
        lifecycle("onDestroy");
        if (mAdapter != null) {
            mAdapter.onDestroy(mActivity);
        }
    }

    public void onNewIntent(Intent intent) {
        lifecycle("onNewIntent");
        if (mAdapter != null) {
            mAdapter.onNewIntent(mActivity, intent);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        lifecycle("onSaveInstanceState");
        if (mAdapter != null) {
            mAdapter.onSaveInstanceState(mActivity, outState);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        lifecycle("onConfigurationChanged");
        if (mAdapter != null) {
            mAdapter.onConfigurationChanged(mActivity, newConfig);
        }
    }
}
