/*
 * Base for pages run by XPage. It inflates the subclass's view binding and adds a title bar before
 * the page's views and listeners are set up. It also opens other pages in new container
 * activities. Subclasses supply viewBindingInflate and may override initTitle or initListeners.
 */
package com.dorretia.koucai.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.actionbar.TitleUtils;

/**
 * 页面基类：视图绑定、标题栏、打开新页面
 */
public abstract class BaseFragment<Binding extends ViewBinding> extends XPageFragment {

    protected Binding binding;

    /**
     * 构建视图绑定，由子类提供
     */
    @NonNull
    protected abstract Binding viewBindingInflate(LayoutInflater inflater, ViewGroup container);

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        // Kept in a field so subclasses can reach their views through binding once inflateView has
        // run.
        binding = viewBindingInflate(inflater, container);
        return binding.getRoot();
    }

    /**
     * 标题栏先于 initViews、initListeners
     */
    @Override
    protected void initPage() {
        initTitle();
        super.initPage();
    }

    /**
     * 默认标题栏：页面名称和返回键
     */
    protected TitleBar initTitle() {
        // Without a Page annotation the title is empty; the back button pops this page.
        Page page = getClass().getAnnotation(Page.class);
        return TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), page != null ? page.name() : "", v -> popToBack());
    }

    @Override
    protected void initListeners() {
    }

    /**
     * 在新的容器页中打开页面
     */
    public Fragment openNewPage(Class<? extends XPageFragment> clazz) {
        // setNewActivity(true) opens the page in its own container activity, which is the class
        // XBasicLibInit sets as the container.
        return PageOption.to(clazz).setNewActivity(true).open(this);
    }

    public Fragment openNewPage(Class<? extends XPageFragment> clazz, String key, String value) {
        return PageOption.to(clazz).setNewActivity(true).putString(key, value).open(this);
    }
}
