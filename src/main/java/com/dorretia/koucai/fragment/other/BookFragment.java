/*
 * Shows one category's book items as a list fetched from the server, with tabs that pick which
 * page to load, and for members plays each item's mp4 through the host activity. initTitle reads
 * the category id from the arguments and keeps the host activity. initViews registers on EventBus,
 * checks membership and builds the list. initListeners then starts the first load with
 * autoRefresh. Selection and playback share clickId, thisIndex, isPlayIng and isVip across the
 * list clicks, the three control buttons, EventBus events and the network callbacks.
 */
package com.dorretia.koucai.fragment.other;

import android.annotation.SuppressLint;
import android.os.Build;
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
import com.prilelio.koucai.databinding.FragmentBookBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.xuexiang.rxutil2.rxjava.RxJavaUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.actionbar.TitleUtils;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;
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
import com.dorretia.koucai.model.BookListCallModel;
import com.dorretia.koucai.model.BookListCallback;
import com.dorretia.koucai.model.HostConfig;
import com.dorretia.koucai.model.IsVip;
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

@Page(name = "book")
public class BookFragment extends BaseFragment<FragmentBookBinding> implements View.OnClickListener {

    /**
     * Host activity that does the actual playback (onClickResumeM, onClickPause); also the context
     * trueVip reads the uid from.
     */
    BaseActivity baseActivity;
    MyApp application;
    /**
     * Begins with demo items and is replaced by the server list on each successful load.
     */
    private SimpleDelegateAdapter<BookListCallModel.ListO> mNewsAdapter;
    /**
     * Null until the first successful load, which is why playNext checks it before indexing.
     */
    private List<BookListCallModel.ListO> listO;
    /**
     * Taken from the "bookCategoryId" argument and sent with every list request.
     */
    private String thisCategoryId;

    /**
     * Stays empty when the category id matches none of the switch cases in initTitle.
     */
    private String thisTitle = "";

    /**
     * Id of the selected item: rows with this id are drawn highlighted, and the play button
     * resumes it.
     */
    private String clickId;
    /**
     * One-based and driven by the tabs: the tab at index 2 gives page 3.
     */
    private int page = 1;
    /**
     * Makes the tabs get built from the first successful response only, so later reloads do not
     * reset them.
     */
    private boolean isHaveNavStr = false;
    private boolean isPlayIng = false;
    /**
     * Position in listO of the current item, from which playNext advances.
     */
    private int thisIndex = 0;
    /**
     * Starts false and is only ever set to true, by a positive trueVip response.
     */
    private boolean isVip= false;


    private void goBack(View v) {
        popToBack();
    }

    /**
     * Asks for up to 100 items of the current category and page, and ends the refresh on both
     * success and failure.
     */
    private void loadBookList(final RefreshLayout refreshLayout){

        String defaultHost = new HostConfig().getDefaultHost();
        OkHttpUtils
                .post()
                .url(defaultHost+"koucaiBook/getListByCateId")
                .addParams("thisCategoryId", this.thisCategoryId)
                .addParams("page", String.valueOf(page))
                .addParams("limit", String.valueOf(100))
                .build()
                .execute(new BookListCallback() {
                    // The error and success paths both call finishRefresh() on the same layout, so every load
                    // ends the same way.
                    @Override public void onError(Call call, Exception e, int i){
                        refreshLayout.finishRefresh();
                    }
                    @Override
                    public void onResponse(BookListCallModel response, int id) {
                          // A non-empty list replaces the adapter data, selects and shows the
                          // first item and resets thisIndex. An empty or null list leaves the old
                          // rows in place.
                          listO = response.getList();
                          if (!CollectionUtils.isEmpty(listO)){
                              mNewsAdapter.refresh(listO);
                              clickId = listO.get(0).get_id();
                              binding.zitext.setText(listO.get(0).getTitle());
                              thisIndex = 0;
                              // Members get the first item of every new page started at once.
                              if(isVip) {
                                  goPlayData( clickId, 0);
                              }
                          }
                          if (!isHaveNavStr){
                              isHaveNavStr = true;

                              binding.easyIndicator1.setTabTitles(response.getCountStr());

                              binding.easyIndicator1.setOnTabClickListener((title, index) -> {

                                  // Example: tapping tab index 0 sets page 1. autoRefresh then
                                  // fires the refresh listener, which calls loadBookList again
                                  // with the new page.
                                  page = index + 1;
                                  binding.refreshLayout.autoRefresh();
                              });
                          }
                        refreshLayout.finishRefresh();
                    }

                });
    }

