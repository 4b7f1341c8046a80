/*
 * Hosts the Cocos2d-x game on Android and connects it to ads, login, analytics, a privacy page and
 * a configurable event table. onCreate stores the activity in the static ACT, reads the screen
 * size and starts Umeng analytics. It then picks one of two ad setting sets in setInfoData and
 * builds the channel info, which reads the ShowAdIcon value that setInfoData chose just before. It
 * creates the ad objects last. A later onReady call sends the channel info back to JS, loads the
 * ads and sets gameOpen, which several show methods check before doing anything. Most public entry
 * points post their work to the UI thread, results reach JS through jsbBridgeTest.callBack, and
 * lifecycle events are forwarded to SDKWrapper.
 */
package com.cocos.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;

import com.cocos.game.AdView.BannerActivity;
import com.cocos.game.AdView.CustomActivity;
import com.cocos.game.AdView.IconActivity;
import com.cocos.game.AdView.IntersActivity;
import com.cocos.game.AdView.NativeActivity;
import com.cocos.game.AdView.RewardActivity;
import com.cocos.game.common.Constants;
import com.cocos.game.common.FloatWindow;
import com.cocos.game.common.Fun;
import com.cocos.game.common.InfoData;
import com.cocos.game.common.NotchUtil;
import com.cocos.game.common.operate;
import com.cocos.game.common.webViewActivity;
import com.cocos.game.login.gameLogin;
import com.cocos.game.protocol.SPUtil;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity  extends Cocos2dxActivity  {

    /**
     * Set to this activity at the start of onCreate, so it is null before then; every
     * runOnUiThread call below goes through it.
     */
    public static Cocos2dxActivity ACT;
    public Gson gson = new Gson();

    /**
     * Created in onCreate after setInfoData, so the ad objects start with the settings already
     * chosen; until then each is null.
     */
    public static BannerActivity AdBanner ;
    public static IntersActivity AdInters ;
    public static RewardActivity AdReward ;
    public static IconActivity AdIconAd ;
    public static NativeActivity AdNative ;
    public static CustomActivity AdCustom ;

    /**
     * Stays false until onReady's UI task runs; ADShowVideo, ADShowNative, TestADShowInterst and
     * YinSiZhengCe return early while it is false.
     */
    public static Boolean gameOpen = false;

    public static JsbBridgeTest jsbBridgeTest =new  JsbBridgeTest();

    public static int dpi=0;


    /**
     * Screen orientation and pixel size captured once in onCreate from the display metrics; a
     * later rotation does not update them here.
     */
    public static boolean IsPortrait = false ;
    public static int FullWidth = 0;
    public static int FullHeight = 0;




    /**
     * Built by setChannelInfo and sent to JS whole by onAChannelInfo.
     */
    public static  ChannelInfo channelInfo ;
    /**
     * Inner (non-static) class, so it is created from an activity instance; Gson serializes its
     * public fields under these same names for the JS side.
     */
    public class ChannelInfo {
        public String channelName;
        public String mail;
        public Boolean moreGames;
        public Boolean ysclBtn;
        public Boolean showMail;
        public Boolean showAdIcon;
        public Boolean showLogout;
        public Boolean showExit;
        public Boolean isDebug;
        public int safeSize;
        public ChannelInfo(String channelName,String mail, Boolean moreGames, Boolean ysclBtn,Boolean showMail, Boolean showAdIcon,Boolean showLogout, Boolean showExit, Boolean testLog,int safeSize) {
            this.channelName = channelName;
            this.mail = mail;
            this.moreGames = moreGames;
            this.ysclBtn = ysclBtn;
            this.showMail = showMail;
            this.showAdIcon = showAdIcon;
            this.showLogout = showLogout;
            this.showExit = showExit;
            // The constructor argument testLog is stored under the name isDebug, so JS sees it as
            // isDebug.
            this.isDebug = testLog;
            this.safeSize=safeSize;
        }
    }

 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fun.showLog("onCreate???????????");
        // Must come first: gameLogin, Fun, UMConfigure and NotchUtil calls below all receive ACT.
        ACT=this;

         gameLogin.BuoyClient(ACT);

        final DisplayMetrics dm = getResources().getDisplayMetrics();
        FullWidth = dm.widthPixels;
        FullHeight = dm.heightPixels;

        IsPortrait = Fun.IsPortrait(ACT);

        UMConfigure.init(ACT, "YOUR_UMENG_APPKEY", "vivo", UMConfigure.DEVICE_TYPE_PHONE,null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        UMConfigure.setProcessEvent(true);

        // Order matters: setInfoData assigns ShowAdIcon, which setChannelInfo(true) then copies
        // into channelInfo; reversing the two calls would store a null showAdIcon.
        setInfoData();
        setChannelInfo(true);

        String jsonString = gson.toJson(channelInfo);
        Fun.showLog(jsonString+"------------");

        // All six ad objects are created on every onCreate, replacing any held in the static
        // fields from an earlier instance.
        AdBanner = new BannerActivity();
        AdInters = new IntersActivity();
        AdReward = new RewardActivity();
        AdIconAd = new IconActivity();
        AdNative = new NativeActivity();
        AdCustom = new CustomActivity();
        SDKWrapper.getInstance().init(ACT);

    }
    /**
     * Assigned by setInfoData from whichever setting set is active, and read by setChannelInfo
     * when audit is true.
     */
    public static Boolean ShowAdIcon ;

    private void showPrivacyPolicy()
    {
        YinSiZhengCe();
    }
	
	@Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Fun.showLog("onCreateView???????????");
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    	// TestCpp should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView,this);

        return glSurfaceView;
    }

    // 渠道信息，safeSize 为刘海高度
    public void setChannelInfo(Boolean audit) {

        String channelName = "vivo";
        String mail = "";
        // Reads the notch height from the window's decor view at call time; from onCreate this
        // reflects the view state at that moment.
        int safeSize =NotchUtil.getNotchHeight(getWindow().getDecorView());
        Fun.showLog(safeSize + "-------------------123465");
        channelInfo = new ChannelInfo(
                channelName,
                mail,
                Constants.ConfigValue.MoreGames,
                Constants.ConfigValue.YszcBtn.booleanValue(),
                Constants.ConfigValue.ShowMAIL,
                audit ? ShowAdIcon : Constants.ConfigValue.ShowAdIcon,
                Constants.ConfigValue.ShowLogout,
                Constants.ConfigValue.ShowExit,
                Constants.ConfigValue.TEST_LOG,
                safeSize
        );

    }

    public static Boolean  videoReplace;
    public static String ipUrl;
    public static String ipShield;
    public static String ipType;
    public static Boolean Pbstrategy;

    // 根据 IP 策略选择广告配置
    public void setInfoData() {
        // Each field below takes the IpConfigValue entry when this is true and the ConfigValue
        // entry otherwise, so all ad settings switch together as one set.
        Boolean ipStrategy = InfoData.getIpName(ACT);
        Fun.showLog("策略："+ipStrategy);
        AD_101=ipStrategy?Constants.IpConfigValue.AD_101: Constants.ConfigValue.AD_101;
        AD_102=ipStrategy?Constants.IpConfigValue.AD_102: Constants.ConfigValue.AD_102;

        AD_103=ipStrategy?Constants.IpConfigValue.AD_103: Constants.ConfigValue.AD_103;
        AD_104=ipStrategy?Constants.IpConfigValue.AD_104: Constants.ConfigValue.AD_104;
        AD_105=ipStrategy?Constants.IpConfigValue.AD_105: Constants.ConfigValue.AD_105;
        AD_106=ipStrategy?Constants.IpConfigValue.AD_106: Constants.ConfigValue.AD_106;
        AD_107=ipStrategy?Constants.IpConfigValue.AD_107: Constants.ConfigValue.AD_107;
        AD_108=ipStrategy?Constants.IpConfigValue.AD_108: Constants.ConfigValue.AD_108;
        AD_109=ipStrategy?Constants.IpConfigValue.AD_109: Constants.ConfigValue.AD_109;
        AD_110=ipStrategy?Constants.IpConfigValue.AD_110: Constants.ConfigValue.AD_110;

        AD_102_Time=ipStrategy?Constants.IpConfigValue.AD_102_Time:Constants.ConfigValue.AD_102_Time;

        NATIVE_MASK=ipStrategy?Constants.IpConfigValue.NATIVE_MASK:Constants.ConfigValue.NATIVE_MASK;
        ShowAdIcon=ipStrategy?Constants.IpConfigValue.ShowAdIcon:Constants.ConfigValue.ShowAdIcon;
        NATIVE_TIME=ipStrategy?Constants.IpConfigValue.NATIVE_TIME:Constants.ConfigValue.NATIVE_TIME;
        BANNER_TIME_DELAY=ipStrategy?Constants.IpConfigValue.BANNER_TIME_DELAY:Constants.ConfigValue.BANNER_TIME_DELAY;
        BANNER_TIME=ipStrategy?Constants.IpConfigValue.BANNER_TIME:Constants.ConfigValue.BANNER_TIME;
        NATIVE_ICON_TIME=ipStrategy?Constants.IpConfigValue.NATIVE_ICON_TIME:Constants.ConfigValue.NATIVE_ICON_TIME;
        NATIVE_ICON_DELAY=ipStrategy?Constants.IpConfigValue.NATIVE_ICON_DELAY:Constants.ConfigValue.NATIVE_ICON_DELAY;
        AD_REWARD_ERR_TOAST=ipStrategy?Constants.IpConfigValue.AD_REWARD_ERR_TOAST:Constants.ConfigValue.AD_REWARD_ERR_TOAST;


        // True only with the ConfigValue set; ADShowNative then sends matching native requests to
        // a reward video instead.
        videoReplace=!ipStrategy;
        Pbstrategy=ipStrategy?Constants.IpConfigValue.Pbstrategy:Constants.ConfigValue. Pbstrategy;

        AD_ICON_OPEN=ipStrategy?Constants.IpConfigValue.AD_ICON_OPEN:Constants.ConfigValue.AD_ICON_OPEN;
        NATIVE_CLOSE_DELAY=ipStrategy?Constants.IpConfigValue.NATIVE_CLOSE_DELAY:Constants.ConfigValue.NATIVE_CLOSE_DELAY;
        BANNER_ALPHA=ipStrategy?Constants.IpConfigValue.BANNER_ALPHA:Constants.ConfigValue.BANNER_ALPHA;
        NATIVE_CLOSE_SET=ipStrategy?Constants.IpConfigValue.NATIVE_CLOSE_SET:Constants.ConfigValue.NATIVE_CLOSE_SET;

        // The event table is only built for the ConfigValue set; with the other set reqOperate
        // works with whatever arrays OperateJo already holds.
        if(!ipStrategy) {
            initOperate();
        }
    }


    /**
     * The flag is inverted before reaching the banner: openBanner(false) calls alpha(true),
     * openBanner(true) calls alpha(false).
     */
    public static  void openBanner(boolean open){
        if (AdBanner != null)
            AdBanner.alpha(!open);
    }


    /**
     * Shared across calls: holds one TypeArr per event index plus the last "next" value set by
     * reqOperate, and reqOperate writes each array back after use.
     */
    public static operate.JOperate OperateJo=new operate.JOperate();

    public static int AD_102_Time;
    public static  int NATIVE_TIME;
    public static  int BANNER_TIME_DELAY;
    public static  Boolean BANNER_ALPHA;
    public static  int BANNER_TIME;

    public static  int NATIVE_ICON_DELAY;
    public static  int NATIVE_ICON_TIME;

    public static  int NATIVE_CLOSE_DELAY;
    public static Boolean AD_REWARD_ERR_TOAST;

    public static Boolean AD_ICON_OPEN;
    public static Boolean NATIVE_CLOSE_SET;
    public static Boolean NATIVE_MASK;

    public static Boolean AD_101;
    public static Boolean AD_102;
    public static Boolean AD_103;
    public static Boolean AD_104;
    public static Boolean AD_105;
    public static Boolean AD_106;
    public static Boolean AD_107;
    public static Boolean AD_108;
    public static Boolean AD_109;
    public static Boolean AD_110;

    public void initOperate(){
        initOperate(Constants.ConfigValue.operate_DATA);
    }

    // One TypeArr per Type, in order; an open SubType with odds 0 is fixed, others are drawn by odds.
    public void initOperate(String operateData){
        // One TypeArr is added per Type even when all its SubTypes are closed, so list position
        // always matches the Type's order and reqOperate's index lines up.
        ArrayList<operate.TypeArr> arrs = new ArrayList<>();
        // With empty input the table becomes an empty list, which makes reqOperate return without
        // doing anything.
        if (!operateData.isEmpty()) {
            operate.Data data = gson.fromJson(operateData, operate.Data.class);
            for (operate.Type type : data.getTag()) {
                operate.TypeArr arr = new operate.TypeArr();
                for (operate.SubType sub : type.getSubTypes()) {
                    if (!sub.isOpen())
                        continue;
                    operate.JSubType ty = new operate.JSubType();
                    ty.setType(OperateJo.getType(sub.getShowType()));
                    ty.setNext(sub.getNext());
                    ty.setOdds(sub.getOdds());
                    // Odds of 0 marks a fixed entry; for example odds 0 goes to the fixed list and
                    // odds 40 to the drawn list.
                    ty.setOnly(sub.getOdds() == 0);
                    if (ty.getOnly()) arr.addOnly(ty); else arr.addOdds(ty);
                }
                arrs.add(arr);
            }
        }
        OperateJo.setArrs(arrs);
    }


    // 按序号取运营事件：先取固定事件，否则按概率抽取
    public void reqOperate(String callName,String process , String index){
        // The index from JS is 1-based: "1" selects the first TypeArr, "3" the third.
        int  rand =Integer.parseInt(index)-1;

        if(OperateJo.getArrs().size()==0)
            return;

        operate.TypeArr TypeArr= OperateJo.getArrs().get(rand);
        

        // Fixed entries take priority: while any exist, the first one is sent to JS, its next
        // value is stored and shift is called on the array; only when none are left are drawn
        // entries used.
        if (TypeArr.getOnly().size()>0){
            openBanner(false);
            jsbBridgeTest.callBack(callName,process,TypeArr.getOnly().get(0).getType());
            OperateJo.setNext(TypeArr.getOnly().get(0).getNext());
            TypeArr.shift();
        }
        else if (TypeArr.getOdds().size() > 0){
            openBanner(false);
            // A draw can return null when the odds add up to less than 100, in which case nothing
            // is sent to JS but the banner has already been changed by openBanner(false).
            operate.JSubType  Type = OpRandomEvents(TypeArr.getOdds());
            if (Type != null) {
                jsbBridgeTest.callBack(callName, process,  Type.getType());
                OperateJo.setNext(Type.getNext());
            }
        }
        OperateJo.setArr(rand,TypeArr);
    }



    /**
     * Picks an event by cumulative odds against a number in [0, 100). For odds 30 and 50 with a
     * draw of 42: the running total 30 is below 42 and 80 is not, so the second event is returned.
     * A draw above the total of all odds returns null.
     */
    public operate.JSubType OpRandomEvents(List<operate.JSubType> events) {
        double random = Math.random() * 100;
        double cumulativeProbability = 0;
        // 累加概率，落在哪个区间就返回哪个事件
        for (operate.JSubType event : events) {
            cumulativeProbability +=event.getOdds();
            if (random <= cumulativeProbability) {
                return event;
            }
        }
        return null;
    }

    /**
     * Timestamps in milliseconds; lastNativeClickTime starts at 0, so the first showAD call always
     * passes the time check.
     */
    public  static long lastClickTime=0;
    public  static long lastNativeClickTime=0;

    public void showAD(){
        Fun.showLog("准备开始显示==============="+((System.currentTimeMillis() - lastNativeClickTime)>(NATIVE_TIME *1000)));
        // Throttles native ads to one per NATIVE_TIME seconds. With NATIVE_TIME 30, a call 20 s
        // after the last shown ad is skipped and one 31 s after goes through. The timestamp is
        // updated before posting, so rapid calls cannot queue two shows.
        if ((System.currentTimeMillis() - lastNativeClickTime)>(NATIVE_TIME *1000)) {
            lastNativeClickTime = System.currentTimeMillis();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    AdNative.show();
                }
            });
        }
    }

    public void showFillAD(){
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                AdInters.load();

            }
        });
    }


  

    /**
     * The game's start signal: it replies with channel info, loads every ad type, sets gameOpen
     * and attaches the floating button that opens the privacy page.
     */
    public void onReady(String callName,String process) {
        ACT.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onAChannelInfo( callName, process);
                        Fun.showLog("========= 游戏初始化成功 ==================");

                        AdReward.load();
                        AdIconAd.load();
                        AdBanner.init();
                        AdNative.load();

                    // AdCustom is the only ad object null-checked before loading.
                    if (AdCustom != null)
                        AdCustom.load();

                gameOpen = true;
                Log.e("拖拽","显示隐私政策按钮？？？？");
                FloatWindow.getInstance(ACT).setOnFloatClickListener(() -> showPrivacyPolicy());

            }
        });

    }

    /**
     * Posts again to the UI thread, so the callback is sent after the current UI task, which is
     * the case when it is called from onReady.
     */
    public void onAChannelInfo(String callName, String process) {
        ACT.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                jsbBridgeTest.callBack(callName,process,channelInfo);
            }
        });
    }

    /**
     * Applies one alpha flag to both the banner and the custom ad icon, skipping whichever is
     * null.
     */
    public  void alphaView(Boolean alpha){
        ACT.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(AdBanner != null)
                    AdBanner.alpha(alpha);

                if(AdCustom != null)
                AdCustom.setIconAlpha(alpha);

            }
        });
    }


    /**
     * Reward videos only start after onReady; earlier requests are dropped, not queued.
     */
    public void ADShowVideo(String callName, String process , String index ) {
        ACT.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!gameOpen)
                    return;

                AdReward.show(callName, process, index);
            }
        });
    }
    public void TestADShowVideo(String callName, String process , String index ) {
        ACT.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!gameOpen)
                    return;

                 AdReward.show( callName, process , index );
            }
        });

    }
    public void onReqOperate(String callName, String process,String index) {
        ACT.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                reqOperate(  callName,  process ,  index);

            }
        });
    }
    /**
     * Unlike TestADShowInterst this does not check gameOpen, and the index argument is not used.
     */
    public void ADShowInterst(String index) {
        ACT.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdInters.load();
            }
        });

    }
    public void TestADShowInterst(String index) {
        ACT.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!gameOpen)
                    return;
                AdInters.load();
            }
        });
    }

    // 参数格式：水平_垂直_x_y 或 x_y
    public void ADShowIcon(String position) {
        ACT.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                String W = "left";
                String H  = "top";
                int x = 0;
                int y = 0;
                String[] values = position.split("_");
                if(values.length == 4){
                    x = (int) Float.parseFloat(values[2]);
                    y = (int) Float.parseFloat(values[3]);
                    W = values[0];
                    H = values[1];
                }else if(values.length == 2){
                    x = (int) Float.parseFloat(values[0]);
                    y = (int) Float.parseFloat(values[1]);
                }

                Fun.showLog("icon:"+W+"_"+H+"_"+x+"_"+y);

                // The same position is applied to the icon ad and, when present, to the custom ad
                // icon.
                AdIconAd.setPosition(W,H,x,y);
                if(AdCustom != null)
                    AdCustom.setIconPosition(W,H,x,y);

            }
        });
    }
    public void ADShowNative(String typedata) {
        ACT.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!gameOpen)
                    return;

                // With videoReplace on, any code found inside the text "AD_103+AD_104", such as
                // "103", "104" or "AD_103", plays a reward video under the index
                // "Web_Requset_Native" instead of a native ad.
                if (videoReplace) {
                    Fun.showLog("AD_103+AD_104");
                    Fun.showLog(typedata);
                    if ("AD_103+AD_104".indexOf(typedata) > -1){
                        ADShowVideo("", "", "Web_Requset_Native");
                        return;
                    }
                }

                // Codes 101 to 110 continue to showAD only when their AD_ flag is true; 102 also
                // triggers auto-close on the native and custom ads first; 144 hides both and
                // returns; any other code goes straight to showAD.
                switch (typedata) {
                    case "101":
                        if(!AD_101)return;
                        break;
                    case "102":
                        if (!AD_102) return;
                        AdNative.AutoClose();

                        if(AdCustom!=null)
                            AdCustom.autoADclose();
                        break;
                    case "103":
                        if(!AD_103)return;
                        break;
                    case "104":
                        if(!AD_104)return;
                        break;
                    case "105":
                        if(!AD_105)return;
                        break;
                    case "106":
                        if(!AD_106)return;
                        break;
                    case "107":
                        if(!AD_107)return;
                        break;
                    case "108":
                        if(!AD_108)return;
                        break;
                    case "109":
                        if(!AD_109)return;
                        break;
                    case "110":
                        if(!AD_110)return;
                        break;

                    case "144":
                        AdNative.hide();

                        if(AdCustom!=null)
                            AdCustom.hideNative();
                        return;
                }

                showAD();
            }
        });

    }
    /**
     * Posts to the main looper, and ADShowNative then posts once more to the UI thread, so the
     * show runs two UI tasks later.
     */
    public void TestADShowNative(String typedata) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                ADShowNative(typedata);
            }
        });
    }


    public void onShowAlert(String msg){
        Fun.ADShowAlert(ACT, msg);
    }
    public void onToast(String msg){
        Fun.showToast(ACT, msg);
    }
    /**
     * On exit the stored preferences are cleared through SPUtil; onQuitGame uses the same exit
     * flow but only logs.
     */
    public void onLogout(){
        ACT.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                gameLogin.gameExit(ACT,new Fun.ExitCallback() {
                    @Override
                    public void onExit() {
                        SPUtil.clear(ACT);
                    }
                });
            }
        });
    }
    public void onQuitGame(){
        ACT.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                gameLogin.gameExit(ACT,new Fun.ExitCallback() {
                    @Override
                    public void onExit() {
                        Fun.showLog("退出游戏");
                    }
                });
            }
        });
      
    }
    // 打开隐私政策页面
    public void YinSiZhengCe(){
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!gameOpen)
                    return;
                Intent intent = new Intent(ACT, webViewActivity.class);
                ACT.startActivity(intent);
                ACT.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
        });
    }
    public void onMoreExciting(){
        ACT.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                gameLogin.MoreExciting();
            }
        });

    }



    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();
    }
 
    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键弹出退出确认，其余按键不处理
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onQuitGame();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // SDK teardown runs only when this activity is the root of its task; otherwise it returns
        // after the superclass handling.
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    @Override
    public void onBackPressed() {
        // In these callbacks the SDK is notified before the superclass runs, unlike the earlier
        // lifecycle methods, which call super first.
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }
}
