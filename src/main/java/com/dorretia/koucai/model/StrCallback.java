/*
 * Hands the raw response body on as a String, without the code/data unwrapping the other callbacks
 * here do.
 */
package com.dorretia.koucai.model;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class StrCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        // Reads the whole body into memory; OkHttp allows this only once per response.
        String str = response.body().string();
        return str;
    }
}
