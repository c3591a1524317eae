// Stand-in for the union SDK, which can't be had here (see README.md).
package com.hn.union.hnu.pub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNEPayResultListener;
import com.hn.union.hnu.spg.intface.IHNQuerySubsResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.intface.IMissingRewardResultListener;
import com.hn.union.hnu.spg.model.EPSubscriptionInfo;
import com.hn.union.hnu.spg.model.PayInfo;
import com.hn.union.hnu.spg.model.PaymentResultInfo;
import com.hn.union.hnu.spg.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The union SDK. Pay answers
 * unpaid and login not signed in, unless a test's own call lets it pay or signs a user in; the
 * purchases it accepted are its subscriptions. It has no missing orders and no custom data; quit
 * asks in a two-button dialog; the rest is logged under the tag HNCUnionSDK.
 */
public class HNCUnionSDK {
    /**
     * Imitates the union SDK using static state that all callers share. pay fails with "not paid"
     * until allowPayForTest(true). After that, each payment records an EPSubscriptionInfo lasting
     * SUBSCRIPTION_MS, which is 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms. Both subscription
     * queries return a new list holding those records. login succeeds only after signInForTest has
     * set a non-null user. Custom data and missing-order checks report failure. quit shows a
     * dialog that cannot be cancelled, and the remaining calls only log.
     */
    private static final String TAG = "HNCUnionSDK";
    private static final long SUBSCRIPTION_MS = 30L * 24 * 60 * 60 * 1000;

    private static boolean sPayAllowed;
    private static UserInfo sUser;
    private static final List<EPSubscriptionInfo> sPurchases = new ArrayList<>();

    /** For a test's own call only: lets pay succeed. */
    public static void allowPayForTest(boolean allowed) {
        sPayAllowed = allowed;
    }

    /** For a test's own call only: signs a user in, or out with null. */
    public static void signInForTest(UserInfo user) {
        sUser = user;
    }

    private static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void onMainActivityCreate(Activity activity) {
        log("onMainActivityCreate");
    }

    public static void requestCustomData(Activity activity, IHNCustomListener listener) {
        log("requestCustomData");
        listener.onFail("no custom data");
    }

    public static void pay(Activity activity, PayInfo info, IHNEPayResultListener listener) {
        log("pay " + info.getCpOrderId() + " " + info.getPayCode());
        if (!sPayAllowed) {
            listener.onFailure("not paid");
            return;
        }
        long now = System.currentTimeMillis();
        sPurchases.add(new EPSubscriptionInfo(info.getPayCode(), now, now + SUBSCRIPTION_MS));
        listener.onSuccess(new PaymentResultInfo(info.getCpOrderId(), info.getPayCode()));
    }

    public static void checkMissingOrders(Activity activity, IMissingRewardResultListener listener) {
        log("checkMissingOrders");
        listener.onFailure("no missing orders");
    }

    public static void login(Activity activity, IHNELoginResultListener listener) {
        log("login");
        if (sUser == null) {
            listener.onFailure("not signed in");
        } else {
            listener.onSuccess(sUser);
        }
    }

    public static void jumpSpecialArea(Activity activity) {
        log("jumpSpecialArea");
    }

    public static void reportUserGameInfoData(Activity activity, Map<String, Object> gamePlayerInfo) {
        log("reportUserGameInfoData " + gamePlayerInfo);
    }

    public static void onEvent(Activity activity, String eventId) {
        log("onEvent " + eventId);
    }

    public static void onEventObject(Activity activity, String eventId, Map<String, Object> eventMap) {
        log("onEventObject " + eventId + " " + eventMap);
    }

    public static void onEventValue(Activity activity, String eventId, Map<String, String> eventMap, int duration) {
        log("onEventValue " + eventId + " " + eventMap + " " + duration);
    }

    public static void querySubscriptionStatus(Activity activity, IHNQuerySubsResultListener listener) {
        log("querySubscriptionStatus");
        listener.onSuccess(new ArrayList<>(sPurchases));
    }

    public static void querySubscriptionRecords(Activity activity, IHNQuerySubsResultListener listener) {
        log("querySubscriptionRecords");
        listener.onSuccess(new ArrayList<>(sPurchases));
    }

    public static void quit(Activity activity, final IHNQuitResultListener listener) {
        log("quit");
        new AlertDialog.Builder(activity)
                .setMessage("Quit the game?")
                .setCancelable(false)
                .setPositiveButton("Quit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onQuit();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    public static void onStart(Activity activity) {
        log("onStart");
    }

    public static void onRestart(Activity activity) {
        log("onRestart");
    }

    public static void onResume(Activity activity) {
        log("onResume");
    }

    public static void onPause(Activity activity) {
        log("onPause");
    }

    public static void onStop(Activity activity) {
        log("onStop");
    }

    public static void onDestroy(Activity activity) {
        log("onDestroy");
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        log("onNewIntent " + intent);
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
        log("onConfigurationChanged");
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult " + requestCode + " " + resultCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions)
                + " " + Arrays.toString(grantResults));
    }
}
