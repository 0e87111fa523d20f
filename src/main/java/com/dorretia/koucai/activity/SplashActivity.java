/*
 * Shows the splash image for 500 ms, then sends the user on to MainActivity. On the first run, a
 * privacy dialog has to be accepted first, and acceptance is saved so it is asked only once.
 */
package com.dorretia.koucai.activity;

import android.content.Intent;
import android.view.KeyEvent;

import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.widget.activity.BaseSplashActivity;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.dorretia.koucai.R;
import com.dorretia.koucai.utils.SettingUtils;
import com.dorretia.koucai.utils.Utils;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 入口界面
 *
 */
public class SplashActivity extends BaseSplashActivity implements CancelAdapt {

    @Override
    protected void onCreateActivity() {
        //初始化View
        initSplashView(R.drawable.xui_config_bg_splash);
        startSplash(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When onDisableBackKeyDown returns false, the && skips super, so the key is reported as
        // unhandled and not passed on.
        return KeyboardUtils.onDisableBackKeyDown(keyCode) && super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSplashFinished() {
        if (SettingUtils.isAgreePrivacy()) {
            loginOrGoMainPage();
        } else {
            Utils.showPrivacyDialog(this, (dialog, which) -> onPrivacyAgreed(dialog, which));
        }
    }
    /**
     * 闪屏的时长
     */
    @Override
    protected long getSplashDurationMillis() {
        return 500;
    }

    /**
     * 隐私政策同意
     */
    private void onPrivacyAgreed(MaterialDialog dialog, DialogAction which) {
        // Agreement is saved before navigating, so the dialog is skipped on later launches.
        dialog.dismiss();
        SettingUtils.setIsAgreePrivacy(true);
        loginOrGoMainPage();
    }

    /**
     * 进入主页
     */
    private void loginOrGoMainPage() {
        // Always opens MainActivity. The flags start it in a new task kept out of recents, and
        // finish() means back does not return to the splash.
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
