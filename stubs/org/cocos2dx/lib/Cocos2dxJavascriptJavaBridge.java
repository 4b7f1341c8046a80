// Stand-in for the Cocos engine's script bridge (org.cocos2dx.lib). The engine would run the
// script in the game; here evalString logs it under its own tag.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "evalString";

    public static int evalString(String value) {
        Log.i(TAG, value);
        return 0;
    }
}
