/*
 * Loads the items of one book category from the server into a list and plays the chosen item's
 * audio through the host activity, with playback open only to VIP members. The list load, the card
 * taps, the play/pause button (item1) and the next button (item2) all share listO, clickId,
 * thisIndex and isPlayIng; goPlayData is the one path that starts playback. trueVip sets isVip
 * from the server, and playback stays disabled until that reply says the member is VIP. A
 * StopEvent moves playback to the next item, and any String event re-checks VIP status after a
 * delay.
 */
package com.dorretia.koucai.fragment.other;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.prilelio.koucai.databinding.FragmentBookQingShangBinding;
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
import com.dorretia.koucai.core.BaseActivity;
import com.dorretia.koucai.core.BaseFragment;
import com.dorretia.koucai.model.BookItem;
import com.dorretia.koucai.model.BookItemCallback;
import com.dorretia.koucai.model.HostConfig;
import com.dorretia.koucai.model.IsVip;
import com.dorretia.koucai.model.QingShangItem;
import com.dorretia.koucai.model.QingShangListCallback;
import com.dorretia.koucai.model.StopEvent;
import com.dorretia.koucai.model.TrueVipCallback;
import com.dorretia.koucai.utils.DemoDataProvider;
import com.dorretia.koucai.utils.XToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import me.samlss.broccoli.Broccoli;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Page(name = "bookqingshang")
public class BookQingShangFragment extends BaseFragment<FragmentBookQingShangBinding> implements View.OnClickListener {
    /**
     * Holds the rows shown in the RecyclerView; starts with demo rows and is replaced by the
     * server list on a non-empty load.
     */
    private SimpleDelegateAdapter<QingShangItem> mNewsAdapter;
    private String thisTitle="";
    /**
     * Mirrors whether the host activity is playing; every change is paired with swapping item1's
     * icon between pause and play.
     */
    private boolean isPlayIng=false;
    /**
     * Position in listO of the current item; playNext advances from it, and goPlayData leaves it
     * unchanged when called with index 1000.
     */
    private int thisIndex=0;

    /**
     * _id of the selected item; used to colour its row and to decide whether a card tap switches
     * items or toggles playback.
     */
    private String clickId;

    BaseActivity baseActivity;
    /**
     * Set to true only by a VIP reply in trueVip and never set back to false here; goPlayData and
     * card taps check it.
     */
    private boolean isVip=false;

    /**
     * Stays null until the first reply arrives, and may then be an empty list; playNext returns
     * early in both cases.
     */
    private List<QingShangItem> listO; // 初始化数据源
    private String thisCategoryId;

    private void onBackClick(View v) {
        this.popToBack();
    }

