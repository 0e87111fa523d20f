/*
 * Shows a pull-to-refresh list of items for one category fetched from the server, where tapping a
 * card either plays its media through the host activity or, for a members-only category viewed by
 * a non-member, opens the payment screen. initTitle reads the category argument and sets the
 * title, the members-only flag and baseActivity, which trueVip later needs, so it must run before
 * initViews. initViews builds the list and starts the membership check, and initListeners triggers
 * the first load. isVip is filled in asynchronously by trueVip and checked again shortly after any
 * String event on the EventBus.
 */
package com.dorretia.koucai.fragment.other;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.prilelio.koucai.databinding.FragmentAboutBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.xuexiang.rxutil2.rxjava.RxJavaUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.actionbar.TitleUtils;
import com.xuexiang.xutil.app.ActivityUtils;
import com.dorretia.koucai.MyApp;
import com.dorretia.koucai.R;
import com.dorretia.koucai.activity.PayActivity;
import com.dorretia.koucai.adapter.base.broccoli.BroccoliSimpleDelegateAdapter;
import com.dorretia.koucai.adapter.base.delegate.SimpleDelegateAdapter;
import com.dorretia.koucai.adapter.entity.GenItem;
import com.dorretia.koucai.core.BaseActivity;
import com.dorretia.koucai.core.BaseFragment;
import com.dorretia.koucai.model.HostConfig;
import com.dorretia.koucai.model.GenCallback;
import com.dorretia.koucai.model.IsVip;
import com.dorretia.koucai.model.TrueVipCallback;
import com.dorretia.koucai.utils.DemoDataProvider;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.Objects;

import me.samlss.broccoli.Broccoli;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Page(name = "关于")
public class AboutFragment extends BaseFragment<FragmentAboutBinding> {
    /**
     * Default title, kept when the category id matches none of the cases in initTitle.
     */
    private String thisTitle = "跟";
    private String thisCategoryId;
    MyApp application;
    BaseActivity baseActivity;
    /**
     * Set to true only by a server response that says the user is a member, and to false only when
     * the app has no uid.
     */
    private Boolean isVip = false;
    /**
     * True only for the eight members-only category ids in initTitle; it stays false for every
     * other id.
     */
    private Boolean isVipCate = false;
    private SimpleDelegateAdapter<GenItem> mNewsAdapter;
    /**
     * Id of the last tapped item, null until the first tap; only the row whose tag equals it shows
     * its text.
     */
    private String clickId;


    /**
     * 标题栏返回按钮点击事件
     */
    private void onTitleBackClick(View view) {
        popToBack();
    }

