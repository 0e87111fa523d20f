/*
 * The constructor does all the parsing of a response body shaped like {code, data, msg}, and the
 * getters only hand back the stored parts. The callbacks in this package build one per response
 * and read getData from it. Being package-private, it is usable only inside this package.
 */
package com.dorretia.koucai.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * 功能描述：从网络返回里面，筛选出msg、data、code
 */

class CallCodeModel {

    /**
     * Stays "" when the body has no msg key.
     */
    private String msg = "";
    private String code;
    private JsonElement data;
    private JsonObject jsonObject;

    public CallCodeModel(String str) {
        jsonObject = new Gson().fromJson(str, JsonObject.class);
        // toString gives JSON text, so {"code":200} stores 200, while {"code":"ok"} stores "ok"
        // with its quote marks. A missing code key makes get return null, and this line throws
        // NullPointerException.
        code = jsonObject.get("code").toString();
        // null when the key is absent; an explicit JSON null arrives as JsonNull instead.
        data = jsonObject.get("data");
        boolean isMsg = jsonObject.has("msg");
        if (isMsg) {
            // Same JSON-text form as code, so a string msg keeps its quote marks.
            msg = jsonObject.get("msg").toString();
        }

    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
