// Stand-in for the channel's ad SDK (com.vivo.mobilead.unified), which is not rebuilt here.
// The banner hands over its view when ready and shows a new creative every refresh interval
// until it is destroyed.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdStandIn;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;
    private View view;
    private boolean destroyed;

    /**
     * Only refreshIntervalSeconds is read from params; the position id, for which vivo's SDK
     * fetches the ad, is ignored.
     */
    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        AdStandIn.answer(() -> {
            view = AdStandIn.placeholder(activity, "Banner ad", "#1B5E20", listener::onAdClick, listener::onAdClose);
            listener.onAdReady(view);
            refresh();
        }, listener::onAdFailed);
    }

    private void refresh() {
        if (destroyed) return;
        listener.onAdShow();
        AdStandIn.later(this::refresh, params.refreshIntervalSeconds * 1000L);
    }

    public void destroy() {
        destroyed = true;
        AdStandIn.remove(view);
    }
}
