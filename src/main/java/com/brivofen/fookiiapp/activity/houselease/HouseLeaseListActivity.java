/*
 * Shows a searchable list of rental houses for one city and acts as the view side of
 * HouseListPresenter. The presenter is built with this activity and reads the keyword and city
 * back through getKeyword and getCityname. It pushes results in through setAdapter,
 * updateListView, loadMoreData and the loading, error and visibility calls. Clicks, typing and
 * editor actions are forwarded to the presenter. The city is picked on a city-list screen and
 * comes back as an event tagged get_city_for_house_lease. The shown city is saved to shared
 * preferences in onPause and compared in onStart, so the list reloads only when the city has
 * changed in between.
 */
package com.brivofen.fookiiapp.activity.houselease;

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
import com.brivofen.fookiiapp.activity.houseinfo.CityListActivity;
import com.brivofen.fookiiapp.adapter.HouseLeaseListAdapter;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.CityEntity;
import com.brivofen.fookiiapp.entity.RentHouseEntity;
import com.brivofen.fookiiapp.presenter.HouseListPresenter;
import com.brivofen.fookiiapp.view.RentHouseListView;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscribe;
import com.utils.collection.CollectionDao;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

/**
 * Description:  房屋出租列表页
 */
public class HouseLeaseListActivity extends BaseActivity implements RentHouseListView {
    @Bind(R.id.zj_search_rgt_txt_comeback)
    RelativeLayout backLayout;
    @Bind(R.id.zj_search_rgt_txt_edit)
    EditText searchEdit;
    @Bind(R.id.zj_search_rgt_txt_delete)
    ImageView delImg;
    @Bind(R.id.zj_search_right_txt_function)
    TextView cityText;
    @Bind(R.id.house_lease_loading_layout)
    LoadingProgressLayout loadingProgressLayout;
    @Bind(R.id.house_lease_company_list)
    XListView listView;
    private HouseLeaseListAdapter adapter;
    /**
     * Built with this activity as its view when the activity object is constructed, before
     * onCreate. Getters such as getKeyword only work once ButterKnife has bound the fields.
     */
    private HouseListPresenter presenter=new HouseListPresenter(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.house_lease_main_layout);
    }

    @Override
    protected void findView() {
        // Fills every @Bind field. initData, onDestroy and the view callbacks dereference these
        // fields, so this must have run first.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        searchEdit.setHint("请输入小区名或地址");
        EventBus.getDefault().register(this);
        // Caps the search keyword at 11 characters.
        searchEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        // Shows the presenter's city first. On the first onStart, with no saved city, the fallback
        // yields this same name, so no second load happens.
        cityText.setText(presenter.cityName());
        presenter.initHouseLeaseView(getApplicationContext());
    }

    @Override
    protected void setListener() {
        presenter.setRefreshOrLoadMoreListener(listView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // rightcityname holds the city shown when the activity last paused. A null or empty value
        // falls back to the presenter's city.
        String city = SharedpreferencesUtil.getString("rightcityname");
        if (city == null || city.equals("")) {
            city = presenter.cityName();
        }
        // Example: the list was loaded for city A, and A was saved in onPause. If the city event
        // has since set cityText to B, A and B differ and the list is reloaded for B. Coming back
        // with A still shown skips the reload.
        if (StringUtils.isEquals(city, cityText.getText().toString().trim())) {
        } else {
            presenter.initHouseLeaseView(getApplicationContext());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(HouseLeaseListActivity.this, "房屋租赁主页");
        CollectionDao.onResume(2);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved here so the next onStart can tell whether cityText changed while the activity was
        // away.
        SharedpreferencesUtil.putString("rightcityname", cityText.getText().toString().trim());
        System.gc();
        StatService.onPageEnd(HouseLeaseListActivity.this, "房屋租赁主页");
        CollectionDao.onPause(2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Done before unbind, which sets backLayout to null.
        backLayout.removeAllViews();
        ButterKnife.unbind(this);
    }

    @Override
    public String getKeyword() {
        return  searchEdit.getText().toString().trim();
    }

    @Override
    public String getCityname() {
        return cityText.getText().toString().trim();
    }

    @Override
    public void showToast(String message) {
        CustomToast.showToast(getApplicationContext(), message, false);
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
    public void setLoadMoreView(boolean flag) {
        // Does nothing while listView is null, for example after unbind in onDestroy.
        if (null != listView) {
            listView.setPullLoadEnable(flag);
        }
    }

    @Override
    public void setAdapter(ArrayList<RentHouseEntity> data) {
        // Each call replaces any previous adapter. updateListView and loadMoreData act on this
        // adapter and are ignored until it exists.
        adapter=new HouseLeaseListAdapter(getApplicationContext(),data);
        if (null != listView) {
            listView.setAdapter(adapter);
        }
    }

    @Override
    public void updateListView(ArrayList<RentHouseEntity> content) {
        if (null != adapter) {
            adapter.updateListView(content);
        }
    }

    @Override
    public void loadMoreData(ArrayList<RentHouseEntity> content) {
        if (null != adapter) {
            adapter.addData(content);
        }
    }

    @Override
    public void setListViewVisible(int visible) {
        listView.setVisibility(visible);
    }

    @Override
    public void failedLoadData() {
        loadingProgressLayout.showErrorView(
                R.drawable.icon_for_no_content);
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
        // Keeps whatever the presenter put in the intent and only sets the destination class.
        intent.setClass(getApplicationContext(),HouseLeaseDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void setDelImgVisible(int visible) {
        delImg.setVisibility(visible);
    }

    @Override
    public void showNoNetView() {
        loadingProgressLayout.showErrorView(
                R.drawable.no_net_error);
    }

    @OnClick(R.id.zj_search_rgt_txt_comeback)
    void comebackClick() {
        CommonHelper.hintSoftKeyboard(HouseLeaseListActivity.this, searchEdit);
        finish();
    }

    @OnClick(R.id.zj_search_rgt_txt_delete)
    void deleteImgClick() {
        searchEdit.setText("");
    }

    @OnClick(R.id.zj_search_right_txt_function)
    void steptoCityselect() {
        Intent intent = new Intent(getApplicationContext(),
                CityListActivity.class);
        // Because plain startActivity is used, the chosen city comes back through onCityEvent
        // rather than as an activity result.
        intent.putExtra("houselease", "houselease");
        startActivity(intent);
    }

    @Subscribe(tag = "get_city_for_house_lease")
    void onCityEvent(CityEntity city) {
        // A null event leaves the current city unchanged. Any reload for a new city is left to
        // onStart.
        if (null != city) {
            cityText.setText(city.getCity_name());
        }
    }


    @OnItemClick(R.id.house_lease_company_list)
    void itemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only parent and position are passed to the presenter; the clicked view and row id are
        // dropped.
        presenter.clickItem(parent,position);
    }

    @OnTextChanged(R.id.zj_search_rgt_txt_edit)
    void searchEditWatcher(){
        presenter.setSearchEdit();
    }
    @OnEditorAction(R.id.zj_search_rgt_txt_edit)
    boolean searchEditAction(TextView v, int actionId, KeyEvent event){
        CommonHelper.hintSoftKeyboard(HouseLeaseListActivity.this, searchEdit);
        presenter.clickSearchBtn(actionId,event);
        // Returning false leaves the editor action unconsumed, so the default handling still runs
        // after the keyboard is hidden and the presenter has been called.
        return false;
    }
}
