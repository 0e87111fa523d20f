package com.dorretia.koucai.model;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * The raw body goes straight to WeiXinInfo, with no CallCodeModel envelope.
 */
public abstract class WeiXinInfoCallback extends Callback<WeiXinInfo> {

    @Override
    public WeiXinInfo parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        WeiXinInfo weiXinInfo = new WeiXinInfo(string);

        return weiXinInfo;
    }
}
