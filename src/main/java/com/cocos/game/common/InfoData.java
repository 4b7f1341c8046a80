package com.cocos.game.common;

import android.app.Activity;

import com.cocos.game.MyApplication;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Calendar;

public class InfoData {

    public static Boolean getIpName(Activity ACT){

        MyApplication MyApp = (MyApplication) ACT.getApplicationContext();

        DateData dateD = currentDate();
        Boolean ipStrategy = false;
        Boolean inShield = false;

        String val = dateD.dateVal;
        String ipName = "";

        if(MyApp.getIpName().isEmpty()){
            // 无IP信息时仅按是否周末判断
            ipStrategy = !dateD.isWeekend;
        }else{
            if(dateD.isWeekend){
                ipStrategy = false;
            }else {
                ipStrategy = true;
            }

            Gson gson = new Gson();
            ipData result = gson.fromJson(MyApp.getIpName(), ipData.class);
            if(result.getCode() == 1){
                ipName = result.getData().getCity();
            }else{
                whoisIpData whResult = gson.fromJson(MyApp.getIpName(), whoisIpData.class);
                if(!whResult.getCity().isEmpty()){
                    ipName = whResult.getCity();
                }else{

                    ipName = "";
                }
            }
            inShield  = Arrays.asList(Constants.IpConfigValue.ipShield.split("\\+")).contains(ipName);


            if(!inShield){
                ipStrategy = false;
            }
        }
        MyApp.setIsExecIp(ipStrategy);
        return ipStrategy;
    }

    public static DateData currentDate(){

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        String dayWeek = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
        Fun.showLog( "Calendar获取当前日期" +year+"年"+month+"月"+day+"日 周"+dayWeek);

        DateData dObj = new DateData();
        if(dayWeek.equals("1") || dayWeek.equals("7")){
            dObj.isWeekend = true;
        }else{
            dObj.isWeekend = false;
        }
        dObj.dateVal = year + "-" + month + "-" +day;
        return dObj;

    }
}
