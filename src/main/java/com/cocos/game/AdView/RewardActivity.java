/*
 * Loads and shows rewarded video ads and reports the result to the game through
 * jsbBridgeTest.callBack, using the name and id passed to show. success reports true and close
 * reports false, unless onRewardAdClose finds the award in OperateJo's types and reports for
 * itself. Each callback starts a fresh load, except when a failure pushes errCount past the limit.
 * fail and error share errCount, so repeated failures stop the retry chain.
 */
package com.cocos.game.AdView;

import com.cocos.game.AppActivity;
import com.cocos.game.ad.Reward;
import com.cocos.game.common.Constants;
import com.cocos.game.common.Fun;

public class RewardActivity extends AppActivity {

    private Reward reward;
    /**
     * Set by show and read by the callbacks; the value Supplement stops the report to the game.
     */
    private String videoAward = "";
    private String videoName = "";
    private String videoId = "";

    /**
     * Failures in a row, cleared by a success or once the count passes AD_ERROR_NUM.
     */
    private int errCount = 0;


    public void load() {
        reward = new Reward();
        reward.load(ACT, RewardCallback);
    }

    public void show(String name,String vid,String award) {
        videoAward = award;
        videoName=name;
        videoId = vid;
        // reward is null only before the first load. In that case the banner opens, an optional
        // toast shows, a load starts, and this call reports nothing to the game.
        if (reward != null) {
            reward.show(ACT, RewardCallback);
            Fun.showLog("加载成功");
        } else {
            openBanner(true);
            Fun.showLog("加载失败重新加载");
            if (AD_REWARD_ERR_TOAST) {
                Fun.showToast(ACT, "暂无广告，请稍后重试");
            }
            load();
        }
    }

    public Fun.complete RewardCallback = new Fun.complete() {
        @Override
        public void success() {
            errCount = 0;
            load();
            if (onRewardAdClose(true)) {
                return;
            }
            if (videoAward.equalsIgnoreCase("Supplement")) {
                return;
            }
            if (videoAward.equals("Web_Requset_Native")) {
            }
            jsbBridgeTest.callBack(videoName,videoId, true);
        }

        @Override
        public void fail(String msg) {
            // With AD_ERROR_NUM 3, failures one to three reload; the fourth clears the count and
            // returns without loading, which ends the retry chain.
            errCount++;
            if (errCount > Constants.ConfigValue.AD_ERROR_NUM) {
                errCount = 0;
                return;
            }
            load();
            openBanner(true);

            if (AD_REWARD_ERR_TOAST) {
                Fun.showToast(ACT, "暂无广告，请稍后重试");
            } else {
                if (Constants.ConfigValue.TEST_LOG) {
                    onToast("激励视频错误："+ msg);
                }
            }
            Fun.showLog("广告错误:" +msg);
        }


        @Override
        public void error(String msg) {
            errCount++;
            if (errCount > Constants.ConfigValue.AD_ERROR_NUM) {
                errCount = 0;
                return;
            }
            load();
            if (AD_REWARD_ERR_TOAST) {
                Fun.showToast(ACT, "暂无奖励，请稍后重试");
            } else {
                if (Constants.ConfigValue.TEST_LOG) {
                    onToast("激励视频错误："+ msg);
                }
            }
        }

        @Override
        public void close() {
            // Loads the next ad before reporting, so a later show has one ready.
            load();
            Fun.complete.super.close();
            if (Constants.ConfigValue.TEST_LOG) {
                onToast("提前关闭激励视频");
            }
            if (onRewardAdClose(false)) {
                return;
            }
            if (videoAward.equalsIgnoreCase("Supplement")) {
                return;
            }
            if (videoAward.equals("Web_Requset_Native")) {
            }
            jsbBridgeTest.callBack(videoName,videoId, false);
        }
    };

    /**
     * For an award listed in OperateJo's types, the game is told true when getNext is 1 and the
     * isPlay value otherwise. The banner is then reopened, and true tells the caller the report is
     * done. For example, getNext 0 with an early close sends false.
     */
    public Boolean onRewardAdClose (Boolean isPlay) {
        int i = OperateJo.getTypes().indexOf(videoAward);
        if (i > -1) {
            if (OperateJo.getNext() == 1) {
                jsbBridgeTest.callBack(videoName,videoId, true);
            } else {
                if (isPlay) {
                    jsbBridgeTest.callBack(videoName,videoId, true);
                } else {
                    jsbBridgeTest.callBack(videoName,videoId, false);
                }
            }
            openBanner(true);
            return  true;
        }
        return  false;
    }


}
