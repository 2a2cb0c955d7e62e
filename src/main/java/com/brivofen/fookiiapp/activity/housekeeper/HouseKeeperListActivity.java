/*
 * Shows a searchable, filterable list of housekeepers and hands each user action to a
 * HouseKeeperListPresenter. The presenter answers through the HousekeeperListView methods below,
 * which fill or extend the list, set the three category labels, switch between the loading, error
 * and no-network views, and open other screens. ButterKnife fills the @Bind fields in findView,
 * and initData and setListener read those fields, so they need findView to have run first. onStart
 * refreshes the city label and repeats the query when the stored row_id has changed since the
 * previous start.
 */
package com.brivofen.fookiiapp.activity.housekeeper;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.brivofen.fookiiapp.activity.houseinfo.HouseInfoActivity;
import com.brivofen.fookiiapp.adapter.HouseKeeperListAdapter;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.HouseKeeperEntity;
import com.brivofen.fookiiapp.presenter.HouseKeeperListPresenter;
import com.brivofen.fookiiapp.view.HousekeeperListView;
import com.utils.collection.CollectionDao;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

public class HouseKeeperListActivity extends BaseActivity implements HousekeeperListView {

    /**
     * Built during field initialization with this activity as its view, before any view is bound.
     */
    private HouseKeeperListPresenter presenter = new HouseKeeperListPresenter(this);
    @Bind(R.id.zj_search_rgt_txt_comeback)
    RelativeLayout backLayout;
    @Bind(R.id.zj_search_rgt_txt_edit)
    EditText searchEdit;
    @Bind(R.id.zj_search_rgt_txt_delete)
    ImageView delImg;
    @Bind(R.id.zj_search_right_txt_function)
    TextView cityText;
    @Bind(R.id.hosekeeper_main_loading_layout)
    LoadingProgressLayout loadingProgressLayout;
    @Bind(R.id.hosekeeper_main_listview)
    XListView listView;

    @Bind(R.id.hosekeeper_main_type_service_layout)
    RelativeLayout typeLayoutService;
    @Bind(R.id.hosekeeper_main_type_gender_layout)
    RelativeLayout typeLayoutGender;
    @Bind(R.id.hosekeeper_main_type_age_layout)
    RelativeLayout typeLayoutAge;

    @Bind(R.id.hosekeeper_main_type_servicesmall_layout)
    RelativeLayout typeLayoutServicesmall;
    @Bind(R.id.hosekeeper_main_type_gendersmall_layout)
    RelativeLayout typeLayoutGendersmall;
    @Bind(R.id.hosekeeper_main_type_agesmall_layout)
    RelativeLayout typeLayoutAgesmall;

    @Bind(R.id.hosekeeper_main_type_service_text)
    TextView serviceText;
    @Bind(R.id.hosekeeper_main_type_gender_text)
    TextView genderText;
    @Bind(R.id.hosekeeper_main_type_age_text)
    TextView ageText;

    @Bind(R.id.hosekeeper_main_type_service_image)
    ImageView serviceImg;
    @Bind(R.id.hosekeeper_main_type_gender_image)
    ImageView genderImg;
    @Bind(R.id.hosekeeper_main_type_age_image)
    ImageView ageImg;


