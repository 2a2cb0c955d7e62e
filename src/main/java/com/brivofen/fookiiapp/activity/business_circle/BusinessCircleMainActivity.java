/*
 * Runs the business-circle home screen: a banner, a category picker, a search box and a
 * pull-to-refresh shop list. It acts as the BusinessListView for a BusinessCirclePresenter created
 * with the activity itself. The presenter pushes list data, loading states and navigation intents
 * back through the overridden view methods. The bound click, text and editor handlers forward user
 * actions to the presenter. The bound fields are filled by ButterKnife.bind in findView and
 * cleared in onDestroy, so view methods that touch them only work in between.
 */
package com.brivofen.fookiiapp.activity.business_circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.BusinessAdapter;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.BusinessEntity;
import com.brivofen.fookiiapp.view.BusinessListView;
import com.support.rollviewpager.RollPagerView;
import com.utils.collection.CollectionDao;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

/**
 * 商圈首页
 *
 */
public class BusinessCircleMainActivity extends BaseActivity implements BusinessListView {

    @Bind(R.id.zj_search_rgt_img_comeback) //返回键
            RelativeLayout backLayout;

    @Bind(R.id.zj_search_rgt_img_edit) //搜素框
            EditText searchEdit;

    @Bind(R.id.zj_search_rgt_img_delete) //搜素框内的删除键
            ImageView delImg;

    @Bind(R.id.business_circle_category_text) //商圈分类选择框
            TextView categoryText;

    @Bind(R.id.business_circle_company_list) //列表信息
            XListView listView;

    @Bind(R.id.business_circle_category_layout) //分类信息的框
            RelativeLayout categoryLayout;

    @Bind(R.id.business_circle_main_banner) //广告图
            RollPagerView rollPagerView;

    @Bind(R.id.business_circle_frame_layout) //选择分类的背景
            FrameLayout frameLayout;

    @Bind(R.id.business_circle_category_img) //选择分类的箭头
            ImageView categoryImg;

    @Bind(R.id.business_circle_list_loading_layout) //加载动画
            LoadingProgressLayout loadingProgressLayout;


    /**
     * Replaced by setAdapter on each call; updateListView and loadMoreData do nothing while it is
     * still null.
     */
    private BusinessAdapter adapter;

    private BusinessCirclePresenter presenter = null;

    /**
     * The presenter is built during construction, before onCreate, so it exists for every
     * lifecycle callback.
     */
    public BusinessCircleMainActivity() {
        presenter = new BusinessCirclePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.business_circle_main_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The application context, not the activity, is handed to the presenter along with the
        // banner view.
        presenter.initBusinessView(getApplicationContext(), rollPagerView);
    }

    @Override
    protected void setListener() {
        presenter.setRefreshOrLoadMoreListener(listView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same page name as onPause, pairing the start and end of the page visit;
        // CollectionDao gets the matching constant 2 in both.
        StatService.onPageStart(this, "社区商圈主页");
        CollectionDao.onResume(2);

    }

    @Override
    protected void onPause() {
        super.onPause();
        System.gc();
        StatService.onPageEnd(this, "社区商圈主页");
        CollectionDao.onPause(2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are cleared before ButterKnife.unbind, because unbind sets backLayout and
        // categoryLayout to null.
        backLayout.removeAllViews();
        categoryLayout.removeAllViews();
        ButterKnife.unbind(this);
    }

    @Override
    public void setCategoryTxt(String text) {
        categoryText.setText(text);
    }

    @Override
    public String getKeyword() {
        // The text is trimmed, so a keyword of only spaces reaches the presenter as an empty
        // string.
        return searchEdit.getText().toString().trim();
    }

    @Override
    public void showToast(String text) {
        CustomToast.showToast(getApplicationContext(), text, false);
    }

    @Override
    public void stopRefresh() {
        listView.stopRefresh();
    }

    @Override
    public void stopLoadMore() {
        listView.stopLoadMore();
    }

    @Override
    public void setLoadMoreView(boolean isEnable) {
        // Guards against the list being null, as it is before binding and after unbind.
        if (listView != null) {
            listView.setPullLoadEnable(isEnable);
        }
    }

    @Override
    public void setAdapter(ArrayList<BusinessEntity> list) {
        // A fresh adapter is created each time, so data held by the previous adapter is dropped.
        adapter = new BusinessAdapter(getApplicationContext(), list);
        listView.setAdapter(adapter);
    }

    @Override
    public void updateListView(ArrayList<BusinessEntity> list) {
        if (adapter != null) {
            adapter.updateListView(list);
        }
    }

    @Override
    public void loadMoreData(ArrayList<BusinessEntity> list) {
        if (adapter != null) {
            adapter.addData(list);
        }
    }

    @Override
    public void setBannerVisible(int state) {
        // TODO: 当下拉刷新的时候 广告条隐藏还是显示
    }

    @Override
    public void setCategoryVisible(int state) {
        // state is a View visibility constant such as View.GONE, passed through unchanged.
        if (frameLayout != null) {
            frameLayout.setVisibility(state);
        }
    }

    @Override
    public void setListViewVisible(int state) {
        listView.setVisibility(state);
    }

    @Override
    public void failedLoadData() {
        loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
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
    public void stepToDetail(Intent intent) {
        // The presenter supplies the intent and its extras; only the target class is set here.
        intent.setClass(getApplicationContext(), BusinessCircleDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void stepToWeb(Intent intent) {
        intent.setClass(getApplicationContext(), BusinessCircleLoadUrlActivity.class);
        startActivity(intent);
    }

    @Override
    public void setDelImgVisible(int state) {
        delImg.setVisibility(state);
    }

    @Override
    public void showNoNetView() {
        loadingProgressLayout.showErrorView(R.drawable.no_net_error);
    }

    @OnTextChanged(R.id.zj_search_rgt_img_edit) //搜索框文字变化
    void searchEditWatcher() {
        presenter.setSearchEdit();
    }

    @OnEditorAction(R.id.zj_search_rgt_img_edit) //软键盘的搜索事件
    boolean searchEditAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard is hidden for every editor action, before the presenter checks actionId and
        // event.
        CommonHelper.hintSoftKeyboard(BusinessCircleMainActivity.this, searchEdit); //隐藏软键盘
        presenter.clickSearchBtn(actionId, event);
        // Returning false leaves the action unconsumed, so the default handling still runs.
        return false;
    }

    @OnItemClick(R.id.business_circle_company_list) //点击列表项
    void itemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only parent and position are forwarded to the presenter.
        presenter.clickItem(parent, position);
    }

    @OnClick(R.id.zj_search_rgt_img_comeback) //点击左上角的退出
    void comebackClick() {
        CommonHelper.hintSoftKeyboard(BusinessCircleMainActivity.this, searchEdit);
        finish();
    }

    @OnClick(R.id.zj_search_rgt_img_delete) //点击搜索框中的删除图标
    void deleteImgClick() {
        // Clearing the text also fires searchEditWatcher, so the presenter sees the change.
        searchEdit.setText("");
    }

    @OnClick(R.id.business_circle_category_text) //点击分类
    void categoryClick() {
        // The layout and arrow image are passed so the presenter works on them directly.
        presenter.showTypeList(getApplicationContext(), categoryLayout, categoryImg);
    }

}
