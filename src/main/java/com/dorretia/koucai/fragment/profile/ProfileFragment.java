/*
 * Shows the user's profile screen and keeps it in step with the server's user data. getData posts
 * the uid held by MyApp to the member/getUserData endpoint, and its callback switches the header,
 * uid row, VIP row and cancel-account row between a logged-in and a guest layout. That callback
 * also sets the login row's right text to one of two labels, which onClick reads to choose between
 * confirming logout and opening LoginActivity. Pull-to-refresh, EventBus events, logout and
 * initViews all lead to getData; the fragment registers with EventBus in initViews and unregisters
 * in onDestroy.
 */
package com.dorretia.koucai.fragment.profile;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.prilelio.koucai.databinding.FragmentProfileBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.xuexiang.rxutil2.rxjava.RxJavaUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.XUI;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.popupwindow.popup.XUIPopup;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.app.AppUtils;
import com.dorretia.koucai.MyApp;
import com.dorretia.koucai.R;
import com.dorretia.koucai.activity.LoginActivity;
import com.dorretia.koucai.activity.MainActivity;
import com.dorretia.koucai.activity.PayActivity;
import com.dorretia.koucai.core.BaseFragment;
import com.dorretia.koucai.core.webview.XPageWebViewFragment;
import com.dorretia.koucai.fragment.other.SettingsFragment;
import com.dorretia.koucai.model.HostConfig;
import com.dorretia.koucai.model.UserData;
import com.dorretia.koucai.model.UserDataCallback;
import com.dorretia.koucai.model.UserDataNull;
import com.dorretia.koucai.utils.MMKVUtils;
import com.dorretia.koucai.utils.XToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的
 *
 */
@Page(anim = CoreAnim.none)
public class ProfileFragment extends BaseFragment<FragmentProfileBinding> implements SuperTextView.OnSuperTextViewClickListener {

    /**
     * Created lazily on the first contact tap and reused afterwards, so the text view inside it is
     * built once per fragment instance.
     */
    private XUIPopup mNormalPopup;

