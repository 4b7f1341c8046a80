/*
 * Loads a vivo floating icon ad and shows it at a position the caller gives. load must run first.
 * It builds FloatIconAd and reports readiness through success(), a load failure through
 * fail(message) and a user close through close(). Until load has run, showAd and AdDestroy do
 * nothing because FloatIconAd is still null.
 */
package com.cocos.game.ad;

import android.app.Activity;

import com.cocos.game.common.Fun;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

public class IconAd {

    private AdParams adParams;
    private UnifiedVivoFloatIconAd FloatIconAd;

    public void load(Activity currentActivity, Fun.complete callback) {
        Fun.showLog("开始加载 icon");
        adParams = new AdParams.Builder("YOUR_FLOAT_ICON_POSITION_ID").build();
        FloatIconAd = new UnifiedVivoFloatIconAd(currentActivity, adParams, new UnifiedVivoFloatIconAdListener() {
            @Override
            public void onAdShow() {
                Fun.showLog("icon 显示成功");
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Fun.showLog("icon 加载失败 " + vivoAdError.toString());
                callback.fail(vivoAdError.toString());
            }

            @Override
            public void onAdReady() {
                Fun.showLog("icon 加载完成");
                // Readiness is the caller's cue to call showAd, because the icon is not shown
                // here.
                callback.success();
            }

            @Override
            public void onAdClick() {
                Fun.showLog("icon 点击");
            }

            @Override
            public void onAdClose() {
                Fun.showLog("icon 关闭");
                callback.close();
            }
        });
        FloatIconAd.loadAd();
    }

    public void showAd(Activity currentActivity, int x, int y) {
        if (FloatIconAd != null) {
            // x and y go straight to the SDK, which places the icon on currentActivity.
            FloatIconAd.showAd(currentActivity, x, y);
        }
    }

    public void AdDestroy() {
        if (FloatIconAd != null) {
            FloatIconAd.destroy();
        }
    }

}
