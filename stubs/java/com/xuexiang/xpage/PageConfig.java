/* Stand-in for XPage's PageConfig (com.xuexiang.xpage): holds the container activity for new-activity pages. */
package com.xuexiang.xpage;

import com.xuexiang.xpage.base.XPageActivity;

public class PageConfig {
    private static final PageConfig INSTANCE = new PageConfig();

    private Class<? extends XPageActivity> mContainActivityClazz;

    public static PageConfig getInstance() {
        return INSTANCE;
    }

    public PageConfig setContainActivityClazz(Class<? extends XPageActivity> clazz) {
        mContainActivityClazz = clazz;
        return this;
    }

    public Class<? extends XPageActivity> getContainActivityClazz() {
        return mContainActivityClazz;
    }
}
