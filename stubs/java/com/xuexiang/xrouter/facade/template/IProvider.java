/* Stand-in for XRouter's IProvider (com.xuexiang.xrouter): a service XRouter hands out. */
package com.xuexiang.xrouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
