/*
 * Shows promotion orders in a pull-to-refresh list and acts as the view for
 * PromotionOrderPresenter, which fetches data and calls back into the show, dismiss, set, update
 * and stop methods here. The first load goes through lazyLoad, which asks the presenter to
 * initialize only until setAdapter has run. Refresh, load-more and per-item pay taps are passed on
 * to the presenter. Payment results come in two ways: onResume asks the presenter to check for a
 * WeChat result, and EventBus posts tagged for WeChat and UnionPay results are handed to the
 * presenter.
 */
package com.brivofen.fookiiapp.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.LazyFragment;
import com.brivofen.fookiiapp.adapter.PromotionOrderAdapter;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.PromotionOrderEntity;
import com.brivofen.fookiiapp.presenter.PromotionOrderPresenter;
import com.brivofen.fookiiapp.view.PromotionOrderView;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscribe;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

public class PromotionOrderFragment extends LazyFragment implements PromotionOrderView {

    @Bind(R.id.promotion_order_list_listview)
    XListView mListView;
    @Bind(R.id.promotion_order_list_loadinglayout)
    LoadingProgressLayout loadingProgressLayout;
    /**
     * Created in setAdapter; updateRefreshView and updateLoadMoreView dereference it, so they rely
     * on setAdapter having run first.
     */
    private PromotionOrderAdapter loadData;
    /**
     * Built at field initialization with this fragment as its view, so it exists before
     * onCreateView and onResume call it.
     */
    PromotionOrderPresenter presenter = new PromotionOrderPresenter(this);
    private View rootView;
    private boolean viewCreated;
    /**
     * Holds at most one dialog: showDialog creates one only when this is null, and dissDialog
     * dismisses it and clears it.
     */
    private Dialog loadingDialog;

    public static PromotionOrderFragment getInstance(){
        PromotionOrderFragment fragment = new PromotionOrderFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached and later calls reuse it. Binding and EventBus registration
        // run on every call, and the first load only on the first call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.promotion_order_list_layout, container, false);
        }
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        if (!viewCreated) {
            viewCreated = true;
            // Runs only on the first onCreateView; whether anything is fetched still depends on
            // userVisible and adapterSet inside lazyLoad.
            lazyLoad();
        }
        // The cached view may still be attached to the container from an earlier call, and Android
        // rejects adding a view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.hasGetResultForWX();
    }

    @Override
    protected void lazyLoad() {
        // adapterSet becomes true only in setAdapter, so later lazyLoad calls keep asking the
        // presenter to initialize until a first list has been delivered.
        if(viewCreated && userVisible&& !adapterSet){
            presenter.initView(getActivity());
        }

    }

    private boolean adapterSet;
    @Override
    public void onDestroyView() {
        // unregister pairs with the register in onCreateView, so each recreated view registers
        // again without leaving a duplicate registration.
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoadingView() {
        loadingProgressLayout.showLoadingView();
    }

    @Override
    public void showToast(String toast) {
        CustomToast.showToast(getActivity(), toast);
    }

    @Override
    public void showErrorView(int resid) {
        loadingProgressLayout.showErrorView(resid);
    }

    @Override
    public void stopRefesh() {
        // mListView is null after unbind, so stop and enable calls that arrive after the view is
        // destroyed are skipped rather than failing.
        if(mListView!=null){
            mListView.stopRefresh();
        }
    }

    @Override
    public void stopLoadMore() {
        if(mListView!=null){
            mListView.stopLoadMore();
        }
    }

    @Override
    public void setLoadMoreVisible(boolean isvisible) {
        if(mListView!=null){
            mListView.setPullLoadEnable(isvisible);
        }
    }

    @Override
    public void setAdapter(ArrayList<PromotionOrderEntity> promotionOrderEntities) {
        // Each call builds a fresh adapter and installs new listeners, replacing whatever an
        // earlier call set up.
        adapterSet = true;
        loadData = new PromotionOrderAdapter(getActivity());
        mListView.setAdapter(loadData);
        loadData.updateItemView(promotionOrderEntities);
        mListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                presenter.onRefresh(getActivity());
            }

            @Override
            public void onLoadMore() {
                presenter.onLoadMore(getActivity());
            }
        });

        loadData.setOnItemPayListener(new PromotionOrderAdapter.OnItemPayListener() {
            @Override
            public void itemPay(int position, PromotionOrderEntity entity) {
                // Only the entity is passed on; the position is not used.
                presenter.clickPayBtn(getActivity(),entity);
            }
        });
    }

    @Override
    public void dissLoadingView() {
        loadingProgressLayout.dissLoadingView();
    }

    @Override
    public void updateRefreshView(ArrayList<PromotionOrderEntity> promotionOrderEntities) {
        // Uses updateItemView, the same call setAdapter makes for the first page, while load-more
        // goes through loadMoreView.
        loadData.updateItemView(promotionOrderEntities);
    }

    @Override
    public void updateLoadMoreView(ArrayList<PromotionOrderEntity> promotionOrderEntities) {
        loadData.loadMoreView(promotionOrderEntities);
    }

    @Override
    public void dissDialog() {
        if(loadingDialog!=null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void showDialog(String message) {
        if(loadingDialog == null){
            // The dialog gets an empty title and the given message.
            loadingDialog = CommonHelper.showDialog(getActivity(), "", message);
        }
    }

    /**
     * Receives EventBus posts tagged "wx_result_notice". Registration happens on each
     * onCreateView.
     */
    @Subscribe(tag = "wx_result_notice")
    void handleWxResultNotice(String result){
        presenter.showWxPayResult(result);
    }

    /**
     * UnionPay results arrive as an Intent posted under this tag and are passed on unchanged.
     */
    @Subscribe(tag = "PROMOTION_UNIONPAY_FLAG")
    void handleUnionPayResult(Intent intent){
        presenter.showUnionPayResult(intent);
    }

}