    /**
     * Copies the fixed contact number to the clipboard on every call, even when the popup already
     * exists; the animation and direction are reapplied each time before the popup is shown below
     * the tapped row.
     */
    private void initNormalPopupIfNeed(SuperTextView view) {
        String content="13000000000";
        ClipboardUtils.copyText(content);
        if (mNormalPopup == null) {
            mNormalPopup = new XUIPopup(getContext());
            TextView tipTv = new TextView(getContext());
            // The 250 is in dp and is converted to pixels for the current screen, so the tip box
            // keeps the same physical width across densities.
            final int width = DensityUtils.dp2px(getContext(), 250);
            tipTv.setLayoutParams(mNormalPopup.generateLayoutParam(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            tipTv.setLineSpacing(DensityUtils.dp2px(4), 1.0f);
            int padding = DensityUtils.dp2px(20);
            tipTv.setPadding(padding, padding, padding, padding);
            tipTv.setText("打开微信,直接粘贴添加客服,（手机号）" + content+" 已复制");
            mNormalPopup.setContentView(tipTv);
            tipTv.setTextColor(ContextCompat.getColor(getContext(), R.color.xui_config_color_content_text));
            tipTv.setTypeface(XUI.getDefaultTypeface());
        }
        mNormalPopup.setAnimStyle(XUIPopup.ANIM_GROW_FROM_CENTER);
        mNormalPopup.setPreferredDirection(XUIPopup.DIRECTION_BOTTOM);
        mNormalPopup.show(view);
    }

    /**
     * getData only starts an asynchronous request, so refreshLayout.finishRefresh() runs before any response
     * arrives.
     */
    private void refreshData(RefreshLayout refreshLayout) {
        getData();
        refreshLayout.finishRefresh();
    }

    private void scheduleRefresh(RefreshLayout refreshLayout) {
        // A zero delay still defers refreshData to a later pass of the view's message queue
        // instead of running it inside the refresh listener callback.
        refreshLayout.getLayout().postDelayed(() -> refreshData(refreshLayout), 0);
    }

    /**
     * Dismisses the confirm dialog first, then loginOut clears the stored uid and starts a reload.
     */
    private void confirmLogout(DialogInterface dialog, int which) {
        dialog.dismiss();
        loginOut();
    }

    /**
     * The delayed value is ignored; the parameter only matches the callback shape
     * RxJavaUtils.delay expects, and the call just triggers a reload.
     */
    private void refreshAfterDelay(Long l) throws Exception {
        getData();
    }

    /**
     * Second step of account cancellation: after the first dialog closes, the uid from MyApp is
     * put on the clipboard and a follow-up dialog is shown; nothing is sent to the server here.
     */
    private void copyUidForCancel(MyApp myApp, DialogInterface dialog, int which) {
        dialog.dismiss();
        ClipboardUtils.copyText(myApp.getUid());
        DialogLoader.getInstance().showConfirmDialog(getContext(),
                "uid已经复制，请提交给客服13000000000人工注销",
                "确定",
                (d, w) -> d.dismiss(),
                "",
                (d, w) -> dialog.dismiss());
    }

    @Override
    protected TitleBar initTitle() {
        // Returning null leaves the page without a title bar.
        return null;
    }

    @Override
    protected void initListeners() {
        binding.weixin.setOnSuperTextViewClickListener(this);
        binding.uid.setOnSuperTextViewClickListener(this);
        binding.xieyi.setOnSuperTextViewClickListener(this);
        binding.yinsi.setOnSuperTextViewClickListener(this);
        binding.menuSettings.setOnSuperTextViewClickListener(this);
        binding.leftText.setOnSuperTextViewClickListener(this);
        binding.vip.setOnSuperTextViewClickListener(this);
        binding.zhuxiao.setOnSuperTextViewClickListener(this);
    }

    @Override
    protected void initViews() {
        // Paired with the unregister in onDestroy; EventBus keeps a reference to each registered
        // subscriber until it is removed.
        EventBus.getDefault().register(this);
        binding.menuSettings.setRightString(AppUtils.getAppVersionName());
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> scheduleRefresh(refreshLayout));
        // The cast fails with ClassCastException if the fragment is hosted by any activity other
        // than MainActivity.
        mainActivity = (MainActivity) getActivity();
        MyApp myApplication = (MyApp) getActivity().getApplicationContext();

        String uid = myApplication.getUid();
        // Shows the cancel-account row early for any uid other than the empty string, null
        // included, before the response from getData sets its final visibility.
        if(!"".equals(uid)){
            binding.zhuxiao.setVisibility(View.VISIBLE);
        }
        getData();
    }
    /**
     * Clears the persisted uid, tells EventBus subscribers the user data is gone, hides the cancel
     * row at once, then reloads so the response can redraw the guest layout.
     */
    public void loginOut(){
        MMKVUtils.remove("uid");
        EventBus.getDefault().post(new UserDataNull());
        binding.zhuxiao.setVisibility(View.GONE);
        getData();

    }





    MainActivity mainActivity;
    @Override
    @SingleClick
    public void onClick(SuperTextView view) {
        int viewId = view.getId();
        // The login row's action depends on the right text written by the getData callback: one
        // label means logged in and opens the logout confirmation, the other opens LoginActivity,
        // and any other text does nothing.
        if(viewId==R.id.leftText){
            if("退出".equals(view.getRightString())){
                DialogLoader.getInstance().showConfirmDialog(getContext(),
                        getString(R.string.lab_logout_confirm),
                        getString(R.string.lab_yes),
                        (dialog, which) -> confirmLogout(dialog, which),
                        getString(R.string.lab_no),
                        (dialog, which) -> dialog.dismiss());
            }else if ("去登录".equals(view.getRightString())){
                ActivityUtils.startActivity(LoginActivity.class);

            }

        }else if (viewId == R.id.weixin) {
            initNormalPopupIfNeed(view);
        }
        else if(viewId == R.id.uid){
            // Copies whatever uid the row currently displays, which getData sets from the server
            // response.
            ClipboardUtils.copyText(view.getRightString());
            XToastUtils.toast("uid已经复制");
        }
        else if(viewId == R.id.vip){
            ActivityUtils.startActivity(PayActivity.class);
        }
        else if(viewId == R.id.xieyi){
            openNewPage(XPageWebViewFragment.class, "url", "http://host.example:8080/agreement.html");
        } else if (viewId == R.id.yinsi) {
            openNewPage(XPageWebViewFragment.class, "url", "http://host.example:8080/privacy.html");

        } else if (viewId == R.id.menu_settings) {
            openNewPage(SettingsFragment.class);
        }else if(viewId==R.id.zhuxiao){
            zhuxiao();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void onEventMainThread(String mark) {
        LogUtils.e("111111profile 页面的mark","111");
        RxJavaUtils.delay(4L,(val)-> refreshAfterDelay(val));
    }
    @Subscribe
    public void onEventPostThread(UserData result){
        getData();
    }
    /**
     * Only opens the first confirmation; the uid is copied in copyUidForCancel once the user
     * confirms.
     */
    public void zhuxiao(){
        MyApp myApplication = (MyApp) getActivity().getApplicationContext();
        DialogLoader.getInstance().showConfirmDialog(getContext(),
                "确定注销账号吗？(所有数据不可恢复)",
                "确定",
                (dialog, which) -> copyUidForCancel(myApplication, dialog, which),
                "取消",
                (dialog, which) -> {
                    dialog.dismiss();
                });

    }

    /**
     * Each call starts a new asynchronous request and overlapping calls are not cancelled, so
     * whichever response arrives last decides what the views show.
     */
    public void getData(){
        MyApp myApplication = (MyApp) getActivity().getApplicationContext();

        OkHttpUtils
                .post()
                .addParams("uid",myApplication.getUid())
                .url(new HostConfig().getDefaultHost()+"member/getUserData")
                .build()
                .execute(new UserDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only a toast is shown and the views keep their previous
                        // state.
                        XToastUtils.toast("获取数据失败");
                    }
                    @Override
                    public void onResponse(UserData response, int id) {
                        // getIsSet chooses the layout: true fills the rows from the response and
                        // makes the login row read as logged in, false resets every row to guest
                        // defaults and the default head image.
                        if(response.getIsSet()){
                            //已设置
                            binding.uid.setVisibility(View.VISIBLE);
                            binding.uid.setRightString(response.getUid());
                            binding.zhuxiao.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.rivHeadPic,response.getWeiXinHeaderImg());
                            SuperTextView leftText=binding.leftText;
                            leftText.setLeftString(response.getName());
                            leftText.setRightString("退出");
                            binding.vip.setRightString(response.getPlusStr());
                        }else{
                            //未设置
                            binding.uid.setVisibility(View.GONE);
                            binding.uid.setRightString("");
                            binding.zhuxiao.setVisibility(View.GONE);
                            ImageLoader.get().loadImage(binding.rivHeadPic,R.drawable.ic_default_head);
                            SuperTextView leftText=binding.leftText;
                            leftText.setLeftString("游客");
                            leftText.setRightString("去登录");
                            binding.vip.setRightString("");
                        }

                    }
                });

    }


    @NonNull
    @Override
    protected FragmentProfileBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        // Passes false for attachToParent because the fragment adds the returned root view to the
        // container itself.
        return FragmentProfileBinding.inflate(inflater, container, false);
    }

}
