/*
 * Turns an HTTP response into an IsVip by unwrapping the envelope with CallCodeModel and mapping
 * its data element with Gson.
 */
package com.dorretia.koucai.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 功能描述：解析成IsVip的对象
 */

public abstract class TrueVipCallback extends Callback<IsVip> {
    @Override
    public IsVip parseNetworkResponse(Response response, int id) throws Exception {

        String str = response.body().string();
        new CallCodeModel(str).getCode();
        JsonElement data = new CallCodeModel(str).getData();
        // Gson fills IsVip's fields by name and does not run the IsVip(String) constructor, so
        // isVip comes straight from data's "isVip" key and stays null if that key is absent.
        IsVip isVip = new Gson().fromJson(data,new TypeToken<IsVip>(){}.getType());

        return isVip;
    }

}
