/*
 * Loads a vivo rewarded video and tells the caller, through one Fun.complete, whether the reward
 * was earned. load must run first, and onAdReady marks the ad as playable, which show requires. On
 * close, success() is reported if onRewardVerify fired during that play, and close() is reported
 * otherwise. A load failure reports fail(message).
 */
package com.cocos.game.ad;

import android.app.Activity;

import com.cocos.game.common.Fun;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public class Reward {
    /**
     * Set on ready and cleared on close, so each play needs a new load before show will play
     * again.
     */
    private Boolean loadReward = false;
    /**
     * Only onRewardVerify sets this, and each close resets it, so an early close after a verified
     * reward still reports close().
     */
    private Boolean playall = false;
    private UnifiedVivoRewardVideoAd RewardVideoAd;

    public void load(Activity activity, Fun.complete callback) {
        Fun.showLog("开始加载激励视频");
        AdParams videoAdParams = new AdParams.Builder("YOUR_REWARD_POSITION_ID").build();
        RewardVideoAd = new UnifiedVivoRewardVideoAd(activity, videoAdParams, new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdShow() {
                Fun.showLog("显示激励视频");
            }

            @Override
            public void onAdReady() {
                Fun.showLog("激励视频加载成功");
                loadReward = true;
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Fun.showLog("激励视频加载失败" + vivoAdError.toString());
                callback.fail(vivoAdError.toString());
            }

            @Override
            public void onAdClick() {
                Fun.showLog("点击激励视频");
            }

            @Override
            public void onAdClose() {
                loadReward = false;
                Fun.showLog("关闭激励视频");
                // A video watched to the verify point and then closed yields success(), and one
                // closed before that point yields close().
                if (playall) {
                    playall = false;
                    callback.success();
                } else {
                    callback.close();
                }
            }

            @Override
            public void onRewardVerify() {
                //这里处理奖励
                Fun.showLog("视频播放完成");
                playall = true;
            }
        });
        RewardVideoAd.loadAd();
    }


    public void show2(Activity activity, Fun.complete complete) {
    }

    /**
     * When no ad is ready the caller hears fail().
     */
    public void show(Activity activity, Fun.complete complete) {
        // Both a built ad and a ready signal are required, so a load still in progress also falls
        // through to fail().
        if (RewardVideoAd != null && loadReward == true) {
            RewardVideoAd.showAd(activity);
            Fun.showLog("有视频广告");
        } else {
            Fun.showLog("没有视频广告");
            complete.fail("没有视频广告");
        }
    }


}
