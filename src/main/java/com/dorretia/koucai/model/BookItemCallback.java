/*
 * Turns an HTTP response into a BookItem: CallCodeModel unwraps the envelope, and Gson maps its
 * data element.
 */
package com.dorretia.koucai.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class BookItemCallback extends Callback<BookItem> {
    @Override
    public BookItem parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        CallCodeModel callCodeModel = new CallCodeModel(str);
        JsonElement data = callCodeModel.getData();
        // The anonymous TypeToken yields the plain BookItem type. Because the JsonElement is
        // passed directly rather than as text, a missing data key makes Gson return null instead
        // of throwing.
        return new Gson().fromJson(data,new TypeToken<BookItem>(){}.getType());
    }
}
