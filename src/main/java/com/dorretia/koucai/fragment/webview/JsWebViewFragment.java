/*
 * Shows a web page in an AgentWeb view and lets that page call into Java. initViews builds the
 * AgentWeb inside the fragment's root layout, with strict security checks, a custom UI controller
 * and an error page. It also blocks opening other apps and starts loading the page. It then
 * registers an AndroidInterface under the JavaScript name "Android", so page script can call
 * Android.goDown(msg) or Android.goYouku(msg), and each call shows a toast. The resume, pause and
 * destroy overrides pass these events on to the AgentWeb life cycle and skip that while mAgentWeb
 * is still null.
 */
package com.dorretia.koucai.fragment.webview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.prilelio.koucai.databinding.FragmentJsWebviewBinding;
import com.just.agentweb.core.AgentWeb;
import com.just.agentweb.core.client.DefaultWebClient;
import com.xuexiang.xpage.annotation.Page;
import com.dorretia.koucai.R;
import com.dorretia.koucai.core.BaseFragment;
import com.dorretia.koucai.core.webview.UIController;
import com.dorretia.koucai.utils.XToastUtils;

/**
 * Registered with the page framework under this page name.
 */
@Page(name = "简单的JS通信")
public class JsWebViewFragment extends BaseFragment<FragmentJsWebviewBinding> implements View.OnClickListener {

    FrameLayout frameLayout;
    /**
     * Assigned only in initViews, so it is null before then; the lifecycle overrides check for
     * that.
     */
    protected AgentWeb mAgentWeb;

    //初始化控件
    @Override
    protected void initViews() {

        // Looks up fl_container in the inflated layout; the web view below is attached to the root
        // view, not to this container.
        frameLayout = findViewById(R.id.fl_container);
        // getRootView() must be a LinearLayout or the cast throws ClassCastException; index -1 and
        // MATCH_PARENT both ways make the web view fill that parent.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(((LinearLayout) getRootView()), -1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件。
                .useDefaultIndicator(-1, 3) //设置进度条颜色与高度，-1为默认值，高度为3，单位为dp。

                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebUIController(new UIController(getActivity()))
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//禁止打开其他应用
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go("http://app.example/vipCategory/1");
        // Exposes a new AndroidInterface to page script as the global object "Android"; only its
        // @JavascriptInterface methods are callable. As a static nested class it holds no
        // reference to this fragment.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("Android",new  AndroidInterface());

    }


    @Override
    @NonNull
    protected FragmentJsWebviewBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        // false leaves attaching the root to the caller; container only supplies layout
        // parameters.
        return FragmentJsWebviewBinding.inflate(inflater,container,false);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        // Forwarded before super.onResume; skipped while initViews has not yet created the
        // AgentWeb.
        if (mAgentWeb != null)
            mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Forwarded before super.onPause; skipped while mAgentWeb is null.
        if (mAgentWeb != null)
            mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Destroys the web view before the fragment view goes away; the field keeps pointing at
        // the destroyed instance afterwards.
        if (mAgentWeb != null)
            mAgentWeb.destroy();
        super.onDestroyView();
    }


    //Android对象
    public static class AndroidInterface {
        /**
         * Invoked from page script as Android.goDown(msg), with msg being the script argument
         * converted to a String; WebView runs bridge methods on its own background thread, not the
         * main thread.
         */
        @JavascriptInterface
        public void  goDown(String  msg){//在4.2以上版本，像这种暴露给JavaScript调用的方法需要在前面添加@JavascriptInterface注解。
            XToastUtils.toast("这是Js调用Android"+"godown"+"的方法，内容:"+msg);
        }

        /**
         * Same bridge pattern as goDown, invoked as Android.goYouku(msg); only the method name in
         * the toast text differs.
         */
        @JavascriptInterface
        public void  goYouku(String msg){
            XToastUtils.toast("这是Js调用Android"+"goYouku"+"的方法，内容:"+msg);

        }
    }

}
