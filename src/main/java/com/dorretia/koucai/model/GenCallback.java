/*
 * Turns a response whose data field is a JSON array into a list of GenItem. CallCodeModel unwraps
 * the envelope, the data text is re-parsed as a JsonArray, and Gson maps each element on its own,
 * in array order.
 */
package com.dorretia.koucai.model;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.dorretia.koucai.adapter.entity.GenItem;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public abstract class GenCallback extends Callback<List<GenItem>> {

    @Override
    public List parseNetworkResponse(Response response, int id) throws Exception {
        final String string = response.body().string();
        List<GenItem> beanList = new ArrayList<>();
        CallCodeModel callCodeModel = new CallCodeModel(string);
        JsonElement data = callCodeModel.getData();

        // data must be a JSON array: an object makes Gson throw, and a missing data key throws
        // NullPointerException.
        JsonArray jsonArray = new Gson().fromJson(data.toString(), JsonArray.class);

        // An empty array skips this loop and returns an empty list.
        for (JsonElement jsonElement : jsonArray) {
            GenItem bean = new Gson().fromJson(jsonElement, new TypeToken<GenItem>() {
            }.getType());
            beanList.add(bean);
        }

        return beanList;
    }

}
