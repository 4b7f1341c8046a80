/*
 * Cycles a native icon ad on a main-looper timer. load waits the start delay and then runs
 * newLoadIconNative, which destroys any previous IconAd, loads a new one and queues itself again
 * through cycleIconNative, so only the newest ad is kept. The Location fields set by setPosition
 * are read when a load succeeds, and closing the ad restarts the timer. setPause removes the
 * queued run.
 */
package com.cocos.game.AdView;

import android.os.Handler;
import android.os.Looper;

import com.cocos.game.AppActivity;
import com.cocos.game.ad.IconAd;
import com.cocos.game.common.Fun;

/**
 * Refreshes the icon ad on a main-looper timer and places it as a 100 px square inside FullWidth
 * by FullHeight.
 */
public class IconActivity extends AppActivity {

    /**
     * Top-left pixel of the icon, shared by setPosition and the success callback; load resets both
     * through setPosition with zero offsets.
     */
    protected int Location_x = 20;
    protected int Location_y = 200;
    private float alpha = 0.0f;
    private IconAd iconAd;

    Handler iconHandlerCycle = new Handler(Looper.getMainLooper());

    /**
     * Takes absolute offsets and clamps them so the square fits. It then measures them from the
     * bottom or right edge, or centres the icon; any other side word keeps the offset from top or
     * left. For example, bottom with FullHeight 1920 and y 200 gives 1920 - 200 - 100 = 1620.
     */
    public IconActivity setPosition (String left, String top, int x, int y) {
        // Empty sides mean left and top.
        left = left.isEmpty() ? "left" : left;
        top = top.isEmpty() ? "top" : top;
        Location_x = Math.abs(x);
        Location_y = Math.abs(y);
        // Keeps the 100 px icon on screen with a 2 px margin, e.g. FullWidth 1080 and x 1000 gives
        // 1080 - 102 = 978.
        if (Math.abs(Location_x) + 100 > FullWidth) {
            Location_x = FullWidth - 100 - 2;
        }
        if (Math.abs(Location_y) + 100 > FullHeight) {
            Location_y = FullHeight - 100 - 2;
        }
        if (top.equalsIgnoreCase("bottom")) {
            Location_y = FullHeight - Location_y - 100;
        } else if (top.equalsIgnoreCase("center")) {
            Location_y = FullHeight / 2 - 50;
        }
        if (left.equalsIgnoreCase("right")) {
            Location_x = FullWidth - Location_x - 100;
        } else if (left.equalsIgnoreCase("center")) {
            Location_x = FullWidth / 2 - 50;
        }
        return this;
    }

    public void load() {
        Fun.showLog("准备开始加载 icon");
        // Values under 1000 count as seconds: a delay of 5 becomes 5000 ms, while 1500 is used as
        // milliseconds.
        int t = (NATIVE_ICON_DELAY >= 1000) ? NATIVE_ICON_DELAY : NATIVE_ICON_DELAY * 1000;
        setPosition("", "",0,0);
        iconHandlerCycle.postDelayed(newLoadIconNative, t);
    }

    /**
     * Replaces the ad and then queues the next refresh. The queued run keeps the cycle going even
     * when this load fails.
     */
    Runnable newLoadIconNative = new Runnable() {
        @Override
        public void run() {
            if (iconAd != null) {
                iconAd.AdDestroy();
            }
            iconAd = new IconAd();
            iconAd.load(ACT, IconAdCallBack);
            cycleIconNative();
        }
    };

    public void cycleIconNative() {
        Fun.showLog("开始循环icon");
        iconHandlerCycle.removeCallbacks(newLoadIconNative);// 不停止前面的回调，更新时间时，会变快
        // Same seconds-or-milliseconds rule as load: 30 gives 30000 ms.
        if (NATIVE_ICON_TIME >= 1000) {
            iconHandlerCycle.postDelayed(newLoadIconNative, NATIVE_ICON_TIME);
        } else {
            iconHandlerCycle.postDelayed(newLoadIconNative, NATIVE_ICON_TIME * 1000);
        }
    }

    public void setPause() {
        iconHandlerCycle.removeCallbacks(newLoadIconNative);
    }

    /**
     * success shows the icon at the current coordinates, close restarts the refresh timer from
     * now, and fail leaves the already queued refresh as it is.
     */
    Fun.complete IconAdCallBack = new  Fun.complete() {
        @Override
        public void success() {
            iconAd.showAd(ACT, Location_x, Location_y);
        }
        @Override
        public void fail(String msg) {

        }
        @Override
        public void close() {
            Fun.complete.super.close();
            cycleIconNative();
        }
    };

    public  void alpha(boolean a) {

    }


}
