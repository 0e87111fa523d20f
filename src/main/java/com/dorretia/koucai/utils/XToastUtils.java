package com.dorretia.koucai.utils;

import com.xuexiang.xui.widget.toast.XToast;
import com.xuexiang.xutil.XUtil;

public class XToastUtils {

    public static void toast(CharSequence message) {
        XToast.normal(XUtil.getContext(), message).show();
    }
}
