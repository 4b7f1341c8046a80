// Stand-in for the channel's ad SDK (com.vivo.mobilead.unified), which is not rebuilt here.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdStandIn;

public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        // Only nativeExpressWidth is read from params; the position id, for which vivo's SDK
        // fetches the ad, is ignored.
        AdStandIn.answer(() -> listener.onAdReady(new VivoNativeExpressView(activity, params.nativeExpressWidth, listener)),
                listener::onAdFailed);
    }
}
