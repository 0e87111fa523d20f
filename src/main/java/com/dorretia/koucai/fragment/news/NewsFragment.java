/*
 * Builds a home page made of clickable shortcut tiles and books, a two-column grid of VipInfo
 * cards and an embedded video player. initViews first builds the grid with demo items, then sends
 * a POST whose non-empty result replaces those items, then loads the video. initListeners points
 * every tile at onClick, which maps the clicked view id to a page class and a fixed argument. The
 * adapter field is shared by the grid setup and the network callback, so the grid must be built
 * before the request is sent. Pausing the fragment pauses the active video.
 */
package com.dorretia.koucai.fragment.news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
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

@Page(anim = CoreAnim.none)
public class NewsFragment extends BaseFragment<FragmentNewsBinding> implements View.OnClickListener {

    private SimpleDelegateAdapter<VipInfo> mNewsAdapter;
    @Override
    protected TitleBar initTitle() {
        // Returning null means this page supplies no TitleBar of its own.
        return null;
    }

    @Override
    @NonNull
    protected FragmentNewsBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself; attaching here would add it twice.
        return FragmentNewsBinding.inflate(inflater, container,false);
    }

    @Override
    protected void initViews() {
        initVipMore();
        // Runs after initVipMore because the response callback refreshes mNewsAdapter, which is
        // only assigned there.
        goVipList();
        playVideo();
    }

    private void playVideo(){
        // The layout must hold a JzvdStd under jz_video, or this assignment throws ClassCastException.
        JzvdStd jzVideo = findViewById(R.id.jz_video);
        jzVideo.setUp("https://videos.example/genbeisong.mp4", "跟 背 诵");
        // The poster shows this drawable until playback replaces it.
        jzVideo.posterImageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.genbeisong));
    }

    void initVipMore() {
        // Inside the page's scroll the grid is measured with an unspecified height, and vlayout lays out cards only
        // into the height it is given (none is left below the tiles); there it gets room for every card, so the
        // grid is as high as its cards.
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext()) {
            @Override
            public int getHeight() {
                // Halving Integer.MAX_VALUE leaves headroom, so values added to this height do not
                // overflow int.
                return getHeightMode() == View.MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE / 2 : super.getHeight();
            }
        };
        virtualLayoutManager.setSmoothScrollbarEnabled(true);
        // Auto-measure lets the RecyclerView size itself from its content, which the getHeight
        // override above depends on.
        virtualLayoutManager.setAutoMeasureEnabled(true);
        binding.recyclerViewVip.setLayoutManager(virtualLayoutManager);

        binding.recyclerViewVip.setHasFixedSize(true);
        // With nested scrolling off, flings go to the enclosing scroll view instead of this inner
        // list.
        binding.recyclerViewVip.setNestedScrollingEnabled(false);

        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        binding.recyclerViewVip.setRecycledViewPool(viewPool);
        // Up to 18 detached views of view type 0 are kept for reuse instead of being inflated
        // again.
        viewPool.setMaxRecycledViews(0, 18);

        // The grid helper lays cards out in 2 columns. The demo list is shown until a non-empty
        // server list replaces it, and it stays if the request fails or returns nothing.
        mNewsAdapter = new BroccoliSimpleDelegateAdapter<VipInfo>(R.layout.adapter_vip_card_view_list_item, new GridLayoutHelper(2), DemoDataProvider.getDemoVipItems()) {

            @Override
            protected void onBindData(RecyclerViewHolder holder, VipInfo item, int position) {
                // A null item binds nothing, so a reused holder keeps the text, image and click
                // handler of its previous item.
                if (item != null) {
                    holder.text(R.id.vip_item_title, item.getTitle());
                    holder.text(R.id.vip_item_time,item.getAddTime());
                    holder.image(R.id.vip_item_img, item.getImg());
                    // The lambda captures this item, so a reused card opens the item it was last
                    // bound to.
                    holder.click(R.id.card_view_vip, v -> openVipContent(item, v));
                }
            }

            // Left empty, so no placeholder views are registered with Broccoli for these cards.
            @Override
            protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {
            }

            private void openVipContent(VipInfo item, View v) {
                // The page URL is the web host plus "vipContent/" plus the item's _id. For
                // example, a web host of H and an id of X give "HvipContent/X".
                openNewPage(XPageWebViewFragment.class,
                        "url", new HostConfig().getWebHost() + "vipContent/" + item.get_id());
            }
        };
        // The DelegateAdapter must share the layout manager set above so the grid helper of
        // mNewsAdapter can position its cards.
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        delegateAdapter.addAdapter(mNewsAdapter);
        binding.recyclerViewVip.setAdapter(delegateAdapter);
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
        // The request posts no parameters, and VipInfoListCallback turns the response into a
        // List<VipInfo> before onResponse runs.
        OkHttpUtils.post().url(new HostConfig().getDefaultHost()+ "koucaiBook/getListNew")
                .build()
                .execute(new VipInfoListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failure only shows a toast; the grid keeps whatever items it already
                        // shows.
                        XToastUtils.toast("请求失败");
                    }

                    @Override
                    public void onResponse(List<VipInfo> response, int id) {
                        // A null or empty list is ignored, so the grid is never blanked by an
                        // empty reply.
                        if(!CollectionUtils.isEmpty(response)){
                            mNewsAdapter.refresh(response);
                        }
                    }
                });
    }

    @Override
    protected void initListeners() {
        // All sixteen tiles and their sixteen "t" counterparts share this fragment as listener;
        // onClick tells them apart by view id.
        binding.item1.setOnClickListener(this);
        binding.item2.setOnClickListener(this);
        binding.item3.setOnClickListener(this);
        binding.item4.setOnClickListener(this);
        binding.item5.setOnClickListener(this);
        binding.item6.setOnClickListener(this);
        binding.item7.setOnClickListener(this);
        binding.item8.setOnClickListener(this);
        binding.item9.setOnClickListener(this);
        binding.item10.setOnClickListener(this);
        binding.item11.setOnClickListener(this);
        binding.item12.setOnClickListener(this);
        binding.item13.setOnClickListener(this);
        binding.item14.setOnClickListener(this);
        binding.item15.setOnClickListener(this);
        binding.item16.setOnClickListener(this);

        binding.item1t.setOnClickListener(this);
        binding.item2t.setOnClickListener(this);
        binding.item3t.setOnClickListener(this);
        binding.item4t.setOnClickListener(this);
        binding.item5t.setOnClickListener(this);
        binding.item6t.setOnClickListener(this);
        binding.item7t.setOnClickListener(this);
        binding.item8t.setOnClickListener(this);
        binding.item9t.setOnClickListener(this);
        binding.item10t.setOnClickListener(this);
        binding.item11t.setOnClickListener(this);
        binding.item12t.setOnClickListener(this);
        binding.item13t.setOnClickListener(this);
        binding.item14t.setOnClickListener(this);
        binding.item15t.setOnClickListener(this);
        binding.item16t.setOnClickListener(this);

        // The six book views have no paired "t" view and are matched alone in onClick.
        binding.book1.setOnClickListener(this);
        binding.book2.setOnClickListener(this);
        binding.book3.setOnClickListener(this);
        binding.book4.setOnClickListener(this);
        binding.book5.setOnClickListener(this);
        binding.book6.setOnClickListener(this);

        binding.morevip.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The checks are separate ifs rather than else-ifs, but resource ids are unique, so one
        // click opens at most one page. A tile and its "t" twin open the same page with the same
        // argument.
        int id = v.getId();
        if(id == R.id.item1 || id == R.id.item1t){
            // goGen passes the string under the key "thisCategoryId". Tiles 1, 2, 7 and 9 through
            // 16 all use goGen and differ only in this id.
            goGen("598c120b99c316712a569693");
        }
        if(id == R.id.item2 || id == R.id.item2t){
            goGen("5e7971e83deda00b7e3aac59");
        }
        if(id == R.id.item3 || id == R.id.item3t){
            // Tiles 3, 4 and 5 open the same page and pass "1", "2" and "3" under the key
            // "category".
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
            // Tile 8 alone opens BookQingShangFragment; the book views below use BookFragment with
            // the same key name, "bookCategoryId".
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
        if(id == R.id.morevip){
            // The link opens in the same web view page as a card, but on the "vipCategory/1" path.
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
        // The pause happens after super.onPause() so that the fragment's own pause work finishes
        // first.
        playPause();
    }

    public void playPause(){
        // This static call acts on whichever Jzvd player is currently active, not only the one in
        // this fragment.
        Jzvd.goOnPlayOnPause();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
}
