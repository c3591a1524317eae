/*
 * Here launch and runOut form the path. The launch intent names the first activity by class,
 * runOut recovers the intent the splash started, and launch builds that activity from it. The
 * final print reads the static GameMainActivity.webview, so it holds only if the splash led there.
 */
package com.solrivel.union.hnunionsdkdemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the launcher's part with Robolectric as the host. It starts the launcher activity
 * as Android would, lets the splash run out, starts the activity that the splash asked for with that
 * intent and brings it to resumed, printing the app's log. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Sends all android.util.Log output of the run to standard output.
        ShadowLog.stream = System.out;
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = launch(launch);
        Intent entry = runOut(splash);
        launch(entry);
        System.out.println("AppStart: " + entry.getComponent().getShortClassName() + " resumed, page "
                + shadowOf(GameMainActivity.webview).getLastLoadedUrl());
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() creates, starts and resumes the activity, handing it the intent it was launched
        // with.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** Runs the UI thread until the splash's own timer has ended it; the activity it started. */
    static Intent runOut(Activity splash) throws InterruptedException {
        Intent next = null;
        // Real sleeps give other threads time to post work, and idle() runs what is due on the
        // main looper. After 100 rounds of 100 ms, about ten seconds, null comes back and
        // launch(entry) fails on it.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        return next;
    }
}
