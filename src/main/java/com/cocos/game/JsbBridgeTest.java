/*
 * Parses each script message as JSON and dispatches on its name to the inherited handler. Calls
 * that answer back get the name and id; the others get only the Parameter string, or nothing.
 * Messages that are not JSON, or that name no known call, are logged as dropped and have no other
 * effect.
 */
package com.cocos.game;

import com.cocos.game.common.Fun;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes each message of the game's script, {name, id, Parameter} as callBack sends them, and
 * calls the AppActivity method that name names.
 */
public class JsbBridgeTest extends JsBridge {

    public void JCocosEmit(String jsMessage) {
        String name;
        String id;
        String parameter;
        try {
            JSONObject message = new JSONObject(jsMessage);
            // optString gives "" for a missing key, so a message without a name falls to the
            // default branch and a missing Parameter arrives as "".
            name = message.optString("name");
            id = message.optString("id");
            parameter = message.optString("Parameter");
        } catch (JSONException e) {
            Fun.showLog("JCocosEmit: not JSON, dropped: " + jsMessage);
            // Returning here keeps a message that failed to parse from reaching the switch.
            return;
        }
        switch (name) {
            case "onReady": onReady(name, id); break;
            case "onAChannelInfo": onAChannelInfo(name, id); break;
            case "ADShowVideo": ADShowVideo(name, id, parameter); break;
            case "TestADShowVideo": TestADShowVideo(name, id, parameter); break;
            case "onReqOperate": onReqOperate(name, id, parameter); break;
            case "ADShowInterst": ADShowInterst(parameter); break;
            case "TestADShowInterst": TestADShowInterst(parameter); break;
            case "ADShowIcon": ADShowIcon(parameter); break;
            case "ADShowNative": ADShowNative(parameter); break;
            case "TestADShowNative": TestADShowNative(parameter); break;
            case "onShowAlert": onShowAlert(parameter); break;
            case "onToast": onToast(parameter); break;
            case "onLogout": onLogout(); break;
            case "onQuitGame": onQuitGame(); break;
            case "YinSiZhengCe": YinSiZhengCe(); break;
            case "onMoreExciting": onMoreExciting(); break;
            default: Fun.showLog("JCocosEmit: no such call, dropped: " + jsMessage);
        }
    }
}
