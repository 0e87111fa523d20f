/*
 * Turns an HTTP response into a BeiItem for an OkHttp callback: CallCodeModel unwraps the
 * envelope's data field, and Gson maps that field by class.
 */
package com.dorretia.koucai.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class BeiCallback extends Callback<BeiItem> {
    @Override
    public BeiItem parseNetworkResponse(Response response, int id) throws Exception {
        // body().string() reads the whole body into memory, and OkHttp allows it only once per
        // response.
        String str = response.body().string();
        CallCodeModel callCodeModel = new CallCodeModel(str);
        JsonElement data = callCodeModel.getData();
        // data.toString() re-serializes the element for Gson; when the body has no data key, data
        // is null and this throws NullPointerException.
        return new Gson().fromJson(data.toString(),  BeiItem.class);
    }
}
