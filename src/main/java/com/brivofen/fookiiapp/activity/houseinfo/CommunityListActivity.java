/*
 * Shows a paged, searchable list of communities for one selected city, fetched with the user id,
 * city id, keyword and a page offset. The city comes from the intent when the flag extra is
 * apply_house, and otherwise from the saved location. Only in the second case does the screen
 * register with EventBus, so CityListActivity can swap the city through update_community_list. All
 * loads go through loadCommunities, whose callback reads loadMode to decide whether to replace the
 * list, stop a refresh or append a page. Picking a community either posts it back or opens
 * HouseForCommunityActivity.
 */
package com.brivofen.fookiiapp.activity.houseinfo;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.TabHostActivity;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.CorpListAdapter;
import com.brivofen.fookiiapp.api.HouseApi;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.config.CityLookup;
import com.brivofen.fookiiapp.entity.CityEntity;
import com.brivofen.fookiiapp.entity.CorpEntity;
import com.brivofen.fookiiapp.entity.LocationEntity;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscribe;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.IntentUtil;
import com.utils.tools.ListUtils;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

public class CommunityListActivity extends BaseActivity implements XListView.IXListViewListener {

	/**
	 * loadMode must be set before loadCommunities is called, because the callback reads it only
	 * when the response or error arrives.
	 */
	private int loadMode ;//0：第一次加载，1：刷新，2：加载更多
	@Bind(R.id.pub_rgt_txt_center_title)
	TextView titleText;
	@Bind(R.id.pub_rgt_txt_right_txt)
	TextView titleRightText;
	@Bind(R.id.location_city_search_edit)
	EditText searchEdit;
	@Bind(R.id.location_city_listview)
	XListView listView;
	@Bind(R.id.location_city_linearlayout)
	LinearLayout cityLayout;
	@Bind(R.id.location_city_loading_layout)
	LoadingProgressLayout	loadingProgressLayout;

