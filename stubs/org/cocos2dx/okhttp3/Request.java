// Stand-in for the engine's bundled copy of OkHttp (org.cocos2dx.okhttp3): hands on to
// com.squareup.okhttp3:okhttp.
package org.cocos2dx.okhttp3;

public class Request {
    final okhttp3.Request request;

    Request(okhttp3.Request request) {
        this.request = request;
    }

    public static class Builder {
        private final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

        public Builder url(String url) {
            builder.url(url);
            return this;
        }

        public Request build() {
            return new Request(builder.build());
        }
    }
}
