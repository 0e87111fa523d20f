/*
 * Shows a settings menu of six SuperTextView rows and routes every row's click to one handler in
 * this fragment. Four rows only show a toast with their left label, the account row toasts its
 * center label, and the logout row asks for confirmation before closing the activities and
 * clearing the login state through TokenUtils.
 */
package com.dorretia.koucai.fragment.other;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.prilelio.koucai.databinding.FragmentSettingsBinding;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.xuexiang.xutil.XUtil;
import com.dorretia.koucai.R;
import com.dorretia.koucai.core.BaseFragment;
import com.dorretia.koucai.utils.TokenUtils;
import com.dorretia.koucai.utils.XToastUtils;

/**
 * 设置页
 *
 */
@Page(name = "设置")
public class SettingsFragment extends BaseFragment<FragmentSettingsBinding> implements SuperTextView.OnSuperTextViewClickListener {

    /**
     * Registers this fragment as the listener for all six rows; a row left out here would ignore
     * taps, since onClick is reached only through this registration.
     */
    @Override
    protected void initViews() {
        binding.menuCommon.setOnSuperTextViewClickListener(this);
        binding.menuPrivacy.setOnSuperTextViewClickListener(this);
        binding.menuPush.setOnSuperTextViewClickListener(this);
        binding.menuHelper.setOnSuperTextViewClickListener(this);
        binding.menuChangeAccount.setOnSuperTextViewClickListener(this);
        binding.menuLogout.setOnSuperTextViewClickListener(this);
    }


    @Override
    @SingleClick
    public void onClick(SuperTextView view) {
        // Dispatches on the view id; an id that matches none of the branches, such as a row added
        // to the layout but not to these checks, does nothing.
        int viewId = view.getId();
        if (viewId == R.id.menu_common || viewId == R.id.menu_privacy
                || viewId == R.id.menu_push || viewId == R.id.menu_helper) {
            XToastUtils.toast(view.getLeftString());
        } else if (viewId == R.id.menu_change_account) {
            XToastUtils.toast(view.getCenterString());
        } else if (viewId == R.id.menu_logout) {
            // Only the positive button ends the session; the negative button just dismisses the
            // dialog and leaves the user logged in.
            DialogLoader.getInstance().showConfirmDialog(getContext(),
                    getString(R.string.lab_logout_confirm),
                    getString(R.string.lab_yes),
                    (dialog, which) -> {
                        // The dialog is closed first, then XUtil.getActivityLifecycleHelper().exit() runs, then
                        // TokenUtils.handleLogoutSuccess().
                        dialog.dismiss();
                        XUtil.getActivityLifecycleHelper().exit();
                        TokenUtils.handleLogoutSuccess();
                    },
                    getString(R.string.lab_no),
                    (dialog, which) -> dialog.dismiss());
        }
    }

    @NonNull
    @Override
    protected FragmentSettingsBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        // Passes false for attachToParent because the fragment machinery adds the returned root
        // view to the container itself.
        return FragmentSettingsBinding.inflate(inflater, container, false);
    }
}
