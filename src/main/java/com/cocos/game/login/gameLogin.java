/*
 * Static helpers around the channel's SDK. login starts the sign-in under LOGIN_REQUEST, and the
 * result comes back through onActivityResult, which either reports success or starts the sign-in
 * again. gameExit confirms through a prompt before finishing the activity. BuoyClient must run
 * before MoreExciting, because it stores the activity that call uses, and the floating window is
 * shared static state that setBuoyClient takes down or shows again.
 */
package com.cocos.game.login;

import android.app.Activity;
import android.content.Intent;

import com.cocos.game.common.FloatWindow;
import com.cocos.game.common.Fun;
import com.vivo.channel.ChannelActivity;

/**
 * The channel's sign-in, exit and more-games calls, and the floating button on the game screen.
 */
public class gameLogin {
    public static final int LOGIN_REQUEST = 1001;

    private static Activity buoyActivity;
    private static FloatWindow floatWindow;

    /** The sign-in's answer comes back through the activity's onActivityResult. */
    public static void login(Activity activity, Fun.LoginCallback callback) {
        // The callback is not used here; the caller must hand it again to onActivityResult.
        ChannelActivity.login(activity, LOGIN_REQUEST);
    }

    /** Signed in calls onLogin; cancelled asks again. */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, Fun.LoginCallback callback) {
        // Other request codes are ignored, so an activity can forward every result here.
        if (requestCode != LOGIN_REQUEST) return;
        if (resultCode == Activity.RESULT_OK) {
            callback.onLogin();
        } else {
            // Any result other than OK, a cancel included, restarts the sign-in, so the loop ends
            // only on success.
            login(activity, callback);
        }
    }

    /** Asks to confirm; confirmed runs the callback, then ends the game. */
    public static void gameExit(Activity activity, Fun.ExitCallback callback) {
        Fun.ADShowAlert(activity, "确定退出游戏吗？", new Fun.ADAlertBack() {
            @Override
            public void confirm() {
                // The callback runs before finish, while the activity is still alive.
                callback.onExit();
                activity.finish();
            }

            @Override
            public void cancel() {
            }
        });
    }

    public static void MoreExciting() {
        ChannelActivity.moreGames(buoyActivity);
    }

    /** Starts the floating button for the game activity; it shows when the activity resumes. */
    public static void BuoyClient(Activity activity) {
        buoyActivity = activity;
        floatWindow = FloatWindow.getInstance(activity);
    }

    /** false takes a shown button down, true shows it on the activity. */
    public static void setBuoyClient(Activity activity, boolean shown) {
        if (!shown) {
            if (floatWindow != null) floatWindow.destroy();
            floatWindow = null;
        } else {
            floatWindow = FloatWindow.getInstance(activity);
            floatWindow.onActivityResumed(activity);
        }
    }
}
