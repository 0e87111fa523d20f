/*
 * Turns an HTTP response into a UserData by unwrapping the envelope with CallCodeModel and mapping
 * its data element with Gson.
 */
package com.dorretia.koucai.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 功能描述：这个是获取的用户的信息
 */

public abstract class UserDataCallback extends Callback<UserData> {

    @Override
    public UserData parseNetworkResponse(Response response, int id) throws Exception {

        String str = response.body().string();
        JsonElement data = new CallCodeModel(str).getData();
        // Gson sets fields by name without calling UserData(String): string values arrive without
        // quote marks, and plusStr stays null when absent instead of getting the constructor's
        // default.
        UserData userData = new Gson().fromJson(data, new TypeToken<UserData>() {
        }.getType());

        return userData;
    }

}
