package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.cocos.game.protocol.SPUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * Starts the app as a phone would: from the manifest's launcher activity, following each activity
 * that it starts (and the sign-in's answer) on to AppActivity, with an IP look-up answer cached.
 */
public final class GameStart {
    /** An IP look-up answer for a city outside ipShield: the default strategy, any day. */
    public static final String OTHER_CITY = "{\"city\":\"拉萨市\"}";

    public static AppActivity start(String ipInfo) {
        Application app = RuntimeEnvironment.getApplication();
        SPUtil.put(app, "IP_INFO", ipInfo);
        Activity current = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (int second = 0; second < 60 && !(current instanceof AppActivity); second++) {
            idle(1000);
            current = follow(current);
        }
        return (AppActivity) current;
    }

    /** The activity that current has started, or current; a screen that answers at once answers it. */
    public static Activity follow(Activity current) {
        ShadowActivity shadow = shadowOf(current);
        Intent next = shadow.getNextStartedActivity();
        if (next == null) return current;
        Activity started = launch(next);
        if (!started.isFinishing()) return started;
        ShadowActivity answer = shadowOf(started);
        shadow.receiveResult(next, answer.getResultCode(), answer.getResultIntent());
        return current;
    }

    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