    /**
     * 处理业务:得列表
     *
     * @param layout
     */
    private void loadItemList(RefreshLayout layout) {
        // Posts the category id; on success the adapter's items are replaced only when the list is
        // non-empty, so an empty reply keeps the current rows, which are the demo items before any
        // load. Both paths end the refresh so the spinner stops.
        OkHttpUtils.post()
                .url(new HostConfig().getDefaultHost() + "koucaiBook/getItemList")
                .addParams("thisCategoryId", thisCategoryId)
                .build()
                .execute(new GenCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //结束刷新和加载动作
                        layout.finishRefresh();
                    }
                    @Override
                    public void onResponse(List<GenItem> response, int id) {
                        if (!CollectionUtils.isEmpty(response)) {
                            mNewsAdapter.refresh(response);
                        }
                        //结束刷新和加载动作
                        layout.finishRefresh();
                    }
                });

    }

    private void refreshAfterDelay(RefreshLayout refreshLayout) {
        // A zero delay still posts the load to a later pass of the main loop instead of running it
        // inside the refresh callback.
        refreshLayout.getLayout().postDelayed(() -> loadItemList(refreshLayout), 0);
    }

    @Override
    protected void initListeners() {
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> refreshAfterDelay(refreshLayout));
        // autoRefresh fires the listener set above, so the first load goes through the same path
        // as a manual pull.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected TitleBar initTitle() {
        baseActivity = (BaseActivity) getActivity();
        // The arguments must carry "thisCategoryId"; a null value makes the string switch below
        // throw a NullPointerException.
        thisCategoryId= getArguments().getString("thisCategoryId");
        // An id not listed here keeps the default title and leaves the category marked as free.
        switch(thisCategoryId){
            case "5ebd48d737f30e0cd21a5aeb" :
                thisTitle = "处世为人";
                isVipCate=true;
                break;
            case "5e79755c3deda00b7e3aac6f" :
                thisTitle = "情商口才";
                isVipCate=true;
                break;
            case "5e7974be3deda00b7e3aac6d" :
                thisTitle = "职场宝典";
                isVipCate=true;
                break;
            case "5e79752e3deda00b7e3aac6e" :
                thisTitle = "人际沟通";
                isVipCate=true;
                break;
            case "5e7975d03deda00b7e3aac75" :
                thisTitle = "主播养成";
                isVipCate=true;
                break;
            case "5e7975783deda00b7e3aac73" :
                thisTitle = "销售话术";
                isVipCate=true;
                break;
            case "5e79756e3deda00b7e3aac70" :
                thisTitle = "演讲发声";
                isVipCate=true;
                break;
            case "5e7974b13deda00b7e3aac6c" :
                thisTitle = "撩妹搭讪";
                isVipCate=true;
                break;
            case "598c120b99c316712a569693" :
                thisTitle = "基本功";
                break;
            case "5cb94d5a6eeb8a71be44a37a" :
                thisTitle = "普通话";
                break;
            case "5e7971e83deda00b7e3aac59" :
                thisTitle = "绕口令";
                break;
        }
        return TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), thisTitle, view -> onTitleBackClick(view));
    }

    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        // Started before the list exists; until the reply arrives isVip is false, so a tap in a
        // members-only category opens the payment screen.
        trueVip();
        application = (MyApp) getActivity().getApplication();
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        binding.recyclerView.setRecycledViewPool(recycledViewPool);
        // Lets up to 100 views of view type 0 be kept for reuse.
        recycledViewPool.setMaxRecycledViews(0, 100);
        // Starts with demo items so the list has rows before the first server load replaces them.
        mNewsAdapter = new BroccoliSimpleDelegateAdapter<GenItem>(R.layout.adapter_news_card_view_list_item, new LinearLayoutHelper(), DemoDataProvider.getDemoGenItems()) {
            @Override
            protected void onBindData(RecyclerViewHolder viewHolder, GenItem model, int position) {
                if (model != null) {
                    viewHolder.text(R.id.tv_summary_gen, model.getTitle());// 文章标题
                    viewHolder.image(R.id.gen_img, model.getImageTitle());
                    viewHolder.text(R.id.tag_str, model.getContent());
                    TextView tagText = viewHolder.findViewById(R.id.tag_str);
                    tagText.setTag(model.get_id());
                    // 会员分类且非会员时不改变文字的显示状态
                    if (!isVipCate || isVip) {
                        if (Objects.equals(tagText.getTag(), clickId)) {
                            tagText.setVisibility(View.VISIBLE);
                        } else {
                            tagText.setVisibility(View.GONE);
                        }
                    }
                    ImageView playButton=  viewHolder.findViewById(R.id.play);
                    ImageView imgShow= viewHolder.findViewById(R.id.img_show);
                    // Every bind resets the row to show the play icon and hide the animation, so a
                    // reused view does not keep another item's playing state.
                    imgShow.setVisibility(View.INVISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                    AnimationDrawable animationDrawable = (AnimationDrawable) imgShow.getDrawable();
                    //延时播放
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            animationDrawable.start();
                        }
                    }, 300);
                    // A tap first records the item in clickId and redraws the list when the id
                    // changed, so that only this row's text is shown.
                    viewHolder.click(R.id.card_view, view -> {
                        if(clickId==null){
                            clickId=model.get_id();
                            mNewsAdapter.notifyDataSetChanged();
                        } else {
                            if(clickId!=model.get_id()){
                                clickId=model.get_id();
                                mNewsAdapter.notifyDataSetChanged();
                            }
                        }
                        // Runs after the redraw request. The visibility of imgShow acts as the
                        // play state: invisible means start playback of the item's mp4 URL, show
                        // the animation and scroll to the row; visible means hide it and pause.
                        binding.recyclerView.post(() -> {
                            if(isVipCate && !isVip){
                                ActivityUtils.startActivity(PayActivity.class);
                            } else {
                                if(imgShow.getVisibility() == View.INVISIBLE){
                                    baseActivity.onClickResumeM(model.getMp4Url());
                                    imgShow.setVisibility(View.VISIBLE);
                                    playButton.setVisibility(View.INVISIBLE);
                                    binding.recyclerView.scrollToPosition(position);
                                }else{
                                    imgShow.setVisibility(View.INVISIBLE);
                                    playButton.setVisibility(View.VISIBLE);
                                    baseActivity.onClickPause();
                                }
                            }
                        });
                    });
                }
            }

            @Override
            protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {

            }
        };


        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        delegateAdapter.addAdapter(mNewsAdapter);
        binding.recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any playback when the view goes away, and unregisters so the destroyed view no
        // longer receives events.
        baseActivity.onClickPause();
        EventBus.getDefault().unregister(this);
    }

    private void recheckVip(Long res){
        trueVip();
    }

    @Subscribe
    public void onEventMainThread(String string) {
        LogUtils.e("111111About 页面的mark","111");
        long remainTime = 4;
        RxJavaUtils.delay(remainTime, res ->
                recheckVip(res)
        );
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void trueVip() {
        MyApp application=(MyApp) baseActivity.getApplicationContext();
        // The server is asked only when the app has a uid. An error, or a reply saying the user is
        // not a member, leaves isVip unchanged.
        if(!"".equals(application.getUid())){
            OkHttpUtils.post()
                    .addParams("uid", application.getUid())
                    .url(new HostConfig().getDefaultHost() + "member/trueVip")
                    .build()
                    .execute(new TrueVipCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(IsVip response, int id) {
                            if(response.getVip()){
                                isVip = true;
                            }
                        }
                    });
        } else {
            isVip = false;
        }

    }

    @NonNull
    @Override
    protected FragmentAboutBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentAboutBinding.inflate(inflater, container, false);
    }
}
