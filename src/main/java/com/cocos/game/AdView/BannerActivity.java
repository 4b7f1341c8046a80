/*
 * Schedules one banner load after a start-up delay and then leaves the refreshing to Banner. Each
 * loaded view replaces the previous one in the activity's content, pinned to the top or bottom
 * edge, and the next callback removes the current view and destroys Banner. The covered flag is
 * shared by alpha and the load callback, so a banner that arrives while another ad is on screen
 * starts hidden.
 */
package com.cocos.game.AdView;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cocos.game.AppActivity;
import com.cocos.game.ad.Banner;
import com.cocos.game.common.Constants;
import com.cocos.game.common.Fun;

/**
 * Shows the banner at Constants.ConfigValue.BannerPosition after BANNER_TIME_DELAY, refreshed
 * every BANNER_TIME; alpha hides it while another ad covers the screen.
 */
public class BannerActivity extends AppActivity {

    private Banner banner;
    private View bannerView;
    private boolean covered = false;

    Handler bannerHandler = new Handler(Looper.getMainLooper());

    public void init() {
        // Values of 1000 or more are milliseconds, smaller ones are seconds.
        int t = (BANNER_TIME_DELAY >= 1000) ? BANNER_TIME_DELAY : BANNER_TIME_DELAY * 1000;
        bannerHandler.postDelayed(loadBanner, t);
    }

    Runnable loadBanner = new Runnable() {
        @Override
        public void run() {
            banner = new Banner();
            banner.load(ACT, BANNER_TIME, new Fun.AdCallBack() {
                @Override
                public void load(View loadView) {
                    // The old view is removed first, so a refresh replaces the shown banner rather
                    // than adding a second one.
                    Fun.removeView(bannerView);
                    bannerView = loadView;
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                            "top".equals(Constants.ConfigValue.BannerPosition) ? Gravity.TOP : Gravity.BOTTOM);
                    ACT.addContentView(bannerView, params);
                    // Applies the last covered state, so a banner loaded under another ad stays
                    // hidden until alpha(false).
                    alpha(covered);
                }

                @Override
                public void next() {
                    Fun.removeView(bannerView);
                    banner.destroy();
                }
            });
        }
    };

    public void alpha(boolean a) {
        covered = a;
        if (bannerView != null) {
            bannerView.setVisibility(a ? View.GONE : View.VISIBLE);
        }
    }
}
