/*
 * Holds the city of a whois-style IP answer; the city defaults to empty.
 */
package com.cocos.game.common;

/**
 * An IP look-up answer of the whois form, with the city at the top level; empty when it has none.
 */
public class whoisIpData {
    private String city = "";

    public String getCity() {
        return city;
    }
}
