package com.dorretia.koucai.fragment.news;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.blankj.utilcode.util.CollectionUtils;
import com.prilelio.koucai.databinding.FragmentNewsBinding;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.dorretia.koucai.R;
import com.dorretia.koucai.adapter.base.broccoli.BroccoliSimpleDelegateAdapter;
import com.dorretia.koucai.adapter.base.delegate.SimpleDelegateAdapter;
import com.dorretia.koucai.core.BaseFragment;
import com.dorretia.koucai.core.webview.XPageWebViewFragment;
import com.dorretia.koucai.fragment.other.AboutFragment;
import com.dorretia.koucai.fragment.other.BeiFragment;
import com.dorretia.koucai.fragment.other.BookFragment;
import com.dorretia.koucai.fragment.other.BookQingShangFragment;
import com.dorretia.koucai.fragment.other.ChengyuFragment;
import com.dorretia.koucai.model.HostConfig;
import com.dorretia.koucai.model.VipInfo;
import com.dorretia.koucai.model.VipInfoListCallback;
import com.dorretia.koucai.utils.DemoDataProvider;
import com.dorretia.koucai.utils.XToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import me.samlss.broccoli.Broccoli;

import okhttp3.Call;

/**
 * Home page with video, topic tiles, book covers and a two-column grid of cards; it opens with no
 * page transition animation.
 */
@Page(anim = CoreAnim.none)
public class NewsFragment extends BaseFragment<FragmentNewsBinding> implements View.OnClickListener {

    /**
     * Kept as a field so the request callback in goVipList can replace the grid's items.
     */
    private SimpleDelegateAdapter<VipInfo> mNewsAdapter;
    @Override
    protected TitleBar initTitle() {
        // This page supplies no TitleBar of its own.
        return null;
    }

