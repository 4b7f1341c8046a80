// Stand-in for the channel's ad SDK (com.vivo.mobilead.unified), which is not rebuilt here.
// The video plays for PLAY_MILLIS over the activity's screen, then its reward is verified and it
// closes; a click before that closes it early, unrewarded.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdStandIn;

public class UnifiedVivoRewardVideoAd {
    /**
     * A fixed five seconds stands in for the video's own length, which in vivo's SDK varies with
     * the ad shown.
     */
    public static final long PLAY_MILLIS = 5000;
    private final UnifiedVivoRewardVideoAdListener listener;

    /**
     * The activity and params are ignored; showAd takes the activity it draws on.
     */
    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdStandIn.answer(listener::onAdReady, listener::onAdFailed);
    }

    public void showAd(Activity activity) {
        View shown = AdStandIn.placeholder(activity, "Reward video", "#B71C1C", listener::onAdClick, listener::onAdClose);
        activity.addContentView(shown, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
        AdStandIn.later(() -> {
            if (shown.getParent() == null) return;
            listener.onRewardVerify();
            AdStandIn.remove(shown);
            listener.onAdClose();
        }, PLAY_MILLIS);
    }
}
