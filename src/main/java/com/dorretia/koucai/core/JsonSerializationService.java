/*
 * Turns objects into JSON text through JsonUtil for XRouter, which uses this service once
 * XBasicLibInit registers it; init has no state to prepare.
 */
package com.dorretia.koucai.core;

import android.content.Context;

import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xutil.net.JsonUtil;

/**
 * XRouter 传递复杂参数时的序列化
 */
public class JsonSerializationService implements SerializationService {

    @Override
    public String object2Json(Object instance) {
        return JsonUtil.toJson(instance);
    }

    @Override
    public void init(Context context) {
    }
}
