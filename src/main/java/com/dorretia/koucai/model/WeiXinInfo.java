/*
 * Parses a JSON object text at construction, copying openid, headimgurl, nickname and unionid into
 * fields and keeping both the raw text and the parsed JsonObject. Age is not read from the JSON;
 * it stays 0 until setAge.
 */
package com.dorretia.koucai.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class WeiXinInfo {

    private String   openid;
    private String   headimgurl;
    /**
     * The only constructor always overwrites these empty-string defaults, so they never survive a
     * successful construction.
     */
    private String   nickname  = "";
    private String   unionid   = "";
    private int      age;
    private String   allString;
    private JsonObject jsonObject;

    public WeiXinInfo(String allString) {
        super();
        jsonObject = new Gson().fromJson(allString, JsonObject.class);
        // A missing key throws NullPointerException.
        openid = jsonObject.get("openid").getAsString();
        // A key mapped to JSON null also makes getAsString throw.
        headimgurl = jsonObject.get("headimgurl").getAsString();
        nickname = jsonObject.get("nickname").getAsString();
        unionid = jsonObject.get("unionid").getAsString();
        this.allString = allString;
    }

    public int getAge() {
        return age;
    }

    public String getAllString() {
        return allString;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

}
