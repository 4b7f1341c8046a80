// Stand-in for the channel's ad SDK (com.vivo.mobilead.unified), which is not rebuilt here.
// The icon is a 100 px box placed at x, y on the activity that shows it.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdStandIn;

public class UnifiedVivoFloatIconAd {
    private final UnifiedVivoFloatIconAdListener listener;
    private View view;

    /**
     * The activity and params are ignored; vivo's SDK fetches the icon for the params' position
     * id.
     */
    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdStandIn.answer(listener::onAdReady, listener::onAdFailed);
    }

    public void showAd(Activity activity, int x, int y) {
        AdStandIn.remove(view);
        view = AdStandIn.placeholder(activity, "Icon ad", "#E65100", listener::onAdClick, listener::onAdClose);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(100, 100);
        params.leftMargin = x;
        params.topMargin = y;
        activity.addContentView(view, params);
        listener.onAdShow();
    }

    public void destroy() {
        AdStandIn.remove(view);
    }
}
