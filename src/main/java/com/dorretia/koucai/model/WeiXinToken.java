/*
 * Parses the token response text into a Gson tree and copies out the fields that are present. An
 * error reply sets errcode and leaves access_token and openid null. A success reply without
 * errcode leaves it at 0.
 */
package com.dorretia.koucai.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * 微信 access_token 接口的返回；出错时只有 errcode、errmsg
 */
public class WeiXinToken {

    private int errcode;
    private String access_token;
    private String openid;

    public WeiXinToken(String allString) {
        // Malformed text makes fromJson throw. Null or empty text gives null, so the has() call
        // that follows then throws.
        JsonObject jsonObject = new Gson().fromJson(allString, JsonObject.class);
        if (jsonObject.has("errcode")) {
            errcode = jsonObject.get("errcode").getAsInt();
        }
        // 取 JSON 文本，字符串带引号（LoginActivity 拼接 userinfo 地址时去掉）
        if (jsonObject.has("access_token")) {
            access_token = jsonObject.get("access_token").toString();
        }
        if (jsonObject.has("openid")) {
            openid = jsonObject.get("openid").toString();
        }
    }

    public int getErrcode() {
        return errcode;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
