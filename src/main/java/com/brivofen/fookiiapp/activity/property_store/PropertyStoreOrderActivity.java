/*
 * Shows the user's community delivery orders as a paged pull-to-refresh list inside a lazily
 * loaded fragment. The first load starts from lazyLoad once the view is bound and visible, and it
 * also registers for the refresh event. Every load goes through loadOrders, which uses the shared
 * pageOffset and loadMode fields. The response is then handled by mode: showOrders replaces the
 * list on a first load or refresh, and appendOrders adds to it on load more. Tapping an order
 * opens its detail screen.
 */
package com.brivofen.fookiiapp.activity.property_store;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.LazyFragment;
import com.brivofen.fookiiapp.adapter.PropertyStoreOrderAdapter;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.api.HomeDataApi;
import com.brivofen.fookiiapp.api.PropertyStoreApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.PropertyOrderEntity;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscribe;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.ListUtils;
import com.utils.tools.NetUtil;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

//小区即送-订单列表
public class PropertyStoreOrderActivity extends LazyFragment implements XListView.IXListViewListener {

    /**
     * Created anew by each showOrders call with data; appendOrders relies on it already existing.
     */
    private PropertyStoreOrderAdapter adapter;
    @Bind(R.id.property_store_order_list_loading_layout)
    LoadingProgressLayout loadingProgressLayout;
    @Bind(R.id.property_all_order_layout_main_expandable_list_view)
    XListView mListView;

    /**
     * Set once the view is bound; lazyLoad does nothing before this is true.
     */
    private boolean isPrepared;
    /**
     * Set by the first lazyLoad that passes its checks, so the initial load and the EventBus
     * registration happen only once.
     */
    private boolean isLoad;
    /**
     * Server offset of the next page: 0 for the first page, raised by PAGE_SIZE on each load more
     * and lowered again when that load fails.
     */
    private int pageOffset = 0;
    // 0: first load, 1: pull to refresh, 2: load more
    private int loadMode ;
    /**
     * The inflated layout is kept and reused, so views and bindings survive repeated onCreateView
     * calls.
     */
    private View contentView;

    public static PropertyStoreOrderActivity getInstance() {
        PropertyStoreOrderActivity fragment = new PropertyStoreOrderActivity();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating, binding and the first lazyLoad attempt run only on the first call.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.property_all_order_layout, container, false);
            ButterKnife.bind(this,contentView);
            isPrepared = true;
            lazyLoad();
        }
        // The cached view may still be attached to the container of an earlier call and must be
        // detached before it is returned again, or adding it would fail.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) parent.removeView(contentView);
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(getActivity(),"小区即送订单列表页");
        CollectionDao.onResume(36);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(),"小区即送订单列表页");
        CollectionDao.onPause(36);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration done in lazyLoad.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from the first page; on failure only the refresh indicator
        // stops, and the current list is kept.
        loadMode = 1;
        pageOffset = 0;
        loadOrders();
    }


    @Override
    public void onLoadMore() {
        loadMode = 2;
        // Moves ahead one page before the request. For example, with a page size of 10, the second
        // load more asks for offset 20.
        pageOffset +=CommonHelper.PAGE_SIZE;
        loadOrders();
    }

    @OnItemClick(R.id.property_all_order_layout_main_expandable_list_view)
    void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is looked up at the clicked position plus one, and anything that is not a
        // PropertyOrderEntity there is ignored.
        position+=1;
        if (parent.getItemAtPosition(position) instanceof PropertyOrderEntity) {
            if (NetUtil.isConnectInternet(getActivity())) {
                PropertyOrderEntity order = (PropertyOrderEntity)parent.getItemAtPosition(position);
                Intent intent = new Intent(getActivity(),PropertyOrderDetailActivity.class);
                intent.putExtra("order_sn", order.order_sn);
                intent.putExtra("order_id", order.order_id);
                startActivity(intent);
            }else {
                CustomToast.showToast(getActivity(),R.string.net_error_msg);
            }
        }
    }


    @Subscribe(tag = "property_store_order_list")
    private void onOrderRefresh(boolean isRefresh) {
        // The event argument is unused. The reload runs as a first load, so an empty or failed
        // result replaces the list with the no-content or error view.
        loadMode = 0;
        pageOffset = 0;
        loadOrders();
    }

    private void loadOrders() {
        String token = LoginApi.getAccessToken();
        String app_id = HomeDataApi.getAppId();
        String corp_id = HomeDataApi.getCorpId();
        new PropertyStoreApi().getPropertyStoreOrderList(getActivity(), token, app_id, corp_id, "", pageOffset, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // Cancelled calls are ignored. Other failures undo the state that the current mode
                // set up.
                if (!call.isCanceled()){
                    if (loadMode == 0){
                        loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                    }else if (loadMode == 1) {
                        mListView.stopRefresh();
                    }else {
                        mListView.stopLoadMore();
                        // Rolls the offset back so the next load more asks for the same page
                        // again, e.g. from 20 back to 10.
                        pageOffset -= CommonHelper.PAGE_SIZE;
                    }
                    CustomToast.showToast(getActivity(),R.string.net_error_msg);
                }
            }

            @Override
            public void onResponse(HttpResultEntity resultEntity) {
                ArrayList<PropertyOrderEntity> orders = null;
                // A missing result or a false state leaves orders null, and it is then treated by
                // size like an empty page.
                if (resultEntity != null && resultEntity.state) {
                    orders = resultEntity.getEntitys(PropertyOrderEntity.class);
                }
                int size = ListUtils.getSize(orders);
                // More pages are offered only after a full page. For example, with a page size of
                // 10, a reply of 7 orders turns load more off.
                mListView.setPullLoadEnable(size >= CommonHelper.PAGE_SIZE);

                if (loadMode == 0 || loadMode == 1 ) {
                    showOrders(orders, size);
                }else {
                    appendOrders(orders, size);
                }
            }
        });
    }

    private void showOrders(ArrayList<PropertyOrderEntity> orders, int size) {

        // The scroll listener is attached only after a non-empty page is shown. Until then,
        // refresh and load more cannot be triggered from the list.
        if (size != 0) {
            adapter = new PropertyStoreOrderAdapter(getActivity(), orders);
            mListView.setAdapter(adapter);
            mListView.setXListViewListener(this);
            loadingProgressLayout.dissLoadingView();
        }else {
            loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
        }
        mListView.stopRefresh();
    }


    private void appendOrders(ArrayList<PropertyOrderEntity> orders, int size) {
        // An empty page on load more keeps the existing rows and just stops the footer indicator.
        if (size != 0) {
            adapter.addData(orders);
            adapter.notifyDataSetChanged();
        }
        mListView.stopLoadMore();
    }

    @Override
    protected void lazyLoad() {
        // The three checks make the load wait until both the view is bound and userVisible is
        // true, and they stop it from repeating once it has run.
        if (!isPrepared || !userVisible || isLoad) {
            return;
        }
        isLoad = true;
        EventBus.getDefault().register(this);
        loadingProgressLayout.showLoadingView();
        loadMode = 0;
        pageOffset = 0;
        loadOrders();
    }

}
