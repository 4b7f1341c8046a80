/*
 * Shows an interstitial ad, gated by a cooldown on the shared lastClickTime, and turns alphaView
 * on while the ad is up and off when it closes.
 */
package com.cocos.game.AdView;

import com.cocos.game.AppActivity;
import com.cocos.game.ad.Interstitial;
import com.cocos.game.common.Fun;

public class IntersActivity extends AppActivity {

    public void load() {
        // NATIVE_TIME is in seconds: with 30, an ad shown 20 s ago blocks this call.
        if (System.currentTimeMillis() - lastClickTime >  NATIVE_TIME * 1000) {
            show();
        }
    }

    public void show() {
        new Interstitial().init(ACT, new Fun.complete() {
            @Override
            public void success() {
                lastClickTime = System.currentTimeMillis();
                alphaView(true);
            }

            @Override
            public void close() {
                alphaView(false);
            }

            @Override
            public void fail(String msg) {

            }
        });

    }

}
