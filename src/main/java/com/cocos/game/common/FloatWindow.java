package com.cocos.game.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cocos.game.R;

import java.lang.ref.WeakReference;

public class FloatWindow implements Application.ActivityLifecycleCallbacks {
    // 单例实例
    private static FloatWindow instance;
    // 应用上下文
    private final Context appContext;

    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    // 悬浮窗组件
    private View floatView;

    // 拖动状态相关变量
    private float startX, startY, lastX, lastY;
    private boolean isDragging = false;

    // 淡化处理组件
    private Handler handler = new Handler();
    private Runnable fadeOutRunnable;
    private static final long FADE_OUT_DELAY = 2000; // 淡出延迟时间


    private OnFloatClickListener clickListener; // 点击监听器
    private static final int CLICK_THRESHOLD = 10; // 点击判定的移动阈值

    /**
     * 初始化实现
     * @param context 应用上下文
     */
    private FloatWindow(Context context) {
        this.appContext = context;
        // 注册生命周期监听
        ((Application) appContext).registerActivityLifecycleCallbacks(this);
    }

    // 单例获取方法
    public static FloatWindow getInstance(Context context) {
        if (instance == null) {
            instance = new FloatWindow(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 生命周期处理回调
     * @param activity
     */

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        // 首次初始化悬浮窗
        if (floatView == null) {
            initializeFloatView(activity);
        } else {
            attachToActivity(activity);
        }
    }
    @Override public void onActivityPaused(Activity activity) {
        detachFromActivity(activity);
    }
    // 其他生命周期回调实现（保持空实现）
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}



    /**
     * 初始化悬浮窗口
     * @param activity 绑定的Activity
     */
    private void initializeFloatView(Activity activity) {
        // 创建根布局容器
        floatView = new LinearLayout(activity) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                handleTouchEvent(event);
                return true;
            }
        };

        // 创建图标视图
        ImageView iconView = new ImageView(activity);
        iconView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        ));
        iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iconView.setImageResource(R.drawable.ys);
        ((LinearLayout) floatView).addView(iconView);

        // 恢复保存的位置并附加到Activity
        restorePosition(activity);

        // 初始化淡出逻辑
        initFadeLogic();

        // 初始透明度
        floatView.setAlpha(1.0f);
        setFade();
    }


    // 触发带事件处理的点击方法
    private void triggerClickEvent() {
        if (clickListener != null) {
            clickListener.onFloatClick();
        }
    }

    private void handleTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录触摸起始位置
                startX = event.getRawX();
                startY = event.getRawY();
                lastY = event.getRawY();
                lastX = event.getRawX();
                break;

            case MotionEvent.ACTION_MOVE:
                int dx = (int) (event.getRawX() - lastX);
                int dy = (int) (event.getRawY() - lastY);

                // 更新悬浮窗位置
                updatePosition(dx, dy);

                // 更新记录位置
                lastX = event.getRawX();
                lastY = event.getRawY();

                // 重置淡出状态
                handler.removeCallbacks(fadeOutRunnable);
                floatView.animate().alpha(1.0f).setDuration(100).start();
                break;

            case MotionEvent.ACTION_UP:
                float dxTotal = Math.abs(event.getRawX() - startX);
                float dyTotal = Math.abs(event.getRawY() - startY);

                // 判断是否为有效点击
                if (dxTotal < CLICK_THRESHOLD && dyTotal < CLICK_THRESHOLD) {
                    triggerClickEvent(); // 触发点击回调
                }

                // 更新位置并启动淡出计时
                setFade();
                savePosition();
                break;
        }
    }


    /**
     * 设置点击监听器
     */
    public void setOnFloatClickListener(OnFloatClickListener listener) {
        this.clickListener = listener;
    }


    /**
     * 更新位置
     * @param dx X轴偏移量
     * @param dy Y轴偏移量
     */
    private void updatePosition(int dx, int dy) {
        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) floatView.getLayoutParams();

        // 获取屏幕尺寸
        DisplayMetrics metrics = new DisplayMetrics();

        Activity activity = currentActivity.get();
        if (activity == null) return;
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        // 计算可移动范围
        int maxX = screenWidth - floatView.getWidth();
        int maxY = screenHeight - floatView.getHeight();

        // 限制在屏幕内
        params.leftMargin = Math.max(0, Math.min(params.leftMargin + dx, maxX));
        params.topMargin = Math.max(0, Math.min(params.topMargin + dy, maxY));

        floatView.setLayoutParams(params);
    }

    private void savePosition() {
        Activity activity = currentActivity.get();
        if (activity == null) return;
        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) floatView.getLayoutParams();

        SharedPreferences preferences = activity.getSharedPreferences("FloatPosition", Context.MODE_PRIVATE);
        preferences.edit()
                .putInt("posX", params.leftMargin)
                .putInt("posY", params.topMargin)
                .apply();
    }

    private void restorePosition(Activity context) {
        if (context == null) return;
        int widthHeight = (int) (50 * context.getResources().getDisplayMetrics().density + 0.5f); // 50dp
        SharedPreferences preferences = context.getSharedPreferences("FloatPosition", Context.MODE_PRIVATE);
        ViewGroup.MarginLayoutParams params =
                new ViewGroup.MarginLayoutParams(widthHeight, widthHeight);
        params.leftMargin = preferences.getInt("posX", 100);
        params.topMargin = preferences.getInt("posY", 100);
        context.addContentView(floatView, params);
    }


    /**
     * 初始化淡出逻辑
     */
    private void initFadeLogic() {
        fadeOutRunnable = new Runnable() {
            @Override
            public void run() {
                floatView.animate()
                        .alpha(0.5f) // 设置透明度为50%
                        .setDuration(300)
                        .start();

            }
        };
    }

    private void setFade(){
        handler.postDelayed(fadeOutRunnable, FADE_OUT_DELAY);

    }

    /**
     * 附加到Activity
     */
    private void attachToActivity(Activity activity) {
        if (floatView != null && activity != null) {
            // 仅在没有父容器时添加
            if (floatView.getParent() == null) {
                activity.addContentView(floatView, floatView.getLayoutParams());
            }
        }
    }

    /**
     * 从Activity分离
     */
    private void detachFromActivity(Activity activity) {
        if (floatView != null && activity != null) {
            ViewGroup contentView = activity.findViewById(android.R.id.content);
            contentView.removeView(floatView);
        }
    }

    /**
     * 销毁实例
     */
    public void destroy() {
        if (appContext != null) {
            ((Application) appContext).unregisterActivityLifecycleCallbacks(this);
        }
        if (floatView != null) {
            handler.removeCallbacks(fadeOutRunnable);
            detachFromActivity(currentActivity.get());
            floatView = null;
        }
        instance = null;
    }

    // 添加接口定义
    public interface OnFloatClickListener {
        void onFloatClick(); // 点击事件回调方法
    }
}
