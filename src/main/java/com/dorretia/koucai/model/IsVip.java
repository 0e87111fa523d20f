/*
 * Reads a single isVip flag out of a JSON object string.
 */
package com.dorretia.koucai.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class IsVip {
    private Boolean isVip;
    private JsonObject jsonObject;

    public IsVip(String str) {
        jsonObject =  new Gson().fromJson(str,JsonObject.class);
        // getAsBoolean also parses string values, so "true" gives true while a number such as 1
        // gives false. A missing key throws NullPointerException.
        isVip = jsonObject.get("isVip").getAsBoolean();
    }

    public Boolean getVip() {
        return isVip;
    }
}
