/*
 * Shows a splash ad and then either finishes or starts AdviceActivity, depending on the open
 * extra. The ad loads at once if the phone-state check passes, or else after the permission prompt
 * returns. A delayed message moves on after 15 seconds when the ad gives no view. onStop cancels
 * that message, and coming back after a stop moves on at once. The back and home keys are
 * consumed.
 */
package com.cocos.game.AdView;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.cocos.game.AdviceActivity;
import com.cocos.game.R;
import com.cocos.game.ad.SplashAd;
import com.cocos.game.common.Fun;

public class SplashActivity extends Activity {
    private static final String TAG = "SplashActivity";
    private ViewGroup mContainerView;
    /**
     * Fallback delay in milliseconds for MSG_AD_TIMEOUT.
     */
    private static final int AD_TIMEOUT = 15 * 1000;
    private static final int MSG_AD_TIMEOUT = 1001;

    /**
     * From the open extra: time makes toNextActivity only finish, and any other value starts
     * AdviceActivity.
     */
    private String open = "";

    private boolean hasPaused = false;

    /**
     * 延迟跳转逻辑，防止拉取广告等待时间过长。
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Moves on only while this window has focus, so a timeout that fires while another
            // window is in front does nothing.
            if (hasWindowFocus()) {
                // 跳转到应用主页面
                toNextActivity();
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            open = bundle.getString("open", "");
        }
        setContentView(R.layout.splash_view);
        mContainerView = this.findViewById(R.id.container_splash_ad_view);

        // Without the permissions, the ad is fetched once they are granted (request code 100).
        if (hasNecessaryPMSGranted()) {
            loadAd();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }

    }

    private void loadAd() {
        SplashAd.load(this, findViewById(R.id.container_splash_ad_view), new Fun.AdCallBack() {
            @Override
            public void load(View loadView) {
                // A null view starts the fallback timer instead; removing first keeps at most one
                // pending message.
                if (loadView != null) {
                    mContainerView.addView(loadView);
                } else {
                    timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
                    timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
                }
            }

            @Override
            public void next() {
                toNextActivity();
            }
        });
    }

    /**
     * Both paths finish, so the splash does not stay on the back stack.
     */
    private void toNextActivity() {
        if (open.equals("time")) {
            finish();
        } else {
            Intent intent = new Intent(SplashActivity.this, AdviceActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onStop() {
        // Cancels the fallback so it cannot fire while the activity is stopped; onRestart moves on
        // directly instead.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        hasPaused = true;
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        hasPaused = false;
        // Returning to this activity after a stop skips the rest of the splash.
        toNextActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        Fun.showLog("开屏授权" + requestCode);
        // Only the request made in onCreate with code 100 is handled.
        if (requestCode != 100) return;
        Fun.showLog("检测授权");
        if (hasNecessaryPMSGranted()) {
            // Uses fetchSplashAd instead of load, with the same view and timeout handling as
            // loadAd.
            SplashAd.fetchSplashAd(SplashActivity.this, new Fun.AdCallBack() {
                @Override
                public void load(View loadView) {
                    if (loadView != null) {
                        mContainerView.addView(loadView);
                    } else {
                        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
                        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
                    }
                }

                @Override
                public void next() {
                    toNextActivity();
                }
            });
        } else {
            // On denial, the user is sent to this app's settings page and the splash ends.
            Toast.makeText(this,
                    "应用缺少SDK运行必须的READ_PHONE_STATE、WRITE_EXTERNAL_STORAGE两个权限！请点击\"应用权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:"+this.getPackageName()));
            startActivity(intent);
            finish();
        }
    }

    /**
     * Only READ_PHONE_STATE is checked, and from Android 10 (Q) the check always passes, so the
     * storage permission never blocks the ad.
     */
    private boolean hasNecessaryPMSGranted() {
        Fun.showLog("开屏授权???222");
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home are consumed so the splash cannot be left early; onBackPressed is emptied
        // for the same reason.
        if (keyCode==KeyEvent.KEYCODE_BACK ||
                keyCode==KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        return;
    }


    private void next () {
    }
}
