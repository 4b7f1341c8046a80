/*
 * Loads a single vivo banner ad with a refresh interval and relays its lifecycle to a caller's
 * Fun.AdCallBack. The ready view goes to load(view) for the caller to place, a failure goes to
 * error(), and both a click and a close go to next(). Calling load again first destroys the banner
 * held in vivoBannerAd, so one instance is live at a time, and destroy() releases it.
 */
package com.cocos.game.ad;

import android.app.Activity;
import android.view.View;

import com.cocos.game.common.Fun;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class Banner {
    public UnifiedVivoBannerAd vivoBannerAd;

    //加载广告
    public void load(Activity activity, int second, Fun.AdCallBack callBack) {
        // Tears down the earlier banner before the field is overwritten, since the reference to it
        // is lost after the reassignment below.
        if (vivoBannerAd != null) vivoBannerAd.destroy();
        AdParams.Builder builder = new AdParams.Builder("YOUR_BANNER_POSITION_ID");
        // The refresh interval is raised to at least 15 seconds: 10 becomes 15, while 30 stays 30.
        if (second < 15) second = 15;
        builder.setRefreshIntervalSeconds(second);

        vivoBannerAd = new UnifiedVivoBannerAd(activity, builder.build(), new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdShow() {
                Fun.showLog("横幅显示");
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Fun.showLog("横幅失败" + vivoAdError);
                callBack.error();
            }

            @Override
            public void onAdReady(View view) {
                Fun.showLog("横幅加载成功");
                callBack.load(view);
            }

            @Override
            public void onAdClick() {
                Fun.showLog("点击横幅");
                callBack.next();
            }

            @Override
            public void onAdClose() {
                Fun.showLog("关闭横幅");
                callBack.next();
            }
        });
        vivoBannerAd.loadAd();
    }


    //销毁
    public void destroy() {
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
    }


}
