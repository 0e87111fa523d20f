/*
 * Turns an HTTP response into a BookListCallModel: CallCodeModel unwraps the envelope, and Gson
 * maps its data element, including the nested list, d and count parts.
 */
package com.dorretia.koucai.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class BookListCallback extends Callback<BookListCallModel> {

    @Override
    public BookListCallModel parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        CallCodeModel callCodeModel = new CallCodeModel(str);
        JsonElement data = callCodeModel.getData();
        // Passing the JsonElement directly means a missing data key yields null rather than an
        // exception.
        return new Gson().fromJson(data,new TypeToken<BookListCallModel>(){}.getType());
    }

}