	CorpListAdapter adapter;
	private String keyword = "";
	/**
	 * Offset of the last requested page. It grows by PAGE_SIZE per load-more and returns to 0 on a
	 * search, refresh or city change.
	 */
	private int pageOffset = 0;
	private CityEntity selectedCity;//所选城市的实体
	private String entryFlag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.location_city_layout);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		cityLayout.removeAllViews();
		adapter = null;
		selectedCity = null;
	}

	@Override
	protected void findView() {
		ButterKnife.bind(this);
	}

	@Override
	protected void setListener() {
		listView.setXListViewListener(this);
	}

	@Override
	protected void initData() {
		entryFlag = getIntent().getStringExtra("flag");
		if(isApplyHouse(entryFlag)){
			setupCityFromIntent();
		}else{
			setupCityFromLocation();
		}
		searchEdit.setHint("请输入小区名称");

		loadingProgressLayout.showLoadingView();
		//第一次加载
		loadMode = 0;
		loadCommunities(keyword, pageOffset);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	private boolean isApplyHouse(String flag){
		return !StringUtils.isEmpty(flag) && flag.equals("apply_house");
	}

	/**
	 * Only this branch registers with EventBus, so in apply_house mode update_community_list
	 * events do not reach this screen. The city id comes from CityLookup with the saved province
	 * and the located name stripped of 市. An empty name puts a prompt in the title in place of a
	 * city.
	 */
	private void setupCityFromLocation() {
		titleRightText.setVisibility(View.VISIBLE);
		EventBus.getDefault().register(this);
		titleRightText.setText("绑定码");
		selectedCity = new CityEntity();
		String locCityName= SharedpreferencesUtil.getString("city_name");
		if(locCityName.contains("市")){
			locCityName = locCityName.replace("市","").trim();
		}
		LocationEntity cityIdByName = CityLookup.getCityIdByName(SharedpreferencesUtil.getString("province"), locCityName);
		selectedCity.setCity_id(cityIdByName.getId());
		selectedCity.setCity_name(locCityName);
		String locationCityName = StringUtils.isEmpty(locCityName)?"定位失败，选择城市":locCityName;
		titleText.setText(locationCityName);
		titleText.setClickable(true);
		addDropdownIcon(titleText);
	}
	/**
	 * The city is taken from the caller's cityBean extra, and the title is made unclickable so the
	 * city cannot be changed here.
	 */
	private void setupCityFromIntent(){
		titleRightText.setVisibility(View.GONE);
		titleText.setClickable(false);
		selectedCity = getIntent().getParcelableExtra("cityBean");
		titleText.setText(selectedCity.getCity_name());
	}
	private void addDropdownIcon(TextView titText) {
		Drawable color = getResources().getDrawable(R.drawable.grey_xiala_bg);
		// setCompoundDrawables draws nothing without bounds, so they are set from the drawable's
		// minimum size before it is placed at the right.
		color.setBounds(0, 0, color.getMinimumWidth(), color.getMinimumHeight());
		titText.setCompoundDrawables(null, null, color, null);
		titText.setCompoundDrawablePadding(5);
	}

	@OnClick(R.id.pub_rgt_txt_left_layout)
	void comebackClick(){
		// A flag of 1 opens TabHostActivity instead of closing this screen; any other flag, or
		// none, just finishes.
		String flag= getIntent().getStringExtra("flag");
		if(!StringUtils.isEmpty(flag)&&flag.equals("1")){
			startActivity(new Intent(getApplicationContext(),TabHostActivity.class));
		}else{
			finish();
		}
	}

	@OnClick(R.id.pub_rgt_txt_center_title)
	void stepToCityList(){
		IntentUtil.startActivity(this, CityListActivity.class);
	}

	@OnClick(R.id.pub_rgt_txt_right_txt)
	void stepToBindCode(){
		IntentUtil.startActivity(this, BindHouseActivity.class);
	}

	/**
	 * A search restarts from the first page behind the loading view, and load-more stays off until
	 * a response shows a full page.
	 */
	@OnClick(R.id.location_city_search_btn)
	void searchBtnClick(){
		keyword = searchEdit.getText().toString().trim();
		pageOffset = 0;//重置
		loadMode = 0;
		loadingProgressLayout.showLoadingView();
		listView.setPullLoadEnable(false);
		loadCommunities(keyword, pageOffset);
	}

	@OnItemClick(R.id.location_city_listview)
	void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// In apply_house mode the community is posted on modify_community and the screen closes.
		// Otherwise the details screen opens with the community and the selected city, and this
		// screen stays open beneath it.
		CorpEntity cpBean = (CorpEntity)parent.getItemAtPosition(position+1);
		if (cpBean != null) {
			if(isApplyHouse(entryFlag)){
				EventBus.getDefault().post(cpBean, "modify_community");
				finish();
			}else{
				Intent intent = new Intent(getApplicationContext(), HouseForCommunityActivity.class);
				intent.putExtra("corpInfo", cpBean);
				intent.putExtra("cityBean", selectedCity);
				startActivity(intent);
				
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		//百度移动统计
		StatService.onPageStart(this, "选择小区列表页");
		CollectionDao.onResume(13);
	}

	@Override
	protected void onPause() {
		super.onPause();
		//百度移动统计
		StatService.onPageEnd(this, "选择小区列表页");
		CollectionDao.onPause(13);
	}

	/**
	 * Unlike a pull refresh, a city change also clears the search text and keyword, so the new
	 * city's list starts unfiltered from offset 0.
	 */
	@Subscribe(tag="update_community_list")
	public void updateCommunityList(CityEntity cityBean) {
		String cityName = cityBean.getCity_name();

		selectedCity = cityBean;//更新城市实体
		titleText.setText(cityName);
		//第一次加载
		pageOffset = 0;
		loadMode = 0;
		searchEdit.setText("");
		keyword = "";

		loadingProgressLayout.showLoadingView();
		listView.setPullLoadEnable(false);
		loadCommunities(keyword, pageOffset);

	}

	@Subscribe(tag="commuity_list")
	public void finish(boolean closePagee) {
		finish();
	}

	private String getCityId(){
		return selectedCity==null?"":selectedCity.getCity_id();
	}

	/***
	 * 加载小区列表数据 list
	 */
	private void loadCommunities(String keyword2, int offset) {
		String cityid = getCityId();

		String uid= LoginApi.getUid();
		new HouseApi().getCommunityList(this, uid, cityid, keyword2, offset, new HttpResultCallBack() {
			@Override
			public void onError(Call call, Exception exception) {
				if(!call.isCanceled()){
					CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
					// Each mode undoes its own in-progress state. A first load shows the error
					// view and a refresh stops the header. A failed load-more steps pageOffset
					// back by PAGE_SIZE: if PAGE_SIZE is 10, a failure at offset 20 returns it to
					// 10, so the next pull requests 20 again.
					if(loadMode ==0){
						loadingProgressLayout.showErrorView(R.drawable.no_net_error);
					}else if(loadMode ==1){
						listView.stopRefresh();
					}else{
						pageOffset = pageOffset-CommonHelper.PAGE_SIZE;
						listView.stopLoadMore();
					}
				}

			}

			@Override
			public void onResponse(HttpResultEntity entity) {
				ArrayList<CorpEntity> corpList = null;
				if (entity != null) {
					corpList = entity.getEntitys(CorpEntity.class);
				}

				int size =ListUtils.getSize(corpList);
				// A page shorter than PAGE_SIZE, including an empty or missing one, is taken as
				// the last page and turns load-more off.
				listView.setPullLoadEnable(size>=CommonHelper.PAGE_SIZE);
				if(loadMode ==0||loadMode==1){
					showCommunities(corpList,size);
				}else{
					appendCommunities(corpList,size);
				}
			}

		});
	}
	/***
	 * 显示加载的小区列表
	 */
	private void showCommunities(ArrayList<CorpEntity> corpList,int size) {
		// A new adapter replaces the old one on first load and refresh; an empty result shows the
		// no-content view in place of the list.
		if(size!=0){
			adapter = new CorpListAdapter(getApplicationContext(), corpList);
			listView.setAdapter(adapter);
			loadingProgressLayout.dissLoadingView();
			listView.stopRefresh();
		}else{
			loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
		}
	}

	private void appendCommunities(ArrayList<CorpEntity> corpList,int size) {
		// An empty extra page adds nothing, but the load-more footer is stopped in every case.
		if(size!=0){
			if(adapter != null){
				adapter.addMoreList(corpList);
			}
		}
		listView.stopLoadMore();
	}

	/****
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		loadMode =1;
		pageOffset = 0;
		loadCommunities(keyword, pageOffset);
	}

	/**
	 * 上拉加载更多
	 */
	@Override
	public void onLoadMore() {
		loadMode = 2;
		pageOffset = pageOffset+CommonHelper.PAGE_SIZE;
		loadCommunities(keyword, pageOffset);
	}
}
