/*
 * Shows an age-rating advice screen, then opens AppActivity after a one-second delay, either at
 * once or after the login flow reports success through its callback. The login flow can also
 * complete through onActivityResult, which leads to the same jump. Alongside this, IP info is
 * resolved: a stored string from SPUtil goes straight to the application. Otherwise getData
 * fetches it on a background thread and posts the body to mHandler, which parses it, stores it and
 * hands it on.
 */
package com.cocos.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import com.cocos.game.common.Constants;
import com.cocos.game.common.Fun;
import com.cocos.game.common.ipData;
import com.cocos.game.login.gameLogin;
import com.cocos.game.protocol.SPUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.cocos2dx.okhttp3.OkHttpClient;
import org.cocos2dx.okhttp3.Request;
import org.cocos2dx.okhttp3.Response;

public class AdviceActivity extends Activity {

    /**
     * Set in onCreate before any use so the anonymous callbacks and SPUtil calls can refer to this
     * activity.
     */
    public AdviceActivity ACT;
    private MyApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice);

        ImageView ageImage = findViewById(R.id.ageImage);
        ageImage.setImageResource(R.drawable.age_3);

        ACT = this;
        // The cast throws ClassCastException unless the manifest's application class is
        // MyApplication.
        application = (MyApplication) getApplicationContext();
        String ip=(String)SPUtil.get(ACT,"IP_INFO","");
        if(ip=="")
        {
            getData("https://whois.pconline.com.cn/ipJson.jsp?json=true");
        }
        else{
            application.setIpName(ip);
        }

        // Both paths end in jump(); the flag only decides whether login runs first.
        if (Constants.ConfigValue.JumpLogin) {
            jump();
        } else {
            init();
        }
    }



    private void jump() {
        Fun.showLog("健康忠告 - 跳转开始");
        open();
    }

    public void open() {
        // Posting with a 1000 ms delay keeps the advice screen visible briefly, and finish()
        // removes it from the back stack.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                gameLogin.setBuoyClient(ACT, false);
                Fun.showLog("健康忠告 - 跳转中");
                Intent intent = new Intent(AdviceActivity.this, AppActivity.class);
                startActivity(intent);
                finish();
            }
        }, 1000);
    }

    public void init() {
        gameLogin.login(ACT, new Fun.LoginCallback() {
            @Override
            public void onLogin() {
                jump();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of activities started by the login flow are forwarded so it can finish and call
        // jump().
        gameLogin.onActivityResult(this, requestCode, resultCode, data, new Fun.LoginCallback() {
            @Override
            public void onLogin() {
                jump();
            }
        });
    }

    // Caches the IP lookup result and passes it to the application
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Gson gson = new Gson();
            // An empty or non-JSON reply is dropped, as a failed lookup is.
            ipData data;
            try {
                data=gson.fromJson(msg.obj.toString(),ipData.class);
            } catch (JsonParseException e) {
                return;
            }
            if(data==null) return;
            // Only a reply with code 1 is stored, so later launches reuse it; other parsed replies
            // still reach the application for this run.
            if(data.getCode()==1)
            {
                SPUtil.put(AdviceActivity.this,"IP_INFO",msg.obj.toString());
            }
            application.setIpName(msg.obj.toString());
        }
    };

    public void getData(final String url)
    {
        // execute() blocks, so the request runs off the main thread; failures are printed and
        // dropped, leaving the IP unset.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try
                {
                    OkHttpClient okHttpClient = new OkHttpClient();
                    Request request = new Request.Builder().url(url).build();
                    Response res = okHttpClient.newCall(request).execute();
                    if (res.isSuccessful())
                    {
                        Message m=new Message();
                        m.obj=res.body().string();
                        mHandler.sendMessage(m);
                    }
                    res.close();
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        }).start();
    }
}
