/*
 * Runs a filterable, paged housekeeper list for HousekeeperListView. inteHouseKeeperLisetView
 * builds three filter option lists from string arrays and loads the first page; every later load
 * goes through loadList, which sends the current service, gender and age ids, the keyword, the
 * stored row id and a city name. loadMode tells the shared callback what to do with the result: 0
 * fills the first screen, 1 replaces the list after a pull-to-refresh, filter choice or search,
 * and 2 appends the next page. offset grows by CommonHelper.PAGE_SIZE on each load-more and steps
 * back when that request fails. showTypeList opens a popup of one filter list, and a click on an
 * item stores its id and reloads.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.adapter.TypeListAdapter;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.HouseKeeperEntity;
import com.brivofen.fookiiapp.entity.TypeEntity;
import com.brivofen.fookiiapp.service.HouseKeeperRepository;
import com.brivofen.fookiiapp.service.PublishApi;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.view.HousekeeperListView;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

public class HouseKeeperListPresenter {
	private HousekeeperListView view;
	private PublishApi api;
	
	private Context context;
	
	/**
	 * The callback reads this field when the reply arrives, not when the request was sent, so it
	 * reflects the most recently started load.
	 */
	private int loadMode;
	private int offset;
	
	private PopupWindow popupWindow;
	
	/**
	 * Built once in initTypeLists; currentTypes points at whichever of the three is shown in the
	 * open popup.
	 */
	private ArrayList<TypeEntity> serviceTypes;
	private ArrayList<TypeEntity> genderTypes;
	private ArrayList<TypeEntity> ageTypes;
	private ArrayList<TypeEntity> currentTypes;
	
	private String selectedTypeId = "";
	/**
	 * These three ids start empty and change only when an item is picked in the filter popup; each
	 * request sends all three.
	 */
	private String serviceId = "";
	private String genderId = "";
	private String ageId = "";
	
	public HouseKeeperListPresenter(HousekeeperListView view){
		this.view = view;
		this.api = new HouseKeeperRepository();
	}
	
	public void inteHouseKeeperLisetView(Context context){
		this.context = context;
		showLoading();
		initTypeLists();
		loadMode = 0;
		offset = 0;
		loadList(offset);
	}
	
	/**
	 * Each option's id is its index in the string array as text, so the third entry gets id "2";
	 * the click listener sends these ids to the server.
	 */
	private void initTypeLists(){
		String[] itemName;
		serviceTypes = new ArrayList<TypeEntity>();
		itemName = context.getResources().getStringArray(R.array.housekeeper_service_selecet_item);
		for (int i = 0; i < itemName.length; i++) 
		{
			TypeEntity entity = new TypeEntity();
			entity.setId("" + i);
			entity.setName(itemName[i]);
			serviceTypes.add(entity);
		}
			
		genderTypes = new ArrayList<TypeEntity>();
		itemName = context.getResources().getStringArray(R.array.housekeeper_gender_selecet_item);
		for (int i = 0; i < itemName.length; i++) 
		{
			TypeEntity entity = new TypeEntity();
			entity.setId("" + i);
			entity.setName(itemName[i]);
			genderTypes.add(entity);
		}
			
		ageTypes = new ArrayList<TypeEntity>();
		itemName = context.getResources().getStringArray(R.array.housekeeper_age_selecet_item);
		for (int i = 0; i < itemName.length; i++) 
		{
			TypeEntity entity = new TypeEntity();
			entity.setId("" + i);
			entity.setName(itemName[i]);
			ageTypes.add(entity);
		}
	}
	
	private void loadList(int offset){
		String token = LoginApi.getAccessToken();
		String keywords = view.getKeyword();
		//修改我的意义，如果选择的是0 的话传空
		String rowid = StringUtils.getNoEmpty(SharedpreferencesUtil.getString("row_id"));
		String city = cityName();
		
		// A stored row id of "0" is sent as empty, and in that case cityName reads the "city_name"
		// value instead of "cityname".
		if(StringUtils.isEquals(rowid, "0")){
			rowid = "";
		}
		
		api.getNannyList(context, token, serviceId, genderId, ageId, keywords, rowid, city, offset, new ResponseResultCallBack() {
			
			@Override
			public void onResponse(ResponseEntity responseEntity) {
				ArrayList<HouseKeeperEntity> list = null;
				if (responseEntity != null && responseEntity.isSuccess()){
					list = responseEntity.getEntitys(HouseKeeperEntity.class);
				}
				// Mode 0 uses showList, 1 replaces the list and 2 appends; any other value drops
				// the reply.
				switch (loadMode) {
					//初始化的时候
					case 0:
						showList(list);
						break;
					//下拉刷新
					case 1:
						updateList(list);
						break;
					//加载更多
					case 2:
						appendList(list);
						break;
	
					default:
						break;
				}
			}
			
			@Override
			public void onError(Call call, Exception e) {
				if (!call.isCanceled()){
					view.showToast(CommonHelper.getStr(R.string.net_error_msg));
					// Any mode other than 0 or 1 is treated as load-more, which also takes back
					// its page step.
					if (loadMode == 0){
						showNoNet();
					}else if (loadMode == 1) {
						view.stopRefresh();
					}else{
						// Undoes the increment made in onLoadMore, so a retry asks for the same
						// page: after two pages the offset goes from two page sizes back to one.
						HouseKeeperListPresenter.this.offset -= CommonHelper.PAGE_SIZE;
						view.stopLoadMore();
					}
				}
			}
		});
	}
	
	/**
	 * 加载下拉刷新跟分页加载
	 */
	public void setRefreshOrLoadMoreListener(XListView listView){
		listView.setXListViewListener(new XListView.IXListViewListener() {
			/**
			 * 下拉刷新
			 */
			@Override
			public void onRefresh() {
				loadMode = 1;
				offset = 0;
				loadList(offset);
			}
			
			/**
			 * 加载更多
			 */
			@Override
			public void onLoadMore() {
				loadMode = 2;
				offset = offset + CommonHelper.PAGE_SIZE;
				loadList(offset);
			}
		});
	}
	
	
	/**
	 * A null list means the reply failed or was unsuccessful and shows the no-network view; an
	 * empty list shows the empty view instead.
	 */
	private void showList(ArrayList<HouseKeeperEntity> list){
		if (list != null){
			int size = ListUtils.getSize(list);
			// Load-more is offered only when a full page came back; fewer than PAGE_SIZE items
			// marks the last page.
			view.setLoadMoreView(size >= CommonHelper.PAGE_SIZE);
			if(size == 0){
				showEmpty();
			}else{
				view.setAdapter(list);
				showContent();
			}
		}else{
			showNoNet();
		}
	}
	
	private void updateList(ArrayList<HouseKeeperEntity> list){
		// A null list counts as size 0 here and shows the empty view; refresh is stopped in every
		// case.
		int size = ListUtils.getSize(list);
		view.setLoadMoreView(size >= CommonHelper.PAGE_SIZE);
		if(size == 0){
			showEmpty();
		}else{
			view.updateListView(list);
			showContent();
		}
		view.stopRefresh();
	}
	
	private void appendList(ArrayList<HouseKeeperEntity> list){
		int size = ListUtils.getSize(list);
		view.setLoadMoreView(size >= CommonHelper.PAGE_SIZE);
		// An empty page leaves the shown list unchanged, and the offset keeps its advanced value.
		if(size != 0){
			view.loadMoreData(list);
		}
		view.stopLoadMore();
	}
	
		
	private void showLoading(){
		view.setListViewVisible(View.GONE);
		view.showLoadingView();
	}
	
	private void showNoNet(){
		view.setListViewVisible(View.GONE);
		view.showNoNetView();
	}
	
	private void showEmpty(){
		view.setCategoryVisible(View.VISIBLE);
		view.setListViewVisible(View.GONE);
		view.failedLoadData();
	}
	
	private void showContent(){
		view.setCategoryVisible(View.VISIBLE);
		view.setListViewVisible(View.VISIBLE);
		view.dissLoadingView();
	}
	
	public void showTypeList(Context context, RelativeLayout showView , RelativeLayout showTopView, Integer id){
		LayoutInflater inflater = (LayoutInflater)LayoutInflater.from(context);
		View popView = inflater.inflate(R.layout.pop_list_layout, null);
		popView.setBackgroundResource(R.drawable.business_cirlce_category_bg);
		
		ListView listView = (ListView) popView.findViewById(R.id.pop_listview);
		listView.setSelector(R.drawable.pop_list_item_bg);
		listView.setOnItemClickListener(typeItemClickListener);
		// id 1 picks the gender list, id 2 the age list, and any other value the service list.
		if(id == 1){
			currentTypes = genderTypes;		
		}
		else if(id == 2){
			currentTypes = ageTypes;	
		}
		else {
			currentTypes = serviceTypes;	
		}
		TypeListAdapter adapter = new TypeListAdapter(context, currentTypes);
		listView.setAdapter(adapter);
		
		int height;
		int size = ListUtils.getSize(currentTypes);
		// Fewer than five options wrap their content; longer lists are capped at 250 dp, converted
		// to pixels, so the list scrolls.
		if (size < 5){
			height = ViewGroup.LayoutParams.WRAP_CONTENT;
		}else{
			height = CommonHelper.dip2px(context, 250);
		}
		
		// The popup is as wide as showView and is shown 90 px left of and 20 px above the bottom
		// edge of showTopView.
		this.popupWindow = new PopupWindow(popView, showView.getWidth(), height);
		this.popupWindow.setOutsideTouchable(true);
		this.popupWindow.setFocusable(true);
		this.popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), ""));
		this.popupWindow.showAsDropDown(showTopView,-90, -20);
		this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				
				if (popupWindow != null){
					popupWindow.dismiss();
				}
			}
		});
	}
	
	
	AdapterView.OnItemClickListener typeItemClickListener = new AdapterView.OnItemClickListener() {

	    @Override
	    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			if (popupWindow != null){
				popupWindow.dismiss();
			}
			TypeEntity entity = (TypeEntity) parent.getItemAtPosition(position);
			String name = entity.getName();
			// The filter is chosen by the popup's item count: 3 items set gender, 6 set age, and
			// any other count sets service.
			int size = parent.getCount();
			if(size == 3){
				view.setCategoryGenderTxt(StringUtils.getNoEmpty(name));
				genderId = entity.getId();
			}
			else if(size == 6){
				view.setCategoryAgeTxt(StringUtils.getNoEmpty(name));
				ageId = entity.getId();
			}
			else {
				view.setCategoryServiceTxt(StringUtils.getNoEmpty(name));
				serviceId = entity.getId();
				// A service id of "8" is sent to the server as "100".
				if(StringUtils.isEquals(serviceId, "8"))
				{
					serviceId = "100";
				} 
			}
			
			selectedTypeId = entity.getId();
			// Each filter change reloads from the first page in refresh mode, so the new result
			// replaces the list.
			loadMode = 1;
			offset = 0;
			loadList(offset);
	    }
	};
	
	public void clickItem(AdapterView<?> parent, int position){
		// Reads the item one past the reported position; a null item opens nothing.
		HouseKeeperEntity entity = (HouseKeeperEntity) parent.getItemAtPosition(position+1);
		if (entity != null){
			openDetail(entity);
		}
	}
	
	private void openDetail(HouseKeeperEntity entity){
		Intent intent = new Intent();
		// The detail screen reads this "housekeeperId" extra as a string, so the id is converted
		// to text here.
		intent.putExtra("housekeeperId", entity.id + "");
		intent.putExtra("img", entity.picture);
		view.stepToDetail(intent);
	}
	
	public void setSearchEdit(){
		String s = view.getKeyword();
		int visiable = StringUtils.isEmpty(s) ? View.GONE : View.VISIBLE;
		view.setDelImgVisible(visiable);
	}
	
	public void clickSearchBtn(int actionId, KeyEvent event){
		// Reacts to the keyboard's search action or an Enter key; event can be null for editor
		// actions, hence the null check.
		if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() ==KeyEvent.KEYCODE_ENTER) ){
			offset = 0;
			loadMode = 1;
			loadList(offset);
		}
	}
	
	/**
	 * Chooses the stored key by row id: "0" reads "city_name", anything else reads "cityname".
	 * Every 市 character is then removed and the result trimmed, so "X市" becomes "X".
	 */
	public String cityName(){
		String cityname = "";
		String rowid = StringUtils.getNoEmpty(SharedpreferencesUtil.getString("row_id"));
		if(StringUtils.isEquals(rowid,"0")){
			cityname =SharedpreferencesUtil.getString("city_name");
			LogUtils.e("定位的cityname" + cityname);
		} else {
			cityname =SharedpreferencesUtil.getString("cityname");
			LogUtils.e("得到的cityname" + cityname);
		}
		
		if((!StringUtils.isEmpty(cityname)) && cityname.contains("市")){
			cityname = cityname.replace("市","").trim();		
		}
		return cityname;
	}
	
	public void stepToMyHouseInfo(){
		//当点击得到我的意向时判断是否是选择当前意向
		String rowid = StringUtils.getNoEmpty(SharedpreferencesUtil.getString("row_id"));
		// Opens the intention page only when a row id other than "0" is stored.
		if(!StringUtils.isEquals(rowid,"0")){
			Intent intent = new Intent();
			view.stepToMyHouseInfo(intent);
		}
	}

}
