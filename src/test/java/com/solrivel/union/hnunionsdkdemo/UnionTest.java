/*
 * Checks the main activity's union SDK calls through the activity's and the SDK's log lines. Pay
 * and login results depend on switches the SDK offers for tests. Each test turns a switch on only
 * around one call and turns it off in a finally, so later tests again see a refused pay and no
 * signed-in user.
 */
package com.solrivel.union.hnunionsdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.hn.union.hnu.pub.HNCUnionSDK;
import com.hn.union.hnu.spg.model.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UnionTest {
    private static final String MAIN = GameMainActivity.TAG;
    private static final String SDK = "HNCUnionSDK";
    private GameMainActivity activity;

    @Before
    public void startMain() {
        activity = Game.startMain();
    }

    private static void payWhileAllowed() {
        HNCUnionSDK.allowPayForTest(true);
        try {
            GameMainActivity.pay();
        } finally {
            HNCUnionSDK.allowPayForTest(false);
        }
    }

    @Test
    public void payIsRefusedUnlessTheTestLetsItPay() {
        String first = GameMainActivity.getOrderIdByTime();
        // An order id is 22 digits, and two made back to back must differ.
        assertTrue(first, first.matches("\\d{22}"));
        assertNotEquals(first, GameMainActivity.getOrderIdByTime());
        GameMainActivity.pay();
        // While paying is not allowed, the failure message is logged instead of a success.
        assertTrue(Game.logs(MAIN).contains("pay onFailure errMsg=not paid"));
        payWhileAllowed();
        assertTrue(Game.logs(MAIN).contains("pay onSuccess PaymentResultInfo{cpOrderId="));
        assertTrue(Game.logs(MAIN).contains(", payCode=test1}"));
    }

    @Test
    public void missingOrdersAnswerIsLogged() {
        GameMainActivity.checkMissingOrders();
        assertTrue(Game.logs(MAIN).contains("checkMissingOrders onFailure errMsg=no missing orders"));
    }

    @Test
    public void loginAnswersAtStartAndWhenSignedIn() {
        // The login made at startup has already logged its failure, since no user is signed in
        // yet.
        assertTrue(Game.logs(MAIN).contains("login onFailure errMsg=not signed in"));
        HNCUnionSDK.signInForTest(new UserInfo("u1", "Ann"));
        try {
            GameMainActivity.login();
        } finally {
            HNCUnionSDK.signInForTest(null);
        }
        // The success line puts a newline between the label and the user's toString.
        assertTrue(Game.logs(MAIN).contains("login onSuccess \nUserInfo{userId=u1, userName=Ann}"));
    }

    @Test
    public void specialAreaPlayerDataAndEventsReachTheSdk() {
        GameMainActivity.jumpSpecialArea();
        GameMainActivity.reportUserGameInfoData();
        GameMainActivity.onEvent("e1");
        GameMainActivity.onEventObject("e2");
        GameMainActivity.onEventValue("e3", 30);
        String sdk = Game.logs(SDK);
        assertTrue(sdk.contains("jumpSpecialArea"));
        // Each role field must appear as name= in the reported player data.
        for (String field : new String[] {"roleId", "roleName", "roleLevel", "areaId", "areaName", "chapter",
                "combatValue", "pointValue"}) {
            assertTrue(field, sdk.contains(field + "="));
        }
        assertTrue(sdk.contains("onEvent e1\n"));
        // onEventObject reaches the SDK with a map holding ss=1, and onEventValue with an empty
        // map and the duration.
        assertTrue(sdk.contains("onEventObject e2 {ss=1}"));
        assertTrue(sdk.contains("onEventValue e3 {} 30"));
    }

    @Test
    public void subscriptionsOfAPaidOrderAreQueried() {
        // Pays first so the subscription queries follow a successful order.
        payWhileAllowed();
        GameMainActivity.querySubscriptionStatus();
        GameMainActivity.querySubscriptionRecords();
        String sdk = Game.logs(SDK);
        assertTrue(sdk.contains("querySubscriptionStatus") && sdk.contains("querySubscriptionRecords"));
    }

    @Test
    public void backAsksToQuitAndCancelKeepsTheGame() {
        // A true result means the activity consumed the back key; a quit dialog is expected
        // instead.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The negative button keeps the game running, yet the SDK's log must still hold quit.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertTrue(Game.logs(SDK).contains("quit"));
    }

    @Test
    public void customDataAnswerReachesTheListener() {
        // The custom-data request made at startup logs its empty answer exactly once.
        assertEquals(1, Game.count(Game.logs(MAIN), "no custom data"));
    }
}
