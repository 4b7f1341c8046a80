package com.cocos.game.common;

public final class Constants {

    public interface ConfigValue{
        int packageStatus = 2;

        int ADINFO = 1; //是否开启手机信息提示

        String APP_NAME = "猛鬼凶楼";

        String APP_ID = "YOUR_APP_ID";//应用id

        String APP_KEY = ""; //媒体APPkey

        String AppSecret = ""; // AppSecret

        String Channel = "vivo"; //渠道名称 非必填

        String MAIL = ""; // 邮箱

        int AGE = 3; // 适合的年龄

        String UM_ID =  "YOUR_UM_ID";

        String REWARD_ID = "YOUR_REWARD_ID";

        String REWARD_ID_A = "";

        String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_ID";

        String NATIVE_ID = "YOUR_NATIVE_ID";

        String HW_NATIVE_ID = "";//华为使用信息流广告ID

        String HW_NATIVE_ICON_ID = "";//华为使用信息流广告ID

        int BANNER_ALPHA_NUM = 0;//banner渐变透明间隔秒数，0不开启

        String BANNER_ID = "YOUR_BANNER_ID";

        String BannerPosition = "bottom";

        String SPLASH_ID = "YOUR_SPLASH_ID";

        int AD_ERROR_NUM = 3;//连续广告多少次失败无排期时跳过返回

        int AD_GROUP_NUM = 3;

        int YSZC_BTN = 0;//隐私政策暂时不同意按钮,0不显示点击触发摇一摇，1显示并点击触发切换到分组2，2显示并点击切换到补充分组 (补充分组只有push)

        int NATIVE_ICON_TIME = 30;// Icon 时间秒

        int NATIVE_TIME = 30;

        int NATIVE_ICON_DELAY = 10;

        int NATIVE_ICON_TYPE = 2; // 1=push 2=icon新增类型

        String NATIVE_ICON_Horizontal = "left";// 水平方向，left=屏幕左边，middle=居中，right=屏幕右边

        int NATIVE_ICON_H_Px = 0;//水平任意方向偏移量，left时为正右移，负左移，其他为相反

        String NATIVE_ICON_Vertical = "top";// 垂直方向，top=顶部，middle=居中，bottom=底部

        int NATIVE_ICON_V_Px = 0;//垂直任意方向偏移量，top时为正下移，负上移，其他为相反

        int NATIVE_ICON_SIZE = 100; // ICON大小

        String NATIVE_ICON_ID = "YOUR_NATIVE_ICON_ID";

        String MedialID = "YOUR_MEDIA_ID";

        int BANNER_SCALE = 100; //banner占屏幕比例

        int BANNER_TIME = 30;

        int BANNER_TIME_DELAY = 30; // 打开banner延时时间秒

        int NATIVE_CLOSE_SIZE = 15;//关闭按钮大小

        int NATIVE_CLOSE_BG_SIZE = 15;//关闭按钮背景大小

        int NATIVE_CLOSE_DELAY = 0; // 延迟可关闭时间秒

        int NATIVE_CLOSE_POSTION = 0;//关闭位置

        int NATIVE_CLOSE_NUM = 0; //  0=不需要差异，1=乘二

        int NATIVE_Priority = 0;// 广告优先级，小于3：icon优先，大于等于3为：原生优先

        Boolean MoreGames = false;//能否开启更多游戏
        Boolean ShowMAIL = false; //能否开启邮件按钮显示
        Boolean ShowAdIcon = false; //倒计时浮层按钮是否显示
        Boolean YszcBtn = true; //能否开启摇一摇功能
        Boolean ShowLogout = false; //是否显示登出按钮
        Boolean ShowExit = true; //是否显示退出游戏按钮
        Boolean TEST_LOG = false;//是否开启日志打印
        Boolean JumpLogin = false;  //是否跳过启动页直接调接口

        Boolean NATIVE_CLOSE_BG = false;//是否开启
        Boolean NATIVE_CLOSE_SET = false;//是否开启手动关闭
        Boolean NATIVE_MASK = true;//是否关闭蒙版
        Boolean NATIVE_CLOSE_TEST = false;//是否开启原生广告测试弹窗
        Boolean BANNER_ALPHA = NATIVE_CLOSE_TEST;

