/*
 * Parses a response into one VipItem: the body text goes through CallCodeModel, and Gson maps its
 * data element onto VipItem fields.
 */
package com.dorretia.koucai.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class VipItemCallback extends Callback<VipItem> {
    @Override
    public VipItem parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        CallCodeModel callCodeModel = new CallCodeModel(string);
        JsonElement dataJson = callCodeModel.getData();

        // A JSON null data element makes Gson return null rather than throw.
        return new Gson().fromJson(dataJson, new TypeToken<VipItem>() {
        }.getType());
    }
}
