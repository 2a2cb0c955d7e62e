/*
 * Shows a pull-to-refresh list of promotions and hands loading to PromotionListPresenter, which
 * drives the screen back through the PromotionListView methods here. Pull-down and pull-up
 * gestures go to the presenter's onRefresh and onLoadMore. Data arrives first through setAdapter,
 * and later through updateListView, which replaces rows, or loadMoreView, which adds them. A
 * tapped row opens PromotionGoodsDetailActivity with its detailId, and an update_promotion_list
 * event carrying true triggers another refresh.
 */
package com.brivofen.fookiiapp.activity.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.PromotionListAdapter;
import com.brivofen.fookiiapp.entity.PromotionEntity;
import com.brivofen.fookiiapp.presenter.PromotionListPresenter;
import com.brivofen.fookiiapp.view.PromotionListView;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscribe;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

/**
 *  <特惠活动列表>
 */
public class PromotionGoodsListActivity extends BaseActivity implements PromotionListView {
    @Bind(R.id.specical_events_list_listview)
    XListView mListView;

    @Bind(R.id.specical_events_list_loading_layout)
    LoadingProgressLayout loadingProgressLayout;

    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleTxt;

    /**
     * Built during field initialisation with this activity as its view, so it exists before
     * onCreate runs and before any view field is bound.
     */
    PromotionListPresenter presenter = new PromotionListPresenter(this);

    /**
     * Null until setAdapter runs; updateListView and loadMoreView dereference it, so setAdapter
     * must be called before either of them.
     */
    private PromotionListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promotion_goods_list_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so onPromotionListUpdated receives events
        // only between these two points.
        EventBus.getDefault().register(this);
        titleTxt.setText("特价活动");
        presenter.initView(getApplicationContext());
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void clickComebackBtn() {
        finish();
    }

    @Override
    protected void setListener() {
        // Both gestures pass the application context rather than the activity to the presenter.
        mListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                presenter.onRefresh(getApplicationContext());
            }

            @Override
            public void onLoadMore() {
                presenter.onLoadMore(getApplicationContext());
            }
        });
    }

    @Override
    public void showLoadingView() {
        loadingProgressLayout.showLoadingView();
    }

    @Override
    public void dissLoadingView() {
        loadingProgressLayout.dissLoadingView();
    }

    @Override
    public void showToast(String msg) {
        CustomToast.showToast(getApplicationContext(), msg);
    }

    @Override
    public void showErrorView(int type) {
        loadingProgressLayout.showErrorView(type);
    }

    @Override
    public void stopRefresh() {
        mListView.stopRefresh();
    }

    @Override
    public void stopLoadMore() {
        mListView.stopLoadMore();
    }

    @Override
    public void setLoadMoreViewVisible(boolean v) {
        mListView.setPullLoadEnable(v);
    }

    @Override
    public void setAdapter(ArrayList<PromotionEntity> beans) {
        // Each call builds a new adapter over beans and replaces the previous one, so the
        // item-click listener below is attached afresh every time.
        adapter = new PromotionListAdapter(getApplicationContext(), beans);
        mListView.setAdapter(adapter);
        adapter.setOnPromotionItemClick(new PromotionListAdapter.OnPromotionItemClickListener() {
            @Override
            public void itemClick(int position, String detailId) {
                // The id travels under the detailId extra key; the row position is not used.
                Intent intent = new Intent(getApplicationContext(), PromotionGoodsDetailActivity.class);
                intent.putExtra("detailId", detailId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void updateListView(ArrayList<PromotionEntity> beans) {
        adapter.updateItemView(beans);
    }

    @Override
    public void loadMoreView(ArrayList<PromotionEntity> beans) {
        adapter.loadMoreView(beans);
    }

    @Subscribe(tag = "update_promotion_list")
    void onPromotionListUpdated(boolean v) {
        // A false payload is ignored; only true asks the presenter for a refresh.
        if (v) {
            presenter.onRefresh(getApplicationContext());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
