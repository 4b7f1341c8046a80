// Stand-in for the channel's ad SDK (com.vivo.mobilead.unified), which is not rebuilt here.
// Shared by the stand-in ads: loads answer later on the main thread, ready unless a test has set
// failLoads; each ad shows a plain coloured box with a word where the SDK would show its art, and
// a click on the box reports a click, takes the box off the screen, then reports a close.
package com.vivo.mobilead.unified.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.Consumer;

public final class AdStandIn {
    /** Set only by a test: every load then answers failed. */
    public static boolean failLoads = false;

    public static void answer(Runnable ready, Consumer<VivoAdError> failed) {
        later(() -> {
            if (failLoads) {
                failed.accept(new VivoAdError(40218, "no ad to fill"));
            } else {
                ready.run();
            }
        }, 0);
    }

    public static void later(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    public static TextView placeholder(Context context, String word, String color, Runnable click, Runnable close) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.parseColor(color));
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> {
            click.run();
            if (remove(v)) close.run();
        });
        return view;
    }

    /** Takes the view off the screen; false when it was not on it. */
    public static boolean remove(View view) {
        if (view == null || view.getParent() == null) return false;
        ((ViewGroup) view.getParent()).removeView(view);
        return true;
    }
}
