/*
 * Holds one user's profile fields. There are two ways to fill it. The String constructor parses a
 * JSON object itself and sets a default for plusStr. UserDataCallback instead has Gson set the
 * fields directly, which skips that constructor and its default.
 */
package com.dorretia.koucai.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * 功能描述：获取的用户信息
 */

public class UserData {

    private String name;
    private String uid;
    private String weiXinHeaderImg;
    /**
     * A primitive boolean, so getIsSet never returns null.
     */
    private boolean isSet;
    private String plusStr;
    private JsonObject jsonObject;

    /**
     * Throws NullPointerException if uid, weiXinHeaderImg, name or isSet is missing. The three
     * strings keep their JSON quote marks because toString returns JSON text; for example,
     * {"name":"A"} stores "A" with the quotes.
     */
    public UserData(String str) {

        jsonObject =  new Gson().fromJson(str,JsonObject.class);

        uid = jsonObject.get("uid").toString();
        weiXinHeaderImg = jsonObject.get("weiXinHeaderImg").toString();
        name = jsonObject.get("name").toString();
        isSet = jsonObject.get("isSet").getAsBoolean();
        boolean isPlusStr = jsonObject.has("plusStr");
        if(isPlusStr){
            plusStr = jsonObject.get("plusStr").toString();
        }else {
            // Default text used only on this constructor path when the JSON has no plusStr key.
            plusStr = "未开通 Plus";
        }

    }

    public Boolean getIsSet() {
        return isSet;
    }

    public String getName() {
        return name;
    }

    public String getPlusStr() {
        return plusStr;
    }

    public String getUid() {
        return uid;
    }

    public String getWeiXinHeaderImg() {
        return weiXinHeaderImg;
    }

    public void setIsSet(boolean set) {
        isSet = set;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlusStr(String plusStr) {
        // A null argument keeps the current value, so plusStr cannot be cleared through this
        // setter.
        if (plusStr != null)
            this.plusStr = plusStr;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWeiXinHeaderImg(String weiXinHeaderImg) {
        this.weiXinHeaderImg = weiXinHeaderImg;
    }

}
