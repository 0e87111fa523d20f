/* Stand-in for XPage's PageOption (com.xuexiang.xpage): builds a CoreSwitchBean and opens the page. */
package com.xuexiang.xpage.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.xuexiang.xpage.PageConfig;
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

    public Fragment open(@NonNull XPageFragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity instanceof XPageActivity) {
            return ((XPageActivity) activity).openPage(mSwitchBean);
        }
        if (mSwitchBean.isNewActivity()) {
            Context context = fragment.requireContext();
            Intent intent = new Intent(context, PageConfig.getInstance().getContainActivityClazz());
            intent.putExtra(CoreSwitchBean.KEY_SWITCH_BEAN, mSwitchBean);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return null;
    }
}
