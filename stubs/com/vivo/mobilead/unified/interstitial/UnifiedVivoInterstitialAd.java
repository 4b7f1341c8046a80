// Stand-in for the channel's ad SDK (com.vivo.mobilead.unified), which is not rebuilt here.
// The interstitial covers the activity's screen once shown.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdStandIn;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd {
    private final Activity activity;
    private final UnifiedVivoInterstitialAdListener listener;

    /**
     * The params are ignored, including the position id vivo's SDK fetches the ad for.
     */
    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** The stand-in plays no video, so its media listener hears nothing. */
    public void setMediaListener(MediaListener mediaListener) {
    }

    public void loadAd() {
        AdStandIn.answer(listener::onAdReady, listener::onAdFailed);
    }

    public void showAd() {
        View view = AdStandIn.placeholder(activity, "Interstitial ad", "#4A148C", listener::onAdClick, listener::onAdClose);
        activity.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
    }
}
