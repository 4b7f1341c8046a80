/*
 * Keeps two app-wide values for the life of the process: the raw IP look-up answer, empty until
 * set, and the IP-strategy flag, false until set.
 */
package com.cocos.game;

import android.app.Application;

/**
 * Holds the IP look-up answer (raw JSON, empty until AdviceActivity sets it) and whether the IP
 * strategy is in force.
 */
public class MyApplication extends Application {

    private String ipName = "";
    private Boolean isExecIp = false;

    public String getIpName() {
        return ipName;
    }

    public void setIpName(String ipName) {
        this.ipName = ipName;
    }

    public void setIsExecIp(Boolean isExecIp) {
        this.isExecIp = isExecIp;
    }
}
