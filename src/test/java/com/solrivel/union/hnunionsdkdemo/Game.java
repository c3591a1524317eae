/*
 * Helpers read what the app left behind in Robolectric: log lines from ShadowLog, ad views found
 * among the content view's children by tag, and scripts the WebView shadow records in a static
 * list that each test must clear itself.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/** What the tests share: the main screen as the app starts it, and what it logged and ran. */
final class Game {
    private Game() {
    }

    static GameMainActivity startMain() {
        return Robolectric.buildActivity(GameMainActivity.class).setup().get();
    }

    /** The messages logged under a tag, one a line. */
    static String logs(String tag) {
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            all.append(item.msg).append('\n');
        }
        return all.toString();
    }

    static int count(String text, String part) {
        // Quoting makes part literal, and the -1 limit keeps trailing empty pieces, so the piece
        // count minus one is the match count. For example, "ab\nab\n" split on "ab" gives "",
        // "\n", "\n", so 2.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    /** The view that the ad SDK shows for an ad, or null before it showed one. */
    static View adView(GameMainActivity activity, Object ad) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            // Compares by identity with the tag HNAd sets to itself on its view, so only that very
            // ad object matches.
            if (content.getChildAt(i).getTag() == ad) {
                return content.getChildAt(i);
            }
        }
        return null;
    }

    /** Keeps every script run in a WebView, in order. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        static final List<String> scripts = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            // Passes the call on to the normal shadow so its own bookkeeping still happens.
            super.evaluateJavascript(script, callback);
        }
    }
}