    /**
     * 加载列表数据
     */
    private void loadListData(final RefreshLayout refreshLayout) {

        // Sends thisCategoryId, read from the arguments in initTitle; on error the refresh just
        // ends and the rows already shown stay.
        OkHttpUtils
                .post()
                .url(new HostConfig().getDefaultHost()+"koucaiBook/getListByCateIdQingShang")
                .addParams("thisCategoryId",thisCategoryId)
                .build()
                .execute(new QingShangListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        refreshLayout.finishRefresh();
                    }
                    @Override
                    public void onResponse(List<QingShangItem> response, int id) {

                                // listO takes the reply even when it is empty, while the adapter
                                // keeps its old rows in that case.
                                listO = response;

                                if(!CollectionUtils.isEmpty(listO)){
                                    mNewsAdapter.refresh(listO);
                                    // Selects the first item and resets the index to 0, so
                                    // playNext next goes to index 1.
                                    clickId=listO.get(0).get_id();
                                    thisIndex=0;
                                    if (isVip) {
                                        // Autoplay happens only if an earlier trueVip reply
                                        // already set isVip.
                                        goPlayData(clickId, 0);
                                    }
                                }


                        // Runs for both empty and non-empty replies, so the refresh spinner always
                        // stops.
                        refreshLayout.finishRefresh();
                    }

                });

    }

    /**
     * 延迟加载列表数据
     *
     * @param refreshLayout
     */
    private void loadListDataDelayed(final RefreshLayout refreshLayout) {
        // A delay of 0 still posts the load to the view's message queue, so it runs after the
        // refresh callback returns rather than inside it.
        refreshLayout.getLayout().postDelayed(() -> loadListData(refreshLayout), 0);
    }

    /**
     * Matches the RxJava consumer signature used in onEventMainThread; the tick value is ignored.
     */
    private void checkTrueVip(Long aLong) throws Exception {
        trueVip();
    }
    /**
     * Fetches one item by id and passes its mp4Url to the host activity; does nothing for non-VIP
     * members.
     */
    void goPlayData(String id,int index){

       if(isVip) {
           OkHttpUtils
                   .post()
                   .url(new HostConfig().getDefaultHost()+"koucaiBook/getOneBookItem")
                   .addParams("bookId", id)
                   .build()
                   .execute(new BookItemCallback() {
                       @Override
                       public void onError(Call call, Exception e, int id) {
                           XToastUtils.toast("请求失败");
                       }

                       @Override
                       public void onResponse(BookItem response, int id) {
                           // The reply can arrive after the fragment is detached, and getResources
                           // below needs an attached fragment.
                           if(!isAdded()){
                               return;
                           }
                           baseActivity.onClickResumeM(response.getMp4Url(), true);
                           isPlayIng=true;
                           binding.item1.setImageDrawable(getResources().getDrawable(R.drawable.jz_pause_normal));

                           // 1000 表示由播放按钮触发，不改变当前位置
                           if(index!=1000){
                               thisIndex=index;
                           }


                       }

                   });
       }

    }

    public void hideVipUi(){
        binding.vipUi.setVisibility(View.GONE);
    }

    @Override
    protected void initListeners() {
        binding.item1.setOnClickListener(this);
        binding.item2.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshListener(layout -> loadListDataDelayed(layout));
        binding.refreshLayout.autoRefresh();

    }

    @NonNull
    @Override
    protected FragmentBookQingShangBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentBookQingShangBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitle() {
        // baseActivity is set here and then used by trueVip, goPlayData and onDestroyView.
        baseActivity=(BaseActivity)getActivity();
        Bundle bundle = getArguments();
        // The fragment must be opened with an argument bundle holding bookCategoryId.
        thisCategoryId=bundle.getString("bookCategoryId");

        return TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), "高情商综合",view -> onBackClick(view));
    }

    @Override
    protected void initViews() {

        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        trueVip();
        application=(MyApp)getActivity().getApplication();
        //通过VirtualLayoutManager来控制RecyclerView的布局
        final VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext());
        //这里设置给RecyclerView
        binding.recyclerView.setLayoutManager(virtualLayoutManager);
        //为了节省创建的View，设置一个回收池
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        binding.recyclerView.setRecycledViewPool(viewPool);
        // Lets up to 100 spare views of view type 0 be kept for reuse.
        viewPool.setMaxRecycledViews(0, 100);
        //设置一个线性布局
        LinearLayoutHelper helper = new LinearLayoutHelper();

        // The demo items are placeholders until the first server reply refreshes the adapter.
        mNewsAdapter = new BroccoliSimpleDelegateAdapter<QingShangItem>(R.layout.adapter_book_qingshang_card_view_list_item, helper,DemoDataProvider.getDemoQingShangItems()) {
            @Override
            @SuppressLint("ResourceAsColor")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            protected void onBindData(RecyclerViewHolder holder, QingShangItem model, int position) {
                if (model != null) {

                    holder.text(R.id.tv_summary_gen_qingshang, model.getTitle());
                    TextView textView=holder.findViewById(R.id.tv_summary_gen_qingshang);

                    // The row's tag holds its item id; the row matching clickId gets the
                    // primary-variant colour and every other row gets black.
                    textView.setTag(model.get_id());

                   if(textView.getTag()==clickId){
                       LogUtils.e("111111-tag",textView.getTag());
                       textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.design_default_color_primary_variant));
                   }else{
                       LogUtils.e("111111-clickId",clickId);
                       textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.black));

                   }

                    // Non-VIP taps open PayActivity. For a VIP member, the first tap selects the
                    // item and plays it, and a tap on a different item moves the highlight and
                    // plays that item. A tap on the current item pauses it if it is playing, or
                    // plays it again otherwise.
                    holder.click(R.id.card_view, view -> {
                        if(!isVip){
                            ActivityUtils.startActivity(PayActivity.class);
                        }else {
                            if(clickId==null){
                                clickId=model.get_id();
                                goPlayData(model.get_id(),position);
                            }else{
                                if(clickId!=model.get_id()){
                                    // Rows are rebound on the next layout pass, after clickId
                                    // below is updated, so the new row gets the highlight.
                                    mNewsAdapter.notifyDataSetChanged();
                                    clickId=model.get_id();
                                    goPlayData(model.get_id(),position);
                                }else if(clickId==model.get_id()){
                                    if(isPlayIng){
                                        baseActivity.onClickPause();
                                        binding.item1.setImageDrawable(getResources().getDrawable(R.drawable.jz_play_normal));
                                        isPlayIng=false;
                                    }else{
                                        goPlayData(model.get_id(),position);
                                    }
                                }
                            }

                        }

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
    public void onClick(View v) {
        if(v.getId()==R.id.item1){
            if(!isPlayIng){
                // Index 1000 replays the current item without moving thisIndex.
                goPlayData(clickId,1000);
            }else{
                baseActivity.onClickPause();
                isPlayIng=false;
                binding.item1.setImageDrawable(getResources().getDrawable(R.drawable.jz_play_normal));
            }
        }
        if(v.getId()==R.id.item2){
            playNext();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops audio when the view goes away, because the activity owns the player.
        baseActivity.onClickPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any String posted on the bus triggers a VIP re-check, delayed by 4 through
     * RxJavaUtils.delay.
     */
    @Subscribe
    public void onEventMainThread(String event) {
        LogUtils.e("111111profile 页面的mark","111");
        RxJavaUtils.delay(4,aLong -> {
            checkTrueVip(aLong);
        });
    }

    /**
     * Delivered on the main thread, so playNext can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPostThread(StopEvent event) {
        playNext();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Does nothing until listO is loaded. With 5 entries and thisIndex 3, this plays index 4 and
     * scrolls there. With thisIndex 4, it pauses and shows the play icon instead.
     */
    public void playNext(){
        if(CollectionUtils.isEmpty(listO)){
            return;
        }
        LogUtils.e("111111thisINdex",Integer.toString(thisIndex));
        LogUtils.e("111111size",Integer.toString(listO.size()));
        // The last valid index is size-1. With 5 items, indices 0 through 3 advance and index 4
        // stops playback.
        if(thisIndex<listO.size()-1){
            thisIndex++;
            clickId=listO.get(thisIndex).get_id();
            goPlayData(listO.get(thisIndex).get_id(),thisIndex);
            // Redraws the rows so the highlight follows the new clickId, then scrolls the new row
            // into view.
            mNewsAdapter.notifyDataSetChanged();
            binding.recyclerView.scrollToPosition(thisIndex);
        }else{
            baseActivity.onClickPause();
            binding.item1.setImageDrawable(getResources().getDrawable(R.drawable.jz_play_normal));
            isPlayIng=false;
        }

    }

    MyApp application;
    public void showVipUi(){
        binding.vipUi.setVisibility(View.VISIBLE);
    }

    public void trueVip(){

        MyApp app=(MyApp)baseActivity.getApplicationContext();
        String uid=app.getUid();

        // With an empty uid no request is sent and the VIP panel is hidden.
        if(!"".equals(uid)) {
            OkHttpUtils
                    .post()
                    .addParams("uid", app.getUid())
                    .url(new HostConfig().getDefaultHost() + "member/trueVip")
                    .build()
                    .execute(new TrueVipCallback() {
                        @Override
                        public void onResponse(IsVip response, int id) {
                            // A non-VIP reply or an error leaves isVip and the panel as they were.
                            if (response.getVip()) {
                                isVip=true;
                                showVipUi();
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }
                    });
        }else{
            hideVipUi();
        }

    }


}
