/*
 * Shows one text entry for a category chosen by the "category" argument, fetched from the server.
 * The change button requests an entry again, and tapping the text opens a web search for it in a
 * browser. getData stores the search term that goBaidu reads, so the search always uses the most
 * recently loaded entry.
 */
package com.dorretia.koucai.fragment.other;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.prilelio.koucai.databinding.FragmentBeiBinding;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.actionbar.TitleUtils;
import com.dorretia.koucai.R;
import com.dorretia.koucai.core.BaseFragment;
import com.dorretia.koucai.model.BeiCallback;
import com.dorretia.koucai.model.BeiItem;
import com.dorretia.koucai.model.HostConfig;
import com.dorretia.koucai.utils.XToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

@Page(name = "")
public class BeiFragment extends BaseFragment<FragmentBeiBinding> implements View.OnClickListener {
    private String thisTitle;
    private String thisCategoryId;
    /**
     * Search term: the entry's title for category "3", its content for every other category; null
     * until the first reply.
     */
    private String baiduStr;
    /**
     * 标题栏返回按钮点击事件
     */
    private void onTitleBackClick(View view) {
        popToBack();
    }

    void getData() {
        OkHttpUtils.post()
                .url(new HostConfig().getDefaultHost() + "koucaiBook/getBei")
                .addParams("category", thisCategoryId)
                .build()
                .execute(new BeiCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        XToastUtils.toast("请求失败");
                    }
                    @Override
                    public void onResponse(BeiItem response, int id) {
                        // Category "3" searches by title, while the other categories search by
                        // content.
                        if("3".equals(thisCategoryId)){
                            baiduStr = response.getTitle();
                        } else {
                            baiduStr = response.getContent();
                        }
                        binding.zitexttitle.setText(response.getTitle());
                        binding.zitext.setText(response.getContent());
                        // Scrolls back to the top so the new text starts at its beginning.
                        binding.ziout.scrollTo(0, 0);
                    }
                });
    }

    void goBaidu() {
        // Uri.encode escapes spaces and reserved characters so the term fits in the query string.
        String url = "https://www.baidu.com/s?wd="+Uri.encode(baiduStr);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    @Override
    protected void initListeners() {
        binding.change.setOnClickListener(this);
        binding.zitext.setOnClickListener(this);
    }

    @Override
    protected TitleBar initTitle() {
        thisCategoryId= getArguments().getString("category");

        // Only "1", "2" and "3" have titles; any other value leaves thisTitle null.
        switch(thisCategoryId){
            case "1" :
                thisTitle ="熟语";
                break;
            case "2" :
                thisTitle ="经典";
                break;
            case "3" :
                thisTitle ="法则";
                break;
        }
        return TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), thisTitle, view -> onTitleBackClick(view));
    }

    @Override
    protected void initViews() {
        getData();
    }

    /**
     * The annotation drops repeated clicks that arrive within a short interval, so a double tap
     * does not send two requests.
     */
    @SingleClick
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.change) {
            getData();
        }

        if(id == R.id.zitext) {
            goBaidu();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @NonNull
    @Override
    protected FragmentBeiBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentBeiBinding.inflate(inflater, container, false);
    }
}
