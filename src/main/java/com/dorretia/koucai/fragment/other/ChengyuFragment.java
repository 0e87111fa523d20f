/*
 * Fetches one idiom entry from the server, shows its title, description and pinyin, and plays its
 * audio through the host activity. The page loads an entry as soon as its views are set up, and
 * the change button fetches another entry the same way.
 */
package com.dorretia.koucai.fragment.other;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.prilelio.koucai.databinding.FragmentChengyuBinding;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.actionbar.TitleUtils;
import com.dorretia.koucai.R;
import com.dorretia.koucai.core.BaseActivity;
import com.dorretia.koucai.core.BaseFragment;
import com.dorretia.koucai.model.ChengyuCallback;
import com.dorretia.koucai.model.ChengyuItem;
import com.dorretia.koucai.model.HostConfig;
import com.dorretia.koucai.utils.XToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

@Page(name = "")
public class ChengyuFragment extends BaseFragment<FragmentChengyuBinding> implements View.OnClickListener {

    private String thisTitle;
    BaseActivity baseActivity;

    private String thisCategoryId;

    private void onBackClick(View v) {
        this.popToBack();
    }
    /**
     * Sends no parameters; each reply overwrites the three text views and starts playback.
     */
    void getData(){

        OkHttpUtils
                .post()
                .url(new HostConfig().getDefaultHost()+"koucaiBook/getChengyu")
                .build()
                .execute(new ChengyuCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        XToastUtils.toast("请求失败");
                    }

                    @Override
                    public void onResponse(ChengyuItem response, int id) {
                        binding.zitexttitle.setText(response.getTitle());
                        binding.zitext.setText(response.getDis());
                        // Pinyin is shown inside square brackets, so "abc" displays as "[abc]".
                        binding.pinyin.setText("["+response.getPinYin()+"]");
                        // Audio starts as soon as each entry arrives, replacing whatever the host
                        // activity was playing.
                        baseActivity.onClickResumeM(response.getMp4Url(), true);


                    }

                });
    }

    @Override
    protected void initListeners() {
        binding.change.setOnClickListener(this);
    }

    @NonNull
    @Override
    protected FragmentChengyuBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentChengyuBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitle() {
        return TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), "成语诵读",view -> onBackClick(view));
    }

    @Override
    protected void initViews() {
        // Assigned before getData, whose reply uses it to start playback.
        baseActivity=(BaseActivity)getActivity();
        getData();
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if(v.getId()== R.id.change){
            getData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
