/*
 * Turns an HTTP response into a ChengyuItem: CallCodeModel unwraps the envelope, and Gson maps the
 * data field by class.
 */
package com.dorretia.koucai.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class ChengyuCallback extends Callback<ChengyuItem> {
    @Override
    public ChengyuItem parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        CallCodeModel callCodeModel = new CallCodeModel(str);
        JsonElement data = callCodeModel.getData();
        // data.toString() re-serializes the element for Gson; when the body has no data key, data
        // is null and this throws NullPointerException.
        return new Gson().fromJson(data.toString(), ChengyuItem.class);
    }

}