    /**
     * Non-members get no request. A success starts the mp4, shows the pause icon and puts the item
     * text in zitext.
     */
    void  goPlayData(String bookId,int position){
        if(isVip) {
            OkHttpUtils.post()
                    .url(new HostConfig().getDefaultHost() + "koucaiBook/getOneBookItem")
                    .addParams("bookId", bookId)
                    .build()
                    .execute(new BookItemCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            XToastUtils.toast("请求失败");
                        }

                        @Override
                        public void onResponse(BookItem response, int id) {
                            // The reply can arrive after the fragment has left its activity, and
                            // then binding and getResources cannot be used.
                            if(!isAdded()){
                                return;
                            }
                            baseActivity.onClickResumeM(response.getMp4Url(), true);
                            isPlayIng = true;
                            binding.item1.setImageDrawable(getResources().getDrawable(R.drawable.jz_pause_normal));
                            binding.zitext.setText(response.get_textContent());
                            // The play button passes 1000 when it resumes the current item, so
                            // thisIndex keeps its value.
                            if(position!=1000){
                                thisIndex = position;
                            }
                        }
                    });
        }
    }

    @Override
    protected void initListeners() {
        binding.item1.setOnClickListener(this);
        binding.item2.setOnClickListener(this);
        binding.item3.setOnClickListener(this);
           // Every pull or autoRefresh goes through refreshBookListDelayed to loadBookList.
           binding.refreshLayout.setOnRefreshListener(this::refreshBookListDelayed);
           // Starts the first list load as soon as the listeners are in place.
           binding.refreshLayout.autoRefresh();
    }
    private void refreshBookListDelayed(final RefreshLayout refreshLayout) {
        // A zero delay still posts the load to the layout's message queue, so it runs after the
        // refresh callback returns rather than inside it.
        refreshLayout.getLayout().postDelayed(() -> loadBookList(refreshLayout), 0L);

    }
    /**
     * Matches the callback shape RxJavaUtils.delay expects; the delayed value is ignored.
     */
    private void checkVipAfterDelay(Long aLong) throws Exception {
        trueVip();
    }

    /**
     * 根据分类id设置标题
     */
    @Override
    protected TitleBar initTitle() {
        this.baseActivity = (BaseActivity) getActivity();
        // The argument must be present: a null id would throw a NullPointerException at the
        // switch.
        this.thisCategoryId =this.getArguments().getString("bookCategoryId");
        switch (this.thisCategoryId){
            case"5f824d6daeff974088e58e1d":
                this.thisTitle ="处世之道";
                break;
            case"5f824d93aeff974088e58e1f":
                this.thisTitle ="职场宝典";
                break;
            case"5f824db8aeff974088e58e21":
                this.thisTitle ="当众说话与演讲";
                break;
            case"5f824da6aeff974088e58e20":
                this.thisTitle ="赚钱思维";
                break;
            case"5f824d44aeff974088e58e1b":
                this.thisTitle ="情商实战";
                break;
            case"5f824d56aeff974088e58e1c":
                this.thisTitle ="撩妹搭讪";
                break;
            default:break;
        }
        // The title bar's back action pops this page.
        return TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(),  this.thisTitle,this::goBack );
    }
    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        this.trueVip();
        this.application = (MyApp) getActivity().getApplication();

        final VirtualLayoutManager vlm = new VirtualLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(vlm);
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        binding.recyclerView.setRecycledViewPool(viewPool);
        // Lets the shared pool keep up to 100 recycled views of type 0.
        viewPool.setMaxRecycledViews(0, 100);

        // Demo items fill the list until the first load refreshes it. onBindBroccoli has an empty
        // body.
        this.mNewsAdapter = new BroccoliSimpleDelegateAdapter<BookListCallModel.ListO>(R.layout.adapter_book_card_view_list_item, new LinearLayoutHelper(), DemoDataProvider.getDemoBookItems()) {
            @SuppressLint("ResourceAsColor")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            protected void onBindData(RecyclerViewHolder holder, final BookListCallModel.ListO model, final int position) {
                if ( model != null) {
                    // Each row shows the item's index and title, and the category title under it.
                    holder.text(R.id.tv_summary_gen, model.getIndex() + ". "+ model.getTitle());
                    holder.text(R.id.category,model.getCategoryId().getTitle());

                    TextView titleText = holder.findViewById(R.id.tv_summary_gen);
                    // The tag carries the item id so the selection check below can match the row
                    // against clickId.
                    titleText.setTag(model.get_id());
                    final XUIFrameLayout cardView = holder.findViewById(R.id.card_view);

                    // The selected row is drawn at size 24 in the highlight color. Every other row
                    // is reset to 18 and black, because recycled views keep their old style.
                    if(titleText.getTag() == clickId){
                        titleText.setTextColor(ContextCompat.getColor(titleText.getContext(), R.color.design_default_color_primary_variant));
                        titleText.setTextSize(24);
                    }else {
                        titleText.setTextColor(ContextCompat.getColor(titleText.getContext(), R.color.black));
                        titleText.setTextSize(18);
                    }


                    // Non-members are sent to PayActivity. Members start a first selection, switch
                    // to another item, or pause or resume the item already selected.
                    holder.click(R.id.card_view, v -> {
                        if(!isVip){
                            ActivityUtils.startActivity(PayActivity.class);
                        }else {
                            if(clickId == null){
                               clickId= model.get_id();

                               goPlayData(model.get_id(), position);
                            }else {
                                if(clickId != model.get_id()){
                                    // Rebinding every row moves the highlight from the old item to
                                    // the new one.
                                    mNewsAdapter.notifyDataSetChanged();
                                    clickId= model.get_id();
                                    goPlayData(model.get_id(), position);
                                }else if(clickId == model.get_id()){

                                    if(isPlayIng) {
                                        baseActivity.onClickPause();
                                        binding.item1.setImageDrawable(getResources().getDrawable(R.drawable.jz_play_normal));
                                        isPlayIng = false;
                                    }else {
                                        goPlayData(model.get_id(), position);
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


        final DelegateAdapter delegateAdapter = new DelegateAdapter(vlm);
        delegateAdapter.addAdapter(this.mNewsAdapter);


        binding.recyclerView.setAdapter(delegateAdapter);

    }

    @Override
    public void onClick(View v) {
        // When nothing is playing, the button resumes clickId through goPlayData, which does
        // nothing for non-members. Otherwise it pauses and swaps in the play icon.
        if(v.getId()==R.id.item1){
            if(!isPlayIng) {
                goPlayData(clickId,1000);
            }else {
                this.baseActivity.onClickPause();
                isPlayIng = false;
                binding.item1.setImageDrawable(getResources().getDrawable(R.drawable.jz_play_normal));
            }
        }
        if (v.getId()==R.id.item2){
            playNext();
        }
        if(v.getId()==R.id.item3){
            showZiMu();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Playback belongs to the activity, so it is paused here or it would keep running after
        // the view is gone. The unregister pairs with the register in initViews.
        this.baseActivity.onClickPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any String posted on the default bus makes membership be checked again after a delay of 4.
     */
    @Subscribe
    public void onEventMainThread(String event){
        LogUtils.e("111111profile 页面的mark","111");
        RxJavaUtils.delay(4L, this::checkVipAfterDelay);
    }

    /**
     * Each StopEvent advances playback just as the next button does.
     */
    @Subscribe
    public void onEventPostThread(StopEvent stopEvent) {
        playNext();
    }



    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Does nothing until a load has given listO. It stops at the last item: with 5 items, index 4
     * pauses instead of advancing.
     */
    public  void playNext(){
        if(CollectionUtils.isEmpty(listO)){
            return;
        }
        LogUtils.e("111111thisINdex", Integer.toString(thisIndex));
        LogUtils.e("111111size", Integer.toString(listO.size()));
        if(thisIndex < listO.size()-1){
            ++ thisIndex;
            // clickId is updated before the rebind so the highlight follows to the new row, and
            // the scroll keeps that row in view.
            clickId= listO.get(thisIndex).get_id();

            goPlayData( listO.get(thisIndex).get_id(),thisIndex);
            mNewsAdapter.notifyDataSetChanged();
            binding.recyclerView.scrollToPosition(thisIndex);
        }else {
            // At the last item, playback stops and the button goes back to the play icon.
            this.baseActivity.onClickPause();
            binding.item1.setImageDrawable(getResources().getDrawable(R.drawable.jz_play_normal));
            isPlayIng = false;
        }
    }
    public  void hideVipUi(){
        binding.vipUi.setVisibility(View.GONE);
    }
    public  void showVipUi(){
        binding.vipUi.setVisibility(View.VISIBLE);
    }

    void showZiMu(){
        // Toggles the subtitle area each time the third button is pressed.
        if(binding.ziout.getVisibility()== View.VISIBLE){
            binding.ziout.setVisibility(View.GONE);
        }else {
            binding.ziout.setVisibility(View.VISIBLE);
        }
    }

    public void trueVip(){
        // Relies on baseActivity, which initTitle assigns.
        MyApp application = ((MyApp)this.baseActivity.getApplicationContext());
        // With an empty uid no request is made and the VIP area is hidden.
        if(!"".equals(application.getUid())){
            OkHttpUtils
                    .post()
                    .addParams("uid",application.getUid())
                    .url(new HostConfig().getDefaultHost()+"member/trueVip")
                    .build()
                    .execute(new TrueVipCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            XToastUtils.toast("请求失败");
                        }

                        @Override
                        public void onResponse(IsVip response, int id) {
                            // A false reply changes nothing, so membership already granted is
                            // kept.
                            if(response.getVip()){
                                isVip = true;
                                showVipUi();
                            }
                        }
                    });
        }else {
            hideVipUi();
        }
    }


    /**
     * 依托ViewBinding， 简化Fragment创建的代码，只需实现该方法就行了
     */
    @Override
    @NonNull
    protected FragmentBookBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentBookBinding.inflate(inflater, container, false);
    }
}
