// Stand-in for the engine's bundled copy of OkHttp (org.cocos2dx.okhttp3): hands on to
// com.squareup.okhttp3:okhttp.
package org.cocos2dx.okhttp3;

import java.io.IOException;

public class Call {
    private final okhttp3.Call call;

    Call(okhttp3.Call call) {
        this.call = call;
    }

    public Response execute() throws IOException {
        return new Response(call.execute());
    }
}
