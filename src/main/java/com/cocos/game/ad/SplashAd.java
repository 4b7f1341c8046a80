/*
 * Requests a vivo splash ad in the device's current orientation and hands the outcome to a
 * Fun.AdCallBack. A ready ad's view goes to load(view) for the caller to show. Failure, skip and
 * time-over each call next(), which is the caller's signal to move on. Both methods are static and
 * keep no state, so each call makes a fresh request.
 */
package com.cocos.game.ad;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.cocos.game.common.Fun;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

//开屏广告
public class SplashAd {

    public static void load(Activity activity, ViewGroup viewGroup, Fun.AdCallBack callBack) {
        //构建开屏广告参数

        AdParams.Builder builder = new AdParams.Builder("YOUR_SPLASH_POSITION_ID");

        //设置开屏广告超时时长
        builder.setFetchTimeout(5000);

        //获取设备方向，0 为横屏
        if (getScreenOrientation(activity) == 0) {
            // Landscape, which getScreenOrientation reports as 0, maps to splash orientation 2,
            // and anything else maps to 1.
            builder.setSplashOrientation(2);
        } else {
            builder.setSplashOrientation(1);
        }

        AdParams adParams = builder.build();

        //创建开屏广告对象
        UnifiedVivoSplashAd splash = new UnifiedVivoSplashAd(activity, new UnifiedVivoSplashAdListener() {
            @Override
            public void onAdShow() {
                Fun.showLog("开屏广告 - 开始显示");
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Fun.showLog("开屏广告 - 显示错误：" + vivoAdError);
                callBack.next();
            }

            @Override
            public void onAdReady(View view) {
                    callBack.load(view);
            }

            @Override
            public void onAdClick() {
                Fun.showLog("开屏广告 - 点击广告");
            }

            @Override
            public void onAdSkip() {
                Fun.showLog("开屏广告 - 点击跳过");
                callBack.next();
            }

            @Override
            public void onAdTimeOver() {
                Fun.showLog("开屏广告 - 超时");
                callBack.next();
            }
        }, adParams);

        splash.loadAd();
    }

    public static void fetchSplashAd(Activity activity, Fun.AdCallBack back) {
        // Passes no container, so the caller places the view it receives in load(view).
        load(activity, null, back);
    }

    // 横屏返回 0，其他返回 1
    public static int getScreenOrientation(Activity activity) {
        int orientation;
        // Only ORIENTATION_LANDSCAPE gives 0, while portrait, square and undefined configurations
        // all give 1.
        if ((activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)) {
            orientation = 0;
        } else {
            orientation = 1;
        }
        return orientation;
    }
}
