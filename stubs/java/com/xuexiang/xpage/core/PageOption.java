/* Stand-in for XPage's PageOption (com.xuexiang.xpage): builds a CoreSwitchBean and opens the page. */
package com.xuexiang.xpage.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.base.XPageFragment;

public class PageOption {
    private final CoreSwitchBean mSwitchBean;

    private PageOption(Class<? extends XPageFragment> clazz) {
        mSwitchBean = new CoreSwitchBean(clazz);
    }

    public static <T extends XPageFragment> PageOption to(Class<T> clazz) {
        return new PageOption(clazz);
    }

    public PageOption setNewActivity(boolean newActivity) {
        mSwitchBean.setNewActivity(newActivity);
        return this;
    }

    public PageOption putString(@Nullable String key, @Nullable String value) {
        mSwitchBean.getBundle().putString(key, value);
        return this;
    }

    public Fragment open(@NonNull XPageActivity activity) {
        return activity.openPage(mSwitchBean);
    }

    /** The page's activity opens it: every page of this app sits in an XPageActivity. */
    public Fragment open(@NonNull XPageFragment fragment) {
        return open((XPageActivity) fragment.requireActivity());
    }
}
