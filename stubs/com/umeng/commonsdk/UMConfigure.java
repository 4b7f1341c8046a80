// Stand-in for the analytics service's set-up (com.umeng.commonsdk), which is not rebuilt here:
// it logs what it is told.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    static final String TAG = "UMConfigure";

    /**
     * The context and push secret are ignored, unlike Umeng's init, which sets up its SDK with the
     * context.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i(TAG, "init " + appKey + " channel " + channel + " device " + deviceType);
    }

    public static void setProcessEvent(boolean processEvent) {
        Log.i(TAG, "process events " + processEvent);
    }
}
