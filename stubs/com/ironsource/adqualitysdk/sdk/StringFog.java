/*
 * Stand-in for the string decoder: the code hides its own strings and no decoder is written here,
 * so the input comes back as it is.
 */
package com.ironsource.adqualitysdk.sdk;

public final class StringFog {
    public static String decrypt(String data, String key) {
        return data;
    }
}
