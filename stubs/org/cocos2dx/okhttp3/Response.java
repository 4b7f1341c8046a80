// Stand-in for the engine's bundled copy of OkHttp (org.cocos2dx.okhttp3): hands on to
// com.squareup.okhttp3:okhttp.
package org.cocos2dx.okhttp3;

import okhttp3.ResponseBody;

public class Response {
    private final okhttp3.Response response;

    Response(okhttp3.Response response) {
        this.response = response;
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public ResponseBody body() {
        return response.body();
    }

    public void close() {
        response.close();
    }
}
