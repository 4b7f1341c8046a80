/*
 * A single instance, built when the class loads, holds the context that the analytics calls need.
 * init or setGLSurfaceView supplies that context, and onResume and onPause pass it on. Every other
 * lifecycle hook is empty, so forwarding it has no effect.
 */
package com.cocos.game;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

/**
 * Takes AppActivity's lifecycle for the SDKs. The analytics page mode is LEGACY_MANUAL, so the
 * analytics hear of each resume and pause from here.
 */
public class SDKWrapper {
    private static final SDKWrapper instance = new SDKWrapper();
    /**
     * Null until init or setGLSurfaceView runs, so one of them must come before the first onResume
     * or onPause.
     */
    private Context context;

    public static SDKWrapper getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * The view is not kept; only the context is replaced.
     */
    public void setGLSurfaceView(GLSurfaceView view, Context context) {
        this.context = context;
    }

    public void onResume() {
        MobclickAgent.onResume(context);
    }

    public void onPause() {
        MobclickAgent.onPause(context);
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onRestart() {
    }

    public void onStop() {
    }

    public void onBackPressed() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onStart() {
    }
}
