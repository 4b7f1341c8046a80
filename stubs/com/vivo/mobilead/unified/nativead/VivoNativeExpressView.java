// Stand-in for the channel's ad SDK (com.vivo.mobilead.unified), which is not rebuilt here.
// The native ad's view: a box of the asked width (dp), shown once it is on the screen.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdStandIn;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends FrameLayout {
    private final UnifiedVivoNativeExpressAdListener listener;

    VivoNativeExpressView(Context context, int widthDp, UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        this.listener = listener;
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams((int) (widthDp * density), (int) (widthDp * density / 2)));
        addView(AdStandIn.placeholder(context, "Native ad", "#0D47A1",
                () -> listener.onAdClick(this), () -> listener.onAdClose(this)));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onAdShow(this);
    }

    /** The stand-in plays no video, so its media listener hears nothing. */
    public void setMediaListener(MediaListener mediaListener) {
    }

    public void destroy() {
        AdStandIn.remove(this);
    }
}
