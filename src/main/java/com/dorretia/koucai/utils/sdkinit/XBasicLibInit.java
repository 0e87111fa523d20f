/*
 * Sets up the utility, page and routing libraries in order. XUtil comes first so that code using
 * its context works. BaseActivity is then made the container for pages opened in a new activity,
 * and last the router is started with JSON serialization.
 */
package com.dorretia.koucai.utils.sdkinit;

import android.app.Application;

import com.dorretia.koucai.core.BaseActivity;
import com.dorretia.koucai.core.JsonSerializationService;
import com.xuexiang.xpage.PageConfig;
import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xutil.XUtil;

/**
 * X 系列基础库初始化
 */
public final class XBasicLibInit {

    public static void init(Application application) {
        XUtil.init(application);
        // 页面容器
        PageConfig.getInstance().setContainActivityClazz(BaseActivity.class);
        XRouter.init(application);
        XRouter.getInstance().addService(SerializationService.class, JsonSerializationService.class);
    }
}
