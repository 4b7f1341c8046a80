/*
 * Mirrors an IP look-up answer: a numeric code and a nested data object whose only field is the
 * city.
 */
package com.cocos.game.common;

/**
 * An IP look-up answer of the form {"code":1,"data":{"city":...}}.
 */
public class ipData {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String city;

        public String getCity() {
            return city;
        }
    }
}
