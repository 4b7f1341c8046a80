/*
 * Requests a vivo interstitial ad and shows it as soon as it is ready, so a single init call both
 * loads and displays it. Results go to one Fun.complete: success() when the ad appears,
 * fail(message) on a load or video error, and close() on either a click or a close. A caller can
 * therefore receive more than one of these for a single ad. The media listener is attached before
 * loadAd, so video events during playback are logged.
 */
package com.cocos.game.ad;

import android.app.Activity;

import com.cocos.game.common.Fun;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class Interstitial {
    private UnifiedVivoInterstitialAd vivoInterstitialAd;

    /**
     * Uses the fixed interstitial position id, while loadVideoAd accepts any AdParams directly.
     */
    public void init(Activity activity, Fun.complete complete) {
        AdParams params = new AdParams.Builder("YOUR_INTERSTITIAL_POSITION_ID").build();
        loadVideoAd(activity, params, complete);
    }

    public void loadVideoAd(Activity activity, AdParams params, Fun.complete callback) {
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, params, new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {
                Fun.showLog("插屏开始加载");
                // Showing from the ready callback is what makes loading and displaying one step.
                // vivoInterstitialAd was assigned before loadAd was called, so showAd finds it
                // here.
                showAd(callback);
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Fun.showLog("插屏错误：" + vivoAdError.toString());
                callback.fail(vivoAdError.toString());
            }

            @Override
            public void onAdClick() {
                Fun.showLog("插屏点击");
                callback.close();
            }

            @Override
            public void onAdShow() {
                Fun.showLog("插屏显示成功");
                callback.success();
            }

            @Override
            public void onAdClose() {
                Fun.showLog("插屏关闭");
                callback.close();
            }
        });

        vivoInterstitialAd.setMediaListener(new MediaListener() {

            @Override
            public void onVideoStart() {
                Fun.showLog("开屏视频播放");
            }

            @Override
            public void onVideoPause() {
                Fun.showLog("开屏视频暂停");
            }

            @Override
            public void onVideoPlay() {
            }

            @Override
            public void onVideoError(VivoAdError err) {
                // A video error reports fail even when onAdShow has already reported success for
                // the same ad.
                callback.fail(err.toString());
                Fun.showLog("开屏视频播放错误: " + err.toString());
            }

            @Override
            public void onVideoCompletion() {
                Fun.showLog("开屏视频播放完成");
            }

            @Override
            public void onVideoCached() {
                Fun.showLog("onVideoCached");
            }
        });
        vivoInterstitialAd.loadAd();
    }

    /**
     * Reports fail instead of showing when no ad object has been built.
     */
    private void showAd(Fun.complete complete) {
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showAd();
        }else{
            complete.fail("无插屏广告组件");
        }
    }
}
