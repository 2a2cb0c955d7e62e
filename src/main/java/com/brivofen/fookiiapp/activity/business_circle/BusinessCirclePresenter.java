/*
 * Drives a business list screen: it fetches a page of businesses, banners and categories from
 * BusinessCircleApi and pushes the results into a BusinessListView. Every fetch goes through
 * loadList, and the shared fields loadMode and offset, set just before each call, decide in the
 * callback whether a reply is handled as a first load, a refresh or an appended page.
 * initBusinessView must run before any fetch, because it stores the context that loadList passes
 * on and builds the banner adapter that handleFirstPage fills. Picking a category in the popup and
 * pressing search both restart from offset 0 in refresh mode, filtering by selectedTypeId and the
 * view's keyword.
 */
package com.brivofen.fookiiapp.activity.business_circle;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.adapter.BannerPagerAdapter;
import com.brivofen.fookiiapp.adapter.TypeListAdapter;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.BannerEntity;
import com.brivofen.fookiiapp.entity.BusinessEntity;
import com.brivofen.fookiiapp.entity.PropertyBusinessEntity;
import com.brivofen.fookiiapp.entity.TypeEntity;
import com.brivofen.fookiiapp.service.BusinessCircleApi;
import com.brivofen.fookiiapp.service.BusinessCircleApiImpl;
import com.brivofen.fookiiapp.view.BusinessListView;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.support.rollviewpager.RollPagerView;
import com.utils.tools.ListUtils;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

public class BusinessCirclePresenter {
    private BusinessListView view;
    private Context context;

    private BannerPagerAdapter bannerAdapter;
    /**
     * Category items shown in the popup. The list starts with one "全部" entry with id "0", and the
     * categories from the first-page reply are appended after it.
     */
    private ArrayList<TypeEntity> typeList;

    // 加载模式：0、初始化模式，1、刷新模式，2、加载更多
    private int loadMode;
    /**
     * Offset of the last requested page. It grows by CommonHelper.PAGE_SIZE on each load-more and
     * shrinks by the same amount when that load fails, so the next attempt asks for the same page
     * again. For example, with a page size of 10 it goes 0, 10, 20, then back to 10 after a failed
     * load.
     */
    private int offset;
    /**
     * Kept so the category item listener can dismiss the popup; showTypeList replaces it each time
     * it runs.
     */
    private PopupWindow popupWindow;
    private BusinessCircleApi dataSource;
    /**
     * Empty until a category is picked, so the first load sends an empty type id; picking the "全部"
     * entry later sends "0" instead.
     */
    private String selectedTypeId = "";

    /**
     * 构造方法
     * @param view
     */
    public BusinessCirclePresenter(BusinessListView view) {
        this.view = view;
        dataSource = new BusinessCircleApiImpl();
        // Built here so the list exists before any first-page reply appends to it.
        initTypeList();
    }

    /**
     * 初始化
     */
    public void initBusinessView(Context context,RollPagerView rollPagerView) {
        this.context = context;
        view.setCategoryTxt("全部");
        initBanner(rollPagerView);
        // Banner, categories and list stay hidden behind the loading view until the reply arrives.
        // loadMode 0 then routes the reply to handleFirstPage or to the no-network and failure
        // views.
        showLoading();
        loadMode = 0;
        offset = 0;
        loadList(offset);
    }

    /**
     * 初始化广告位
     */
    private void initBanner(RollPagerView rollPagerView) {
        bannerAdapter = new BannerPagerAdapter(rollPagerView);
        rollPagerView.setAdapter(bannerAdapter);
        bannerAdapter.setErrorId(R.drawable.property_logo);
        bannerAdapter.setScaleType(ImageView.ScaleType.FIT_XY);
        bannerAdapter.setOnBannerItemClickListener(
                new BannerPagerAdapter.BannerClickListener() {
                        @Override
                        public void onBannerClick(
                                BannerEntity bannerEntity) {
                        // A banner with an empty banner_url ignores the click.
                        String web_url = bannerEntity.banner_url;
                        if (!TextUtils.isEmpty(web_url)) {
                            openWeb(web_url);
                        }
                    }
                });
    }

    /**
     * 初始化分类Item列表
     */
    private void initTypeList() {
        typeList = new ArrayList<TypeEntity>();
        TypeEntity mTypeEntity = new TypeEntity();
        mTypeEntity.setId("0");
        mTypeEntity.setName("全部");
        typeList.add(mTypeEntity);
    }

