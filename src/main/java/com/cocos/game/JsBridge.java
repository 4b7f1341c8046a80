/*
 * Connects JS and Java for the game: incoming messages from JS are passed on to jsbBridgeTest, and
 * callBack turns a call name, process id and any data into a cc.systemEvent emit that runs in the
 * JS engine on the GL thread.
 */
package com.cocos.game;

import com.cocos.game.common.Fun;
import com.google.gson.Gson;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class JsBridge  extends AppActivity {
    //    JS 调用原生 Java
    public static void handleMessageFromJS(String jsMessage) {
        jsbBridgeTest.JCocosEmit(jsMessage);
    }


    private static String processNativeLogic(JSONObject data) {
        return "Processed: " + data.toString();
    }

    public <T> void callBack(String callName ,String process, T data) {
        // The eval is queued onto the GL surface from within the GL thread because the JS engine
        // runs there, so it cannot be called from the UI thread.
        ACT.runOnGLThread(() -> {
            // 在 GL 线程中向 JS 派发事件
            Cocos2dxGLSurfaceView.getInstance().queueEvent(() -> {
                Gson gson = new Gson();
                String eventName = "JClientEmitCell"; // 事件名称
                // Each value is JSON-encoded by Gson, so quotes in it cannot break the script. For
                // name "a", id "1" and data true the code is
                // cc.systemEvent.emit('JClientEmitCell', JSON.stringify({name:"a", id:"1",
                // Parameter:JSON.stringify(true)}));
                String jsCode = "cc.systemEvent.emit('" + eventName + "', "+ String.format(
                        "JSON.stringify({name:%s, id:%s, Parameter:JSON.stringify(%s)})",
                        gson.toJson(callName),
                        gson.toJson(process),
                        gson.toJson(data)
                ) + ");";
                Fun.showLog("安全发送："+jsCode);
                Cocos2dxJavascriptJavaBridge.evalString(jsCode);
            });
        });
    }


}
