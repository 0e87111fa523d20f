/*
 * Returns a WeiXinInfo built from the whole response body text; that constructor does all the JSON
 * parsing.
 */
package com.dorretia.koucai.model;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class WeiXinInfoCallback extends Callback<WeiXinInfo> {

    @Override
    public WeiXinInfo parseNetworkResponse(Response response, int id) throws Exception {
        return new WeiXinInfo(response.body().string());
    }
}
