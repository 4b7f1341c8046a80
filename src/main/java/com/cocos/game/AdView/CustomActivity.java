/*
 * Overrides IconActivity's load to show a native ad in a fixed 100 by 100 px frame. The ad is
 * requested at once, shown after NATIVE_ICON_DELAY, and the show is tried again with the same
 * delay each time it fails. The frame sits at IconActivity's Location_x and Location_y, which
 * setIconPosition may change before or after the frame exists, and it is hidden while covered is
 * set; autoADclose starts a timer that hides the native ad after AD_102_Time.
 */
package com.cocos.game.AdView;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.cocos.game.ad.Native;
import com.cocos.game.common.Fun;

/**
 * The custom ad: a native ad shown as a 100 px box at the icon's place, which setIconPosition
 * sets by IconActivity's rules.
 */
public class CustomActivity extends IconActivity {

    private Native nativeAd;
    private FrameLayout customView;
    private boolean covered = false;

    Handler customHandler = new Handler(Looper.getMainLooper());

    @Override
    public void load() {
        nativeAd = new Native();
        nativeAd.loadAd(ACT, null);
        customHandler.postDelayed(showCustom, delay(NATIVE_ICON_DELAY));
    }

    // Values of 1000 or more are milliseconds, smaller ones are seconds.
    private static int delay(int time) {
        // For example, 5 gives 5000 ms and 1500 stays 1500 ms.
        return (time >= 1000) ? time : time * 1000;
    }

    Runnable showCustom = new Runnable() {
        @Override
        public void run() {
            nativeAd.show(ACT, new Fun.AdNativeBack() {
                @Override
                public void show(View v) {
                    customView = new FrameLayout(ACT);
                    // The ad inside the frame and the frame in the content are both 100 px, so the
                    // box the position rules assume matches what is drawn.
                    customView.addView(v, new FrameLayout.LayoutParams(100, 100));
                    ACT.addContentView(customView, new FrameLayout.LayoutParams(100, 100));
                    // Position and covered state may have been set before the frame existed; both
                    // are applied here.
                    place();
                    setIconAlpha(covered);
                }

                @Override
                public void fail(String err) {
                    // Native reloads by itself; the show is tried again after the same delay.
                    customHandler.postDelayed(showCustom, delay(NATIVE_ICON_DELAY));
                }

                @Override
                public void close() {
                    Fun.removeView(customView);
                    customView = null;
                }
            });
        }
    };

    private void place() {
        // Without a frame the position lives only in Location_x and Location_y until show calls
        // place.
        if (customView == null) return;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) customView.getLayoutParams();
        params.leftMargin = Location_x;
        params.topMargin = Location_y;
        customView.setLayoutParams(params);
    }

    public void setIconPosition(String left, String top, int x, int y) {
        setPosition(left, top, x, y);
        place();
    }

    public void setIconAlpha(boolean a) {
        covered = a;
        if (customView != null) {
            customView.setVisibility(a ? View.GONE : View.VISIBLE);
        }
    }

    public void autoADclose() {
        // An AD_102_Time of 0 means the ad is never closed automatically.
        if (customView == null || AD_102_Time == 0) return;
        // Removing a pending close first makes repeated calls restart the timer instead of queuing
        // several closes.
        customHandler.removeCallbacks(closeCustom);
        customHandler.postDelayed(closeCustom, delay(AD_102_Time));
    }

    Runnable closeCustom = new Runnable() {
        @Override
        public void run() {
            hideNative();
        }
    };

    public void hideNative() {
        if (nativeAd != null) {
            nativeAd.hide();
        }
    }
}
