/*
 * Converts a response body into a list of VipInfo: CallCodeModel wraps the text, its data element
 * must be a JSON array, and Gson maps each element, in array order, to one VipInfo.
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

public abstract class VipInfoListCallback extends Callback<List<VipInfo>> {

    @Override
    public List parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        CallCodeModel callCodeModel = new CallCodeModel(string);
        JsonElement dataJson = callCodeModel.getData();

        List<VipInfo> vipListResult = new ArrayList<VipInfo>();

        // If data is not a JSON array this parse throws; an empty array returns an empty list.
        JsonArray jsonArray = new Gson().fromJson(dataJson.toString(), JsonArray.class);
        for (JsonElement jsonElement : jsonArray) {
            VipInfo vipInfo = new Gson().fromJson(jsonElement, new TypeToken<VipInfo>() {
            }.getType());
            vipListResult.add(vipInfo);
        }

        return vipListResult;
    }
}
