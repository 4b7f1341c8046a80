/*
 * Loads a native ad with load, then show checks the shared NATIVE_TIME cooldown and asks the ad to
 * render. When the ad hands back a view, showView adds a full-screen vertical group to the
 * activity content, setSize puts a white centred row in it, and the ad view goes into that row.
 * Closing removes both layers on the main thread, and AutoClose can schedule nativeAd.hide after
 * AD_102_Time. A failed show falls back to showFillAD. load must run before show, because
 * showNative uses nativeAd without a null check.
 */
package com.cocos.game.AdView;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cocos.game.AppActivity;
import com.cocos.game.ad.Native;
import com.cocos.game.common.Fun;

public class NativeActivity extends AppActivity {

    private Native nativeAd;
    private LinearLayout native_view;
    private LinearLayout native_view_group;

    private LinearLayout MaskView;

    /**
     * Bound to the looper of the thread that builds this object; it holds the pending
     * autoCloseNative.
     */
    Handler NativeHandler = new Handler();
    /**
     * Needs native_view_group to exist already, since the new row is added to it; showView calls
     * this last.
     */
    public void setSize() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        native_view = new LinearLayout(ACT);
        native_view.setOrientation(LinearLayout.HORIZONTAL);
        native_view.setLayoutParams(params);
        native_view.setGravity(Gravity.CENTER);
        params.gravity = Gravity.CENTER;
        native_view.setBackgroundColor(Color.parseColor("#FFFFFF"));

        native_view_group.addView(native_view);
    }

    public void load() {
        nativeAd = new Native();
        nativeAd.loadAd(ACT, null);
    }

    public void showView() {
        // Each call replaces the fields with new views, and hideView acts on whichever views were
        // created last.
        native_view_group = new LinearLayout(ACT);
        LinearLayout.LayoutParams native_view_params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ACT.addContentView(native_view_group, native_view_params);
        native_view_group.setOrientation(LinearLayout.VERTICAL);
        native_view_group.setGravity(Gravity.CENTER);
        // With the mask on, the group gets a translucent tint and is made clickable, so it takes
        // touches meant for the views below it.
        if (NATIVE_MASK) {
            native_view_group.setBackgroundColor(Color.parseColor("#7c7c9575"));
            native_view_group.setClickable(true);
        }
        setSize();
    }

    public void show() {
        if (System.currentTimeMillis() - lastClickTime >  NATIVE_TIME * 1000) {
            showNative();
        }
    }

    public void showNative() {
        nativeAd.show(ACT, new Fun.AdNativeBack() {
            @Override
            public void show(View view) {
                NativeHandler.removeCallbacks(autoCloseNative);// 不停止前面的回调，更新时间时，会变快
                Fun.showLog("怎么不到这里？？？？？");
                // The overlay must exist before the ad view is added to native_view a few lines
                // below.
                showView();
                // Starts the cooldown that show checks.
                lastClickTime = System.currentTimeMillis();
                if (view != null) {
                    native_view.addView(view);
                }
                alphaView(true);
            }
            @Override
            public void fail(String msg) {
                showFillAD();
                Fun.showLog("加载失败，可以尝试加载插屏");
            }
            @Override
            public void close() {
                Fun.AdNativeBack.super.close();

                hideView();
                alphaView(false);
            }
        });

    }

    /**
     * Posted to the main looper and skipped when there is no overlay or ad. AD_102_Time 0 turns
     * auto-close off; 8 means 8000 ms, while 2500 stays 2500 ms.
     */
    public void AutoClose() {
        new Handler( Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (native_view_group != null && nativeAd != null) {
                    if (AD_102_Time == 0) {
                        Fun.showLog("不关闭");
                        return;
                    }
                    NativeHandler.removeCallbacks(autoCloseNative);// 不停止前面的回调，更新时间时，会变快
                    if (AD_102_Time >= 1000) {
                        NativeHandler.postDelayed(autoCloseNative, AD_102_Time);
                    } else {
                        NativeHandler.postDelayed(autoCloseNative, AD_102_Time * 1000);
                    }
                }
            }
        });
    }

    Runnable autoCloseNative = new Runnable() {
        @Override
        public void run() {
            Fun.showLog("------------自动关闭");
            // Only tells the ad to hide; the views are removed by hideView, which the close
            // callback runs.
            nativeAd.hide();
        }
    };

    /**
     * Removes the white row first and then the group from its parent; a null parent means the
     * group is no longer attached.
     */
    public void hideView() {
        new Handler( Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (native_view_group != null ) {
                    native_view_group.removeView(native_view);
                    ViewGroup parent = (ViewGroup) native_view_group.getParent();
                    Fun.showLog("" + parent);
                    if (parent != null) {
                        parent.removeView(native_view_group);
                    }
                }
            }
        });
    }

    /**
     * Like autoCloseNative, this only hides the ad; view removal is left to the close callback.
     */
    public void hide () {
        new Handler( Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (native_view_group != null && nativeAd != null) {
                    nativeAd.hide();
                }
            }
        });
    }
}
