/*
 * Turns a response whose data field is a JSON array into a list of QingShangItem. CallCodeModel
 * unwraps the envelope, the data text is re-parsed as a JsonArray, and Gson maps each element in
 * array order.
 */
package com.dorretia.koucai.model;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public abstract class QingShangListCallback extends Callback<List<QingShangItem>> {
    @Override
    public List parseNetworkResponse(Response response, int id) throws Exception {

        String str = response.body().string();
        CallCodeModel callCodeModel = new CallCodeModel(str);
        JsonElement data = callCodeModel.getData();

        List<QingShangItem> bookList = new ArrayList<>();

        // data must be a JSON array: an object makes Gson throw, and a missing data key throws
        // NullPointerException.
        JsonArray jsonArray = new Gson().fromJson(data.toString(), JsonArray.class);

        // An empty array leaves bookList empty; a JSON null element is added as null.
        for (JsonElement jsonElement : jsonArray) {
            QingShangItem b = new Gson().fromJson(jsonElement,new TypeToken<QingShangItem>(){}.getType());
            bookList.add(b);
        }

        return bookList;
    }

}