        Boolean AD_101 = true; //是否展示激励停留操作N秒后
        int AD_102_Time = 0; //激励时长
        Boolean AD_102 = AD_101; //是否与加载后使用不同广告ID
        Boolean AD_103 = true; //是否更换广告类型，激励视频更换成开屏的形式类型混合
        String ADVIDEOS = "AD_103+AD_104";  //开启的广告混合实现
        String ADVIDEOSTEXT = "";  //开启的广告混合文字
        int oddsNum = 0; //弹窗随机数
        String operate_DATA = ""; //操作数据
        Boolean AD_104 = AD_103; //是否展示原生广告+激励广告
        Boolean AD_105 = AD_102; //跳转官网是否无需点击
        Boolean AD_106 = AD_105; // 是否开启屏蔽金币提示
        Boolean AD_107 = AD_106; //是否加载用户信息
        Boolean AD_108 = AD_107;//开屏点击3次次数cp触发
        int jumpTime = 0; //跳过分享时间
        Boolean AD_109 = AD_108; //开屏过渡页
        Boolean AD_110 = AD_109; //启动图背景图

        Boolean AD_REWARD_ERR_TOAST = AD_110; // 视频错误toast提示

        Boolean Pbstrategy = BANNER_ALPHA; // 头条相关平台 性能模式
        Boolean AD_ICON_OPEN = AD_REWARD_ERR_TOAST; // 图标广告开关
     }


    public interface IpConfigValue{
        String ipShield = "北京市+上海市+重庆市+广州市+深圳市+珠海市+东莞市+成都市+南京市+杭州市+武汉市+长沙市+西安市";

        String ipType = "city"; // city 为所在城市 region  为省份

        String ipUrl = "https://whois.pconline.com.cn/ipJson.jsp?json=true"; //ip检测地址
        // 暂停上线时间日期 yyyy-M-dd 大于等于时间A并小于时间B，中间需要+分割,必须连续，没有时间不填不影响
        String selectDates = "";
        // 上线日期 yyyy-M-dd 超过时间暂停,为空的话不影响
        String removeDates = "";

        int weekend = 1; // 是否在周末暂停广告 1正常 0暂停

        int AD_102_Time = 1; // 激励时间间隔

        int BANNER_TIME = 240; // Banner自动刷新 等于0时不开启

        int BANNER_TIME_DELAY = 5; // Banner延迟出现 等于0时不开启

        int NATIVE_CLOSE_DELAY = -1;

        int NATIVE_ICON_DELAY = 60;

        int NATIVE_ICON_TIME = 60;

        int NATIVE_TIME = 60;

        Boolean AD_101 = false;  //是否开启原生ICON

        Boolean  AD_102 = AD_101;  //是否开启信息流原生

        Boolean  AD_103 = true;  //是否开启口令红包广告，再原生广告播放的时间N秒前弹窗

        Boolean  AD_104 = AD_103;  //是否开启口令红包，再原生广告播放的时间N秒前弹窗

        Boolean  AD_105 = AD_102;  //是否开启金币飞IconBtn，IconBtn开启有效

        Boolean  AD_106 = AD_105;  //是否开启更多游戏广告入口迁移缓存

        Boolean  AD_107 = AD_106;  //是否开启通知栏icon迁移安全

        Boolean  AD_108 = AD_107;  //是否开启原生广告提现优先

        Boolean  AD_109 = AD_108;  //金币破万特殊处理弹窗

        Boolean  AD_110 = AD_109;  //金币破万特殊处理弹窗

        Boolean  NATIVE_MASK = AD_104;  //是否关闭蒙版

        Boolean  ShowAdIcon = NATIVE_MASK;  //蒙版广告引导显示  NATIVE_MASK开启有效

        Boolean  AD_REWARD_ERR_TOAST = ShowAdIcon;  //是否开启请稍后重试弹窗

        Boolean  BANNER_ALPHA = AD_110;  //是否开启Banner渐变

        Boolean  Pbstrategy = BANNER_ALPHA;  //是否开启穿山甲sdk性能配置

        Boolean  AD_ICON_OPEN = AD_REWARD_ERR_TOAST;  //是否开启穿山甲预加载icon图标类广告

        Boolean NATIVE_CLOSE_SET = Pbstrategy; // 是否开启原生广告点击后弹窗提现提示框

    }

}