    private HouseKeeperListAdapter adapter;
    /**
     * Holds the row_id read at the end of the last onStart. Its empty starting value means the
     * first onStart never triggers a reload.
     */
    private String lastRowId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hosekeeper_main_layout);

    }

    @Override
    protected void findView() {
        // Fills every @Bind field and registers the annotated handlers; nothing that reads a view
        // field may run before this.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        searchEdit.setHint("找保姆");
        // Limits the keyword to 11 characters; the filter also truncates pasted text.
        searchEdit.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(11)
        });
        // The first list query happens here. onStart only repeats it when the account changes.
        presenter.inteHouseKeeperLisetView(getApplicationContext());
    }

    @Override
    protected void onStart() {
        super.onStart();
        cityText.setText(presenter.cityName());
        // 如果已登陆 & 登录账号更改 → 进行重新查询
        if( lastRowId != null && !lastRowId.equals("") && !StringUtils.isEquals(lastRowId, SharedpreferencesUtil.getString("row_id"))){
            this.presenter.inteHouseKeeperLisetView(this.getApplicationContext());
        }
        // Updated on every start, whether or not a reload happened, so the next start compares
        // against the current account.
        lastRowId = SharedpreferencesUtil.getString("row_id");
    }

    @Override
    protected void setListener() {

        // The presenter, not this activity, handles the list's refresh and load-more gestures.
        presenter.setRefreshOrLoadMoreListener(listView);
    }

    @OnClick(R.id.zj_search_rgt_txt_comeback)
    void comebackClick() {
        CommonHelper.hintSoftKeyboard(this, searchEdit);
        finish();
    }

    @OnClick(R.id.zj_search_rgt_txt_delete)
    void deleteImgClick() {
        // Clearing the text fires the text-changed binding, so the presenter also reacts through
        // searchEditWatcher.
        searchEdit.setText("");
    }

    @OnTextChanged(R.id.zj_search_rgt_txt_edit)
    void searchEditWatcher() {
        presenter.setSearchEdit();
    }

    @OnEditorAction(R.id.zj_search_rgt_txt_edit)
    boolean searchEditAction(TextView v, int actionId, KeyEvent event) {
        // Any editor action hides the keyboard, and the presenter then decides from actionId and
        // event what to do. Returning false leaves the action unconsumed, so the editor's default
        // handling still runs.
        CommonHelper.hintSoftKeyboard(this, searchEdit);
        presenter.clickSearchBtn(actionId, event);
        return false;
    }

    @OnItemClick(R.id.hosekeeper_main_listview)
    void itemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only parent and position go to the presenter; view and id are ignored.
        presenter.clickItem(parent, position);
    }

    @OnClick(R.id.hosekeeper_main_type_service_layout)
    void categoryClick0() {
        // Each category passes its large layout, its small layout and an index: 0 for the service
        // handler, 1 for gender and 2 for age.
        presenter.showTypeList(getApplicationContext(), typeLayoutService, typeLayoutServicesmall, 0);
    }

    @OnClick(R.id.hosekeeper_main_type_gender_layout)
    void categoryClick1() {
        presenter.showTypeList(getApplicationContext(), typeLayoutGender, typeLayoutGendersmall, 1);
    }

    @OnClick(R.id.hosekeeper_main_type_age_layout)
    void categoryClick2() {
        presenter.showTypeList(getApplicationContext(), typeLayoutAge, typeLayoutAgesmall, 2);
    }

    @OnClick(R.id.zj_search_right_txt_function)
    void stepToHouseInfo() {
        presenter.stepToMyHouseInfo();
    }

    /*********************************************** Impl ***********************************************/

    @Override
    public void setCategoryGenderTxt(String typeStr) {
        genderText.setText(typeStr);
    }

    @Override
    public void setCategoryServiceTxt(String typeStr) {
        serviceText.setText(typeStr);
    }

    @Override
    public void setCategoryAgeTxt(String typeStr) {
        ageText.setText(typeStr);
    }

    @Override
    public String getKeyword() {
        // Trimmed, so a keyword made only of spaces comes back empty.
        return searchEdit.getText().toString().trim();
    }

    @Override
    public void showToast(String msg) {
        CustomToast.showToast(getApplicationContext(), msg, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume and onPause use the same page name string, so each page start has a matching
        // end.
        StatService.onPageStart(this, "保姆详情主页");
        CollectionDao.onResume(2);
    }

    @Override
    protected void onPause() {
        super.onPause();
        System.gc();
        StatService.onPageEnd(this, "保姆详情主页");
        CollectionDao.onPause(2);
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
    public void setLoadMoreView(boolean bool) {
        // Guarded against a null list, unlike stopRefresh and stopLoadMore, which assume the view
        // is bound.
        if (listView != null) {
            listView.setPullLoadEnable(bool);
        }
    }

    @Override
    public void setAdapter(ArrayList<HouseKeeperEntity> list) {
        // Each call builds a new adapter over the given list, replacing any earlier adapter and
        // its data.
        adapter = new HouseKeeperListAdapter(getApplicationContext(), list);
        listView.setAdapter(adapter);
    }

    @Override
    public void updateListView(ArrayList<HouseKeeperEntity> list) {
        // Before setAdapter has run there is no adapter, so replacement or appended data is
        // dropped.
        if (adapter != null) {
            adapter.updateListView(list);
        }
    }

    @Override
    public void loadMoreData(ArrayList<HouseKeeperEntity> list) {
        if (adapter != null) {
            adapter.addData(list);
        }
    }

    @Override
    public void setCategoryVisible(int visible) {

        // Only the three large category layouts change; the small ones keep their own visibility.
        typeLayoutService.setVisibility(visible);
        typeLayoutGender.setVisibility(visible);
        typeLayoutAge.setVisibility(visible);
    }

    @Override
    public void setListViewVisible(int visible) {
        listView.setVisibility(visible);
    }

    @Override
    public void failedLoadData() {
        // Load failure and the no-network case use the same error view with different images.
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
        // The caller's intent keeps its extras; only the target class is set here.
        intent.setClass(getApplicationContext(), HouseKeeperDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void stepToMyHouseInfo(Intent intent) {
        // For visitors the click is ignored, with no navigation and no message.
        if( !LoginApi.isVisitor() ) {
            intent.setClass(getApplicationContext(), HouseInfoActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void setDelImgVisible(int visible) {
        delImg.setVisibility(visible);
    }

    @Override
    public void showNoNetView() {
        loadingProgressLayout.showErrorView(R.drawable.no_net_error);

    }
}
