/* Stand-in for XPage's XPageActivity (com.xuexiang.xpage): an activity that hosts page fragments. */
package com.xuexiang.xpage.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.xuexiang.xpage.PageConfig;
import com.xuexiang.xpage.core.CoreSwitchBean;

public class XPageActivity extends AppCompatActivity {
    private static final int CONTAINER_ID = 0x00fe0001;

    private int mContainerId = CONTAINER_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getCustomRootView();
        if (root != null) {
            setContentView(root);
            mContainerId = android.R.id.content;
        } else {
            FrameLayout container = new FrameLayout(this);
            container.setId(CONTAINER_ID);
            setContentView(container);
        }
        CoreSwitchBean bean = getIntent().getParcelableExtra(CoreSwitchBean.KEY_SWITCH_BEAN);
        if (bean != null && savedInstanceState == null) {
            showPage(bean, false);
        }
    }

    protected View getCustomRootView() {
        return null;
    }

    public Fragment openPage(CoreSwitchBean bean) {
        if (bean.isNewActivity()) {
            Intent intent = new Intent(this, PageConfig.getInstance().getContainActivityClazz());
            intent.putExtra(CoreSwitchBean.KEY_SWITCH_BEAN, bean);
            startActivity(intent);
            return null;
        }
        return showPage(bean, bean.isAddToBackStack());
    }

    /**
     * Pages are swapped with no transition here, whereas XPage sets the page's CoreAnim as custom
     * animations on the fragment transaction.
     */
    private Fragment showPage(CoreSwitchBean bean, boolean addToBackStack) {
        FragmentManager manager = getSupportFragmentManager();
        String name = bean.getFragmentClassName();
        Fragment fragment = manager.getFragmentFactory().instantiate(getClassLoader(), name);
        fragment.setArguments(bean.getBundle());
        FragmentTransaction transaction = manager.beginTransaction().replace(mContainerId, fragment, name);
        if (addToBackStack) {
            transaction.addToBackStack(name);
        }
        transaction.commit();
        manager.executePendingTransactions();
        return fragment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(mContainerId);
        if (fragment instanceof XPageFragment && ((XPageFragment) fragment).onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onRelease();
    }

    protected void onRelease() {
    }
}
