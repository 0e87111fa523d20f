/*
 * Passes the whole response body text unparsed to the WeiXinToken constructor and returns that
 * object as the callback result.
 */
package com.dorretia.koucai.model;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class WeiXinCallback extends Callback<WeiXinToken> {

    @Override
    public WeiXinToken parseNetworkResponse(Response response, int id) throws Exception {
        return new WeiXinToken(response.body().string());
    }
}
