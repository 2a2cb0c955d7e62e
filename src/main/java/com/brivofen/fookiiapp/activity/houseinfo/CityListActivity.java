/*
 * Lets the user pick a city and reports the choice to other screens over EventBus before closing.
 * The city can be the saved located city or one from a list fetched from the server. initData
 * fills the title and the located-city label, then loadCityList fetches the list into the cities
 * field, which showCityList wraps in a new adapter. Searching filters that same cached list
 * locally and pushes the result into the existing adapter. Every pick goes through sendCityResult,
 * whose event tags depend on the extras the caller put in the intent.
 */
package com.brivofen.fookiiapp.activity.houseinfo;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.CityListAdapter;
import com.brivofen.fookiiapp.api.CityApi;
import com.brivofen.fookiiapp.config.CityLookup;
import com.brivofen.fookiiapp.entity.CityEntity;
import com.brivofen.fookiiapp.entity.LocationEntity;
import com.support.eventbus.EventBus;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.ListUtils;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

public class CityListActivity extends BaseActivity{
	@Bind(R.id.pub_rgt_txt_center_title)
	TextView titleText;
	@Bind(R.id.location_city_search_edit)
	EditText searchEdit;
	@Bind(R.id.location_city_listview)
	XListView listView;
	@Bind(R.id.location_city_linearlayout)
	LinearLayout cityLayout;
	@Bind(R.id.location_city_name_text)
	TextView locCityTxt;
	@Bind(R.id.location_city_loading_layout)
	LoadingProgressLayout	loadingProgressLayout;
	@Bind(R.id.pub_rgt_txt_left_layout)
	RelativeLayout comebackLayout;

	/**
	 * Both stay null until the first successful load; cities holds the full unfiltered list that
	 * every search starts from.
	 */
	CityListAdapter adapter;
	ArrayList<CityEntity> cities;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.location_city_layout);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
	}
	
	@Override
	protected void findView() {
		ButterKnife.bind(this);
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void initData() {
		searchEdit.setHint("请输入城市名称");
		titleText.setText("选择城市");
		
		String cityName = SharedpreferencesUtil.getString("city_name");
		// Every 市 character is removed and the result trimmed, so a saved value of 广州市 shows as
		// 广州; an empty value skips the replacement.
		if(!StringUtils.isEmpty(cityName)&&cityName.contains("市")){
			cityName = cityName.replace("市", "").trim();
		}
		locCityTxt.setText(cityName);
		cityLayout.setVisibility(View.VISIBLE);
		
		//禁用效果
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);

		loadingProgressLayout.showLoadingView();
		loadCityList();
	}

	private void loadCityList(){
		new CityApi().getCityList(CityListActivity.this, 0, new HttpResultCallBack(){

			@Override
			public void onError(Call call, Exception exception) {
				// A cancelled call is ignored; only other failures show the network-error view and
				// a toast.
				if(!call.isCanceled()){
					loadingProgressLayout.showErrorView(R.drawable.no_net_error);
					CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
				}
			}
			@Override
			public void onResponse(HttpResultEntity entity) {
				// With a null entity, cities keeps its previous value, and showCityList decides
				// between the list and the empty view from that.
				if (entity != null) {
					cities = entity.getEntitys(CityEntity.class);
				}

				showCityList(cities);
			}

		});
	}
	@Override
	protected void onResume() {
		CollectionDao.onResume(12);
		super.onResume();
	}
	@Override
	protected void onPause() {
		CollectionDao.onPause(12);
		super.onPause();
	}
	@OnClick(R.id.location_city_search_btn)
	void searchBtnClick(){
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);; 
		imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0); 
		String keyWord = searchEdit.getText().toString().trim();
		filterCities(keyWord);
	}

	private void filterCities(String keyWord) {
		// An empty keyword or an empty cached list shows the full list again. Otherwise the match
		// is a plain substring test on city_name, so a keyword of 州 keeps every city whose name
		// contains it. While adapter is still null, before the first load, nothing changes.
		if(StringUtils.isEmpty(keyWord)||ListUtils.isEmpty(cities)){
			if(adapter != null){
				adapter.updateAdapter(cities);
			}
		}else{
			ArrayList<CityEntity> filterCity = new ArrayList<CityEntity>();
			for (CityEntity cityEntity : cities) {
				if(cityEntity.getCity_name().contains(keyWord)){
					filterCity.add(cityEntity);
				}
			}
			if(adapter != null){
				adapter.updateAdapter(filterCity);
			}
		}
	}
	
	@OnClick(R.id.pub_rgt_txt_left_layout)
	void comebackClick(){
		finish();
	}
	
	/**
	 * Builds a CityEntity for the located city: its name loses any 市 as in initData, and its id
	 * comes from CityLookup using the saved province and that name. An empty label does nothing.
	 */
	@OnClick(R.id.location_city_name_text)
	void locationCityClick(){
		String locationCityName = locCityTxt.getText().toString().trim();
		if(!StringUtils.isEmpty(locationCityName)){
			if(locationCityName.contains("市")){
				locationCityName = locationCityName.replace("市", "").trim();
			}
			LocationEntity cityIdByName = CityLookup.getCityIdByName(SharedpreferencesUtil.getString("province"), locationCityName);
			CityEntity cityBean = new CityEntity();
			cityBean.setCity_name(locationCityName);
			cityBean.setCity_id(cityIdByName.getId());
			
			sendCityResult(cityBean);
		}
	}

	/**
	 * Each call makes a new adapter over the given list rather than updating the old one. An empty
	 * or missing list shows the no-content view instead. The loading view is dismissed only when
	 * listView is bound.
	 */
	private void showCityList(ArrayList<CityEntity> list) {
		if(!ListUtils.isEmpty(list)){
			adapter = new CityListAdapter(getApplicationContext(), list);
			if (listView != null) {
				listView.setAdapter(adapter);
				loadingProgressLayout.dissLoadingView();
			}
		}else{
			loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
		}
	}

	@OnItemClick(R.id.location_city_listview)
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is read from position + 1 of the parent; a null result posts nothing and keeps
		// the screen open.
		CityEntity cityEntity = (CityEntity)parent.getItemAtPosition(position+1);
		if (cityEntity != null) {
			sendCityResult(cityEntity);
		}
	}

	/**
	 * The flag extra chooses one of two tags: apply_house posts modify_city, and anything else,
	 * including no flag, posts update_community_list, which
	 * CommunityListActivity.updateCommunityList receives. The houselease and is_publish_city
	 * extras can add further posts of the same entity, so a pick with no flag and houselease set
	 * posts twice.
	 */
	private void sendCityResult(CityEntity ct) {
		String flag = getIntent().getStringExtra("flag");
		if(!StringUtils.isEmpty(flag)&&flag.equals("apply_house")){
			EventBus.getDefault().post(ct, "modify_city");
		}else{
			EventBus.getDefault().post(ct, "update_community_list");
		}
		//房屋出租跳转到城市列表
		String flag2 = getIntent().getStringExtra("houselease");
		if(!StringUtils.isEmpty(flag2) && flag2.equals("houselease")){
			EventBus.getDefault().post(ct, "get_city_for_house_lease");
		}

		//发布家政
		int publish_flag = getIntent().getIntExtra("is_publish_city", -1);
		// A missing extra yields -1, which matches neither branch, so no publish event is sent.
		if(publish_flag == 3){
			EventBus.getDefault().post(ct, "get_city_for_publish_education");//教育
		}else if(publish_flag == 2){
			EventBus.getDefault().post(ct, "get_city_for_publish_nanny");//家政
		}

		finish();
	}
}
