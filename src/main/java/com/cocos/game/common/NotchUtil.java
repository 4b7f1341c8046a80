package com.cocos.game.common;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import com.google.gson.Gson;

import java.util.List;

public class NotchUtil {

    public static Gson gson = new Gson();

    public static int getNotchHeight(View decorView) {
        // 1. 检查系统版本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return 0; // Android 9.0以下无刘海屏API
        }
        // 2. 获取刘海信息
        WindowInsets windowInsets = decorView.getRootWindowInsets();
        if (windowInsets == null) {
            return 0; // 未配置WindowInsets或未加载
        }
        // 3. 通用API获取（Android 9.0+）
        DisplayCutout cutout = windowInsets.getDisplayCutout();
        if (cutout == null) {
            return 0; // 无刘海或未适配
        }
        List<Rect> rects = cutout.getBoundingRects();
        if (rects == null || rects.isEmpty()) {
            return 0; // 安全区域矩形数据未获取到
        }
        Rect topRect = rects.get(0);
        return topRect.height();
    }

    public static void getNotchInfo(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        // 获取当前应用窗口
        final Window window = activity.getWindow();

        View rootView = window.getDecorView();

        WindowInsets insets = rootView.getRootWindowInsets();
        if (insets == null) {
            return;
        }
        DisplayCutout displayCutout = insets.getDisplayCutout();
        if(displayCutout != null){
            List<Rect> rts = displayCutout.getBoundingRects();
            Fun.showLog(gson.toJson(rts)+"???????");
        }
    }
}
