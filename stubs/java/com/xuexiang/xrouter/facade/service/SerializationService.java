/* Stand-in for XRouter's SerializationService (com.xuexiang.xrouter): turns objects into JSON. */
package com.xuexiang.xrouter.facade.service;

import com.xuexiang.xrouter.facade.template.IProvider;

public interface SerializationService extends IProvider {
    String object2Json(Object instance);
}
