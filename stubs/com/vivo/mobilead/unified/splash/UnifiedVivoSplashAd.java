// Stand-in for the channel's ad SDK (com.vivo.mobilead.unified), which is not rebuilt here.
// The splash hands over its view when ready and reports time over once its fetch timeout has
// passed; a click on it reports a click, then a skip.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdStandIn;

public class UnifiedVivoSplashAd {
    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private final AdParams params;
    private boolean ended;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        AdStandIn.answer(() -> {
            listener.onAdReady(AdStandIn.placeholder(activity, "Splash ad", "#263238", listener::onAdClick, () -> end(true)));
            listener.onAdShow();
            // fetchTimeout here also sets how long the splash shows before time over, while in
            // vivo's SDK it limits only how long the fetch may take.
            AdStandIn.later(() -> end(false), params.fetchTimeout);
        }, listener::onAdFailed);
    }

    private void end(boolean skipped) {
        if (ended) return;
        ended = true;
        if (skipped) listener.onAdSkip(); else listener.onAdTimeOver();
    }
}
