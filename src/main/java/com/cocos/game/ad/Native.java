/*
 * Keeps a small queue of preloaded vivo native template views and shows them one at a time through
 * a Fun.AdNativeBack. Each ready or failed result calls load(), which schedules another request
 * 1.5 seconds later. It does so only while fewer than three views are queued, no request is in
 * flight and the counter allows it. show hands the head of ADList to the caller. hide destroys
 * that view, drops it from the queue and reports close(). Calling show while a view is displayed
 * hides it instead.
 */
package com.cocos.game.ad;

import android.app.Activity;
import android.os.Handler;

import com.cocos.game.common.Fun;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import java.util.ArrayList;

public class Native {
    private Activity ACT;
    private Fun.AdNativeBack ca;
    private ArrayList<VivoNativeExpressView> ADList = new ArrayList<>();  //广告列表
    private VivoNativeExpressView AdView;
    private Fun.AdNativeBack callBack;
    /**
     * True while a request is in flight, which keeps load() from scheduling a second one.
     */
    private boolean loading = false;

    public void loadAd(Activity activity, Fun.ComCallBack back) {
        ACT = activity;
        AdParams.Builder builder = new AdParams.Builder("YOUR_NATIVE_POSITION_ID");
        builder.setVideoPolicy(1);
        //设置原生模板广告宽度
        builder.setNativeExpressWidth(360);
        UnifiedVivoNativeExpressAd nativeExpressAd = new UnifiedVivoNativeExpressAd(ACT, builder.build(), new UnifiedVivoNativeExpressAdListener() {
            @Override
            public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
                Fun.showLog("广告加载成功");
                ADList.add(vivoNativeExpressView);
                loading = false;
                // Resetting on success keeps refilling going: each success leaves loadCount at 1
                // after load(), so requests repeat until three views are queued.
                loadCount = 0;
                load();
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Fun.showLog("广告加载失败:" + vivoAdError.toString());
                loading = false;
                // Failures leave loadCount as is. After a reset to 0, the first failure retries
                // and the second stops the chain, with the count going 1, 2, then 3.
                load();
            }

            @Override
            public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
                Fun.showLog("广告被点击");
                hide();
            }

            @Override
            public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
                Fun.showLog("广告曝光");
            }

            @Override
            public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
                Fun.showLog("广告被关闭");
                hide();
            }
        });
        nativeExpressAd.loadAd();
        loading = true;
    }

    private int loadCount = 0;

    public void load() {
        loadCount++;
        // Every call counts, even one that schedules nothing. At 3 the chain halts until a success
        // or an empty-queue show resets it.
        if (loadCount>=3) return;
        Fun.showLog("再次请求============？"+ADList.size());
        if (!loading && ADList.size() < 3)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadAd(ACT, null);
                }
            }, 1500);
    }


    public void show(Activity activity, Fun.AdNativeBack callBack) {
        ACT = activity;
        Fun.showLog(AdView + "");
        if (AdView != null) {
            hide();
            Fun.showLog("在这里么22222");
        } else {
            Fun.showLog("在这里么");
            this.callBack = callBack;
            if (ADList.size() >= 1) {
                Fun.showLog("在这里么333333");
                // The view is read but stays at the head of ADList until hide removes it.
                AdView = ADList.get(0);
                AdView.setMediaListener(new MediaListener() {


                    @Override
                    public void onVideoStart() {

                    }

                    @Override
                    public void onVideoPause() {

                    }

                    @Override
                    public void onVideoPlay() {

                    }

                    @Override
                    public void onVideoError(VivoAdError vivoAdError) {
                        Fun.showLog("原生:" + vivoAdError.getCode() + "  " + vivoAdError.toString());
                    }

                    @Override
                    public void onVideoCompletion() {

                    }

                    @Override
                    public void onVideoCached() {

                    }
                });
                this.callBack.show(AdView);
            } else {
                // An empty queue resets the counter and restarts refilling, so a later show can
                // find a view.
                this.callBack.fail("原生加载失败");
                loading = false;
                loadCount = 0;
                load();
            }
        }
    }

    public void hide() {
        if (AdView != null) {
            AdView.destroy();
            AdView = null;
            if (ADList.size() > 0) {
                // Removes the head on the basis that it is the view just destroyed, which show
                // took from index 0.
                ADList.remove(0);
            }
            if (callBack != null) {
                callBack.close();
                callBack = null;
            }
        }
    }

}
