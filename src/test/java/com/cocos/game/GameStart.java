package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cocos.game.protocol.SPUtil;
import com.vivo.mobilead.unified.base.AdStandIn;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a phone would: from the manifest's launcher activity, following each activity
 * that it starts (and the sign-in's answer) on to AppActivity, with an IP look-up answer cached.
 */
public final class GameStart {
    /** An IP look-up answer for a city outside ipShield: the default strategy, any day. */
    public static final String OTHER_CITY = "{\"city\":\"拉萨市\"}";

    /**
     * Returns the first AppActivity reached; if none is reached within 60 simulated seconds, the
     * cast below fails with ClassCastException.
     */
    public static AppActivity start(String ipInfo) {
        Application app = RuntimeEnvironment.getApplication();
        // Stored before the first activity is built, so anything reading IP_INFO while starting
        // finds it already there.
        SPUtil.put(app, "IP_INFO", ipInfo);
        // getLaunchIntentForPackage gives an explicit intent for the manifest's launcher, which
        // launch needs for its component name.
        Activity current = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Each pass advances one second, so the splash's roughly five-second time over, then the
        // sign-in's one-second delay, take only a few passes of the sixty.
        for (int second = 0; second < 60 && !(current instanceof AppActivity); second++) {
            idle(1000);
            current = follow(current);
        }
        return (AppActivity) current;
    }

    /** The activity that current has started, or current; a screen that answers at once answers it. */
    public static Activity follow(Activity current) {
        ShadowActivity shadow = shadowOf(current);
        // getNextStartedActivity removes the intent from the shadow's queue, so each start is
        // followed exactly once.
        Intent next = shadow.getNextStartedActivity();
        if (next == null) return current;
        Activity started = launch(next);
        // A screen still alive becomes the new current one; a finishing one is taken to have
        // answered, and current stays on top.
        if (!started.isFinishing()) return started;
        ShadowActivity answer = shadowOf(started);
        // Delivers the finished screen's result code and data to current's onActivityResult, as if
        // the user came back from it.
        shadow.receiveResult(next, answer.getResultCode(), answer.getResultIntent());
        return current;
    }

    public static Activity launch(Intent intent) {
        try {
            // Only explicit intents work here: an action-only intent, such as the app-details
            // settings one, has no component and fails with NullPointerException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start, postCreate, resume and makes the window visible, so views
            // exist and resume-time work has happened.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The app keeps its state in static fields, which outlive a test: as a fresh process has them. */
    public static void reset() {
        AppActivity.gameOpen = false;
        AppActivity.lastClickTime = 0;
        AppActivity.lastNativeClickTime = 0;
        // The splash test sets this; left on, every later ad load in the same JVM would fail.
        AdStandIn.failLoads = false;
    }

    /** Sends a call as the game's script does, and lets the app answer. */
    public static void send(String name, String parameter) {
        try {
            // The message carries the name, a fixed id "7" and the parameter string, in the field
            // names the bridge reads.
            JsBridge.handleMessageFromJS(new JSONObject().put("name", name).put("id", "7").put("Parameter", parameter).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // Gives posted answers 100 simulated ms to run before the caller checks heard or shown.
        idle(100);
    }

    /** What the script has heard back. */
    public static List<String> heard() {
        List<String> scripts = new ArrayList<>();
        // Each message logged under the bridge's tag counts as one script sent back, in the order
        // logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) scripts.add(item.msg);
        return scripts;
    }

    /** The views on the game screen that show the word, such as a stand-in ad's. */
    public static List<View> shown(String word) {
        List<View> found = new ArrayList<>();
        collect(AppActivity.ACT.getWindow().getDecorView(), word, found);
        return found;
    }

    /** Taps the first view on the game screen that shows the word, and lets the app answer. */
    public static void tap(String word) {
        // Fails with IndexOutOfBoundsException when no visible view shows the word.
        shown(word).get(0).performClick();
        idle(100);
    }

    private static void collect(View view, String word, List<View> found) {
        // contentEquals compares with any CharSequence text, including spanned text; isShown drops
        // views that are hidden themselves or under a hidden or detached parent.
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText()) && view.isShown()) found.add(view);
        if (view instanceof ViewGroup) {
            // Depth first, so found lists views in drawing order of the tree, parents before their
            // children.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), word, found);
        }
    }
}
