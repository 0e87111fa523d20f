package com.dorretia.koucai.core;

import android.content.Context;

import com.google.gson.Gson;
import com.xuexiang.xrouter.facade.service.SerializationService;

/**
 * XRouter 传递复杂参数时的序列化
 */
public class JsonSerializationService implements SerializationService {

    @Override
    public String object2Json(Object instance) {
        return new Gson().toJson(instance);
    }

    @Override
    public void init(Context context) {
    }
}
