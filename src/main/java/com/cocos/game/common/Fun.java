package com.cocos.game.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

public class Fun {

    public interface ComCallBack{
        void next();
    }
    public interface AdCallBack{
        void load(View loadView);
        default void  error(){
        }

        void next();
    }
    public interface complete{
        void success();
        void fail(String err);
        default void close(){

        }
        default void error(String er){

        }
    }
    public interface myFunction{
        void callback();
        void onAdClicked();
    }

    public interface ExitCallback{
        void onExit();
    }
    public interface LoginCallback{
        void onLogin();
    }

    public interface AdNativeBack{
        void show(View v);
        void fail(String err);
        default void close(){
        }
    }


    public interface ADAlertBack{
        void confirm();
        void cancel();
    }

    public static void showLog(String msg){
        Log.e("HZ_COCOS", msg);
    }

    public  static void showToast(Context context,String msg){
        if(msg.isEmpty()){
            return;
        }

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    public static void ADShowAlert(Activity ACT,String val){


        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                AlertDialog dialog = new AlertDialog(ACT);
                dialog.setMessage("")
                        .setTitle(val)
                        .setSingle(true).setPositive("确认")
                        .setOnClickBottomListener(new AlertDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                dialog.dismiss();
                            }
                            @Override
                            public void onNegtiveClick() {
                                dialog.dismiss();
                            }

                        }).show();
            }
        });

    }
    public static void ADShowAlert(Activity ACT,String val,ADAlertBack callback){
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                AlertDialog dialog = new AlertDialog(ACT);
                dialog.setMessage("")
                        .setTitle(val)
                        .setSingle(true).setPositive("确认")
                        .setOnClickBottomListener(new AlertDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                callback.confirm();
                                dialog.dismiss();
                            }
                            @Override
                            public void onNegtiveClick() {
                                callback.cancel();
                                dialog.dismiss();
                            }

                        }).show();
            }
        });

    }

    public static void removeView(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static int getScreenOrientation(Activity ACT) {

        int orientation = ACT.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return 0;
        }
        return 1;
    }
    public static Boolean IsPortrait(Activity ACT){
        int orientation = ACT.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return false;
        }
        return true;
    }

}