    // 获取数据
    private void loadList(int offset) {
        // Token, corp row id and keyword are read fresh on every request, so a new search text or
        // a new bound house is used from the next load on.
        String token = LoginApi.getAccessToken();
        String id = SharedpreferencesUtil.getCorpRowId();
        String keyword = view.getKeyword();
        dataSource.getBusinessCircleList(context,token,id,selectedTypeId,keyword,offset + "",new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A canceled call shows nothing. Otherwise the toast is followed by a step that
                // depends on the mode: the no-network view on the first load, stopping the spinner
                // on refresh, or undoing the offset step and stopping load-more.
                if (!call.isCanceled()) {
                    view.showToast(CommonHelper
                            .getStr(R.string.net_error_msg));
                    if (loadMode == 0) {
                        showNoNet();
                    } else if (loadMode == 1) {
                        view.stopRefresh();
                    } else {
                        BusinessCirclePresenter.this.offset -= CommonHelper.PAGE_SIZE;
                        view.stopLoadMore();
                    }
                }
            }

            @Override
            public void onResponse(ResponseEntity response) {
                PropertyBusinessEntity mEntity = null;
                if (response != null) {
                    if (response.isSuccess())
                        mEntity = (PropertyBusinessEntity) response
                                .getEntity(PropertyBusinessEntity.class);
                }
                // A null response, an unsuccessful one, or an entity that does not parse end in
                // failedLoadData on the first load, and stop the spinner on refresh or load-more.
                if (mEntity != null) {
                    switch (loadMode) {
                        case 0:
                            handleFirstPage(mEntity);
                            break;
                        case 1:
                            handleRefresh(mEntity);
                            break;
                        case 2:
                            handleLoadMore(mEntity);
                            break;
                    }
                } else if (loadMode == 0) {
                    view.failedLoadData();
                } else if (loadMode == 1) {
                    view.stopRefresh();
                } else {
                    BusinessCirclePresenter.this.offset -= CommonHelper.PAGE_SIZE;
                    view.stopLoadMore();
                }
            }
        });
    }


    /**
     * 刷新、加载更多事件
     *            ListView
     */
    public void setRefreshOrLoadMoreListener(XListView listView) {
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh fetches the first page again; handleRefresh replaces the list rather
                // than appending to it.
                loadMode = 1;
                offset = 0;
                loadList(offset);
            }

            @Override
            public void onLoadMore() {
                loadMode = 2;
                // The offset is advanced before the request, and both failure paths in loadList
                // take the step back.
                offset+=CommonHelper.PAGE_SIZE;
                loadList(offset);
            }
        });

    }

    /**
     * 处理第一页数据
     */
    private void handleFirstPage(PropertyBusinessEntity mEntity) {
        if (mEntity != null) {
            bindBanners(mEntity.banner);
            ArrayList<TypeEntity> typeEntityList = mEntity.type;
            // Server categories are appended after the default "全部" entry and are not replaced by
            // later refreshes.
            if(!ListUtils.isEmpty(typeEntityList)){
                typeList.addAll(typeEntityList);
            }

            ArrayList<BusinessEntity> list = mEntity.list;
            int size = ListUtils.getSize(list);
            // The load-more footer is enabled only when a full page arrived. With a page size of
            // 10, 7 items hide it and 10 items show it; so a list of exactly 10 keeps the footer,
            // and the next load-more returns 0 items.
            view.setLoadMoreView(size >= CommonHelper.PAGE_SIZE);
            // With no items, banner and categories stay visible and view.failedLoadData is shown
            // in place of the list.
            if (size == 0) {
                showEmpty();
            } else {
                view.setAdapter(list);
                showContent();
            }
        } else {
            showNoNet();
        }
    }

    // 处理刷新
    private void handleRefresh(PropertyBusinessEntity mEntity) {
        // Uses the same empty/non-empty split as the first page, but calls updateListView instead
        // of setAdapter, and always stops the refresh spinner at the end.
        ArrayList<BusinessEntity> list = mEntity.list;
        int size = ListUtils.getSize(list);
        view.setLoadMoreView(size >= CommonHelper.PAGE_SIZE);
        if (size == 0) {
            showEmpty();
        } else {
            view.updateListView(list);
            showContent();
        }
        view.stopRefresh();
    }

    // 处理加载更多
    private void handleLoadMore(PropertyBusinessEntity mEntity) {
        ArrayList<BusinessEntity> list = mEntity.list;
        int size = ListUtils.getSize(list);
        view.setLoadMoreView(size >= CommonHelper.PAGE_SIZE);
        // An empty page appends nothing; setLoadMoreView(false) has already hidden the footer, and
        // offset keeps its advanced value.
        if (size != 0) {
            view.loadMoreData(list);
        }
        view.stopLoadMore();

    }

    /**
     * The four show* helpers set the three sections together: loading and no-net hide all three,
     * empty keeps banner and categories, content shows all three.
     */
    private void showLoading() {
        view.setBannerVisible(View.GONE);
        view.setCategoryVisible(View.GONE);
        view.setListViewVisible(View.GONE);
        view.showLoadingView();
    }

    private void showNoNet() {
        view.setBannerVisible(View.GONE);
        view.setCategoryVisible(View.GONE);
        view.setListViewVisible(View.GONE);
        view.showNoNetView();
    }

    private void showEmpty() {
        view.setBannerVisible(View.VISIBLE);
        view.setCategoryVisible(View.VISIBLE);
        view.setListViewVisible(View.GONE);
        view.failedLoadData();
    }

    private void showContent() {
        view.setBannerVisible(View.VISIBLE);
        view.setCategoryVisible(View.VISIBLE);
        view.setListViewVisible(View.VISIBLE);
        view.dissLoadingView();
    }


    /**
     *绑定广告轮播位
     */
    private void bindBanners(ArrayList<BannerEntity> arrayList) {
        // The banner area is shown only when the reply carries banners; otherwise it is hidden
        // even on a successful load.
        if (!ListUtils.isEmpty(arrayList)) {
            bannerAdapter.updateBanner(arrayList);
            view.setBannerVisible(View.VISIBLE);
        } else {
            view.setBannerVisible(View.GONE);
        }
    }

    /**
     *显示分类弹框
     */
    public void showTypeList(Context context,RelativeLayout layout,ImageView titleArrowImg){
        View popListView = LayoutInflater.from(context).inflate(R.layout.pop_list_layout, null);
        popListView.setBackgroundResource(R.drawable.business_cirlce_category_bg);
        ListView listView = (ListView) popListView.findViewById(R.id.pop_listview);
        listView.setSelector(R.drawable.pop_list_item_bg);
        listView.setOnItemClickListener(typeItemClickListener);
        listView.setAdapter(new TypeListAdapter(context,typeList));
        // Fewer than 6 categories let the popup wrap its content; 6 or more fix it at 260dp so the
        // list scrolls inside it. The width matches the given layout.
        int height = ListUtils.getSize(typeList) < 6 ? ViewGroup.LayoutParams.WRAP_CONTENT : CommonHelper.dip2px(context,260);
        popupWindow = new PopupWindow(
                popListView, layout.getWidth(),height);
        // Outside-touchable, focusable and a background drawable together let a touch outside the
        // popup close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), ""));
        // Anchored below titleArrowImg, shifted 25 px left and 20 px up.
        popupWindow.showAsDropDown(titleArrowImg, -25,-20);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

    }
    /**
     * 分类弹框Item点击事件
     */
    AdapterView.OnItemClickListener typeItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Choosing a category closes the popup, shows its name, stores its id as the filter
            // and reloads from offset 0 in refresh mode, so the reply replaces the list.
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            TypeEntity typeEntity = (TypeEntity) parent.getItemAtPosition(position);
            String name = typeEntity.getName();
            BusinessCirclePresenter.this.view.setCategoryTxt(StringUtils.getNoEmpty(name));
            selectedTypeId = typeEntity.getId();
            loadMode = 1;
            offset = 0;
            loadList(offset);
        }
    };

    /**
     * item 点击
     */
    public void clickItem(AdapterView<?> parent,int position){
        // The entry is read at position + 1 of the parent adapter, not at position itself; a null
        // entry is ignored.
        BusinessEntity entity = (BusinessEntity)parent.getItemAtPosition(position + 1);
        if(entity != null){
            int isweb = entity.getIsweb();
            // isweb 1 opens the entry's url in the web screen; any other value opens the detail
            // screen with its sq_id and logo.
            if(isweb == 1){
                openWeb(entity.getUrl());
            }else{
                openDetail(entity);
            }
        }
    }
    /**
     * 跳转详情
     */
    private void openDetail(BusinessEntity entity) {
        Intent intent = new Intent();
        intent.putExtra("sq_id", entity.getSq_id());
        intent.putExtra("log", entity.getLogo());//logo
        view.stepToDetail(intent);
    }

    /**
     * 跳转Web
     */
    private void openWeb(String url) {
        // An empty url starts nothing, for banners and list items alike.
        if (!StringUtils.isEmpty(url)) {
            Intent intent = new Intent();
            intent.putExtra("url", url);
            view.stepToWeb(intent);
        }
    }
    /**
     * 设置搜索框
     */
    public void setSearchEdit(){
        // The delete icon is visible only while the keyword is non-empty.
        int visible = StringUtils.isEmpty(view.getKeyword()) == false ?  View.VISIBLE : View.GONE;
        view.setDelImgVisible(visible);
    }
    /**
     * 搜索框输入监听点击
     * @param actionId
     * @param event
     */
    public void clickSearchBtn(int actionId,KeyEvent event){
        // Responds to the keyboard's search action or to an Enter key event; event can be null for
        // IME actions, hence the check. A search reloads from offset 0 in refresh mode with the
        // current keyword.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            loadMode = 1;
            offset = 0;
            loadList(offset);
        }
    }
}