    @Override
    @NonNull
    protected FragmentNewsBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        // false: the inflated root is not attached to container here.
        return FragmentNewsBinding.inflateWithParent(inflater, container,false);
    }

    @Override
    protected void initViews() {
        // Keep initVipMore before goVipList: the request callback writes into mNewsAdapter, which
        // stays null until initVipMore assigns it.
        initVipMore();
        goVipList();
        playVideo();
    }

    private void playVideo(){
        // The layout must hold a JzvdStd under jz_video, or this cast throws ClassCastException.
        JzvdStd jzVideo = (JzvdStd) findViewById(R.id.jz_video);
        // Source URL and title are set before the cover image is placed on the player.
        jzVideo.setUp("https://videos.example/genbeisong.mp4", "跟 背 诵");
        Drawable gen = getContext().getResources().getDrawable(R.drawable.genbeisong);
        jzVideo.V0.setImageDrawable(gen);
    }

    void initVipMore() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext());
        virtualLayoutManager.setSmoothScrollbarEnabled(true);
        virtualLayoutManager.setAutoMeasureEnabled(true);
        binding.vipRecyclerView.setLayoutManager(virtualLayoutManager);

        // Fixed size lets the list skip re-measuring itself when only its items change.
        binding.vipRecyclerView.setHasFixedSize(true);
        binding.vipRecyclerView.setNestedScrollingEnabled(false);

        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        binding.vipRecyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 18 recycled views of view type 0; in the two-column grid that is nine rows.
        // Other view types keep the pool's default limit.
        viewPool.setMaxRecycledViews(0, 18);

        // Starts with the demo items, so the grid shows cards before the network list arrives, and
        // still shows them if the request fails.
        mNewsAdapter = new BroccoliSimpleDelegateAdapter<VipInfo>(R.layout.adapter_vip_card_view_list_item, new GridLayoutHelper(2), DemoDataProvider.getDemoVipItems()) {

            @Override
            protected void onBindData(RecyclerViewHolder holder, VipInfo item, int position) {
                if (item != null) {
                    holder.v(R.id.vip_item_title, item.getTitle());
                    holder.v(R.id.vip_item_time,item.getAddTime());
                    holder.r(R.id.vip_item_img, item.getImg());
                    holder.e(R.id.card_view_vip, v -> openVipContent(item, v));
                }
            }

            @Override
            protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {
            }

            private void openVipContent(VipInfo item, View v) {
                // The card id is appended straight after the web host: an id "abc" gives the web
                // host followed by "vipContent/abc", so the host must end with a slash.
                openNewPage(XPageWebViewFragment.class,
                        "url", new HostConfig().getWebHost() + "vipContent/" + item.get_id());
            }
        };
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        delegateAdapter.i(mNewsAdapter);
        binding.vipRecyclerView.setAdapter(delegateAdapter);
    }

    void goGen(String thisCategoryId) {
        openNewPage(AboutFragment.class, "thisCategoryId", thisCategoryId);
    }

    void goBei(String category) {
        openNewPage(BeiFragment.class, "category", category);
    }

    void goChengyu() {
        openNewPage(ChengyuFragment.class);
    }

    void goBook(String bookCategoryId) {
        openNewPage(BookFragment.class, "bookCategoryId", bookCategoryId);
    }

    void goBookQingShang(String bookCategoryId) {
        openNewPage(BookQingShangFragment.class, "bookCategoryId", bookCategoryId);
    }

    void goVipList() {
        // The path is appended to the default host with no separator, so that host must end with a
        // slash.
        OkHttpUtils.k().h(new HostConfig().getDefaultHost()+ "koucaiBook/getListNew")
                .d()
                .e(new VipInfoListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only a toast is shown; the grid keeps whatever items it
                        // already has.
                        XToastUtils.toast("请求失败");
                    }

                    @Override
                    public void onResponse(List<VipInfo> response, int id) {
                        if(!CollectionUtils.r(response)){
                            mNewsAdapter.refresh(response);
                        }
                    }
                });
    }

    @Override
    protected void initListeners() {
        binding.item1Button.setOnClickListener(this);
        binding.item2Button.setOnClickListener(this);
        binding.item3Button.setOnClickListener(this);
        binding.item4Button.setOnClickListener(this);
        binding.item5Button.setOnClickListener(this);
        binding.item6Button.setOnClickListener(this);
        binding.item7Button.setOnClickListener(this);
        binding.item8Button.setOnClickListener(this);
        binding.item9Button.setOnClickListener(this);
        binding.item10Button.setOnClickListener(this);
        binding.item11Button.setOnClickListener(this);
        binding.item12Button.setOnClickListener(this);
        binding.item13Button.setOnClickListener(this);
        binding.item14Button.setOnClickListener(this);
        binding.item15Button.setOnClickListener(this);
        binding.item16Button.setOnClickListener(this);

        binding.item1Text.setOnClickListener(this);
        binding.item2Text.setOnClickListener(this);
        binding.item3Text.setOnClickListener(this);
        binding.item4Text.setOnClickListener(this);
        binding.item5Text.setOnClickListener(this);
        binding.item6Text.setOnClickListener(this);
        binding.item7Text.setOnClickListener(this);
        binding.item8Text.setOnClickListener(this);
        binding.item9Text.setOnClickListener(this);
        binding.item10Text.setOnClickListener(this);
        binding.item11Text.setOnClickListener(this);
        binding.item12Text.setOnClickListener(this);
        binding.item13Text.setOnClickListener(this);
        binding.item14Text.setOnClickListener(this);
        binding.item15Text.setOnClickListener(this);
        binding.item16Text.setOnClickListener(this);

        binding.book1Image.setOnClickListener(this);
        binding.book2Image.setOnClickListener(this);
        binding.book3Image.setOnClickListener(this);
        binding.book4Image.setOnClickListener(this);
        binding.book5Image.setOnClickListener(this);
        binding.book6Image.setOnClickListener(this);

        binding.moreVipButton.setOnClickListener(this);
    }


    /**
     * Each branch is an independent if, but a view has one id, so at most one branch runs per
     * click. A registered view whose id is not listed here does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // An item id and its matching "t" id open the same page, so a tile's button and its label
        // behave alike.
        if(id == R.id.item1 || id == R.id.item1t){
            goGen("598c120b99c316712a569693");
        }
        if(id == R.id.item2 || id == R.id.item2t){
            goGen("5e7971e83deda00b7e3aac59");
        }
        if(id == R.id.item3 || id == R.id.item3t){
            goBei("1");
        }
        if(id == R.id.item4 || id == R.id.item4t){
            goBei("2");
        }
        if(id == R.id.item5 || id == R.id.item5t){
            goBei("3");
        }
        if(id == R.id.item6 || id == R.id.item6t){
            goChengyu();
        }
        if(id == R.id.item7 || id == R.id.item7t){
            goGen("5cb94d5a6eeb8a71be44a37a");
        }
        if(id == R.id.item8 || id == R.id.item8t){
            goBookQingShang("624a5ca41eb81a01dfad81a5");
        }
        if(id == R.id.item9 || id == R.id.item9t){
            goGen("5e79756e3deda00b7e3aac70");
        }
        if(id == R.id.item10 || id == R.id.item10t){
            goGen("5e7974be3deda00b7e3aac6d");
        }
        if(id == R.id.item11 || id == R.id.item11t){
            goGen("5e7975783deda00b7e3aac73");
        }
        if(id == R.id.item12 || id == R.id.item12t){
            goGen("5e7974b13deda00b7e3aac6c");
        }
        if(id == R.id.item13 || id == R.id.item13t){
            goGen("5e79755c3deda00b7e3aac6f");
        }
        if(id == R.id.item14 || id == R.id.item14t){
            goGen("5e79752e3deda00b7e3aac6e");
        }
        if(id == R.id.item15 || id == R.id.item15t){
            goGen("5e7975d03deda00b7e3aac75");
        }
        if(id == R.id.item16 || id == R.id.item16t){
            goGen("5ebd48d737f30e0cd21a5aeb");
        }
        if(id == R.id.book1 ){
            goBook("5f824d44aeff974088e58e1b");
        }
        if(id == R.id.book2){
            goBook("5f824d56aeff974088e58e1c");
        }
        if(id == R.id.book3){
            goBook("5f824d6daeff974088e58e1d");
        }
        if(id == R.id.book4){
            goBook("5f824db8aeff974088e58e21");
        }
        if(id == R.id.book5){
            goBook("5f824d93aeff974088e58e1f");
        }
        if(id == R.id.book6){
            goBook("5f824da6aeff974088e58e20");
        }
        // The web host gets no separator here, so it must end with a slash for "vipCategory/1" to
        // form a valid path.
        if(id == R.id.morevip){
            openNewPage(XPageWebViewFragment.class,
                    "url", new HostConfig().getWebHost() + "vipCategory/1");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Runs after super.onPause(), on every pause of this page.
        playPause();
    }

    public void playPause(){
    }
    @Override
    public void onResume() {
        super.onResume();
    }
}
