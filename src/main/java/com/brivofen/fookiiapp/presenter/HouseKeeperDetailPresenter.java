/*
 * Loads one housekeeper's details by the id passed in the launching Intent and fills
 * HousekeeperDetailView with them. inteHouseKeeperDetail stores the Context, the id and a state
 * code, shows the loading view and fetches the record through PublishApi with the current access
 * token. The reply is parsed into a HouseKeeperEntity, and showDetail either fills the fields or
 * shows the no-data view. onResume and onPause report the same id to CollectionDao, and
 * clickTeacherPhone builds a dial Intent from the phone number the view shows.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.HouseKeeperEntity;
import com.brivofen.fookiiapp.service.HouseKeeperRepository;
import com.brivofen.fookiiapp.service.PublishApi;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.view.HousekeeperDetailView;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.StringUtils;

import okhttp3.Call;

public class HouseKeeperDetailPresenter {
	private HousekeeperDetailView view;
	private PublishApi api;
	
	private Context context;
	private String housekeeperId;
	
	/**
	 * Read from the "state" extra with a default of 0; any nonzero value makes showDetail replace
	 * the verify label with the text from getstate.
	 */
	private int state = 0;
	
	public HouseKeeperDetailPresenter(HousekeeperDetailView view){
		this.view = view;
		this.api = new HouseKeeperRepository();
	}
	
	public void inteHouseKeeperDetail(Context context, Intent intent){
		this.context = context;
		view.showLoadingView();
		housekeeperId = intent.getStringExtra("housekeeperId");
		state = intent.getIntExtra("state", 0);
		loadDetail(housekeeperId);
	}
	
	
	private void loadDetail(String housekeeperId){
		String accessToken = LoginApi.getAccessToken();
		api.getNanyDetail(context, accessToken , housekeeperId, new ResponseResultCallBack() {
			
			@Override
			public void onResponse(ResponseEntity responseEntity) {
				HouseKeeperEntity entity = null;
				// Only a successful reply is parsed; a null or unsuccessful reply leaves entity
				// null, which showDetail turns into the no-data view.
				if (responseEntity != null && responseEntity.isSuccess()){
					entity =  responseEntity.getEntity(HouseKeeperEntity.class);
				}
				showDetail(entity);
			}
			
			@Override
			public void onError(Call call, Exception e) {
				// A cancelled call is ignored silently; any other failure shows the network-error
				// toast and the no-network view.
				if(!call.isCanceled()){
					view.showToast(R.string.net_error_msg);
		    		view.showNoNetErrorView();
				}
			}
		});
	}
	
	public void onResume(){
		// onPause passes the same id and constant, so the two calls refer to the same item.
		CollectionDao.onResume(housekeeperId, 3);
	}
	
	public void onPause(){
		CollectionDao.onPause(housekeeperId, 3);
	}
	
	
	private void showDetail(HouseKeeperEntity entity){
		if (entity != null){
			String id = StringUtils.getNoEmpty("" + entity.id);
			// The sex field is read into picture and becomes the first part of the info line; "0"
			// or empty clears it and sets no verify label, any other value sets the verified
			// label.
			String picture = StringUtils.getNoEmpty(entity.sex);
		    if (StringUtils.isEquals(picture, "0") || StringUtils.isEquals(picture, "")) {
		      picture = "";
		    } else {
		      view.sethousekeeperDetailVerify(0, "已实名认证");
		    }
		    // Runs after the sex check, so a nonzero state overrides that label; for state 2 the
		    // text comes from getstate's second branch.
		    if(state != 0)
		    {
		    	view.sethousekeeperDetailVerify(0, getstate(state));  
		    }    
		        	
			String age = StringUtils.getNoEmpty(entity.age);
			String live = StringUtils.getNoEmpty(entity.is_live);
			String durationType = StringUtils.getNoEmpty(entity.duration_type);
			// Parts are joined with two spaces; for example sex "1", age "30" and id 12 give "1
			// 30  ID:12".
			String pictureView =  picture +  "  " + age + "  " + "ID:" + id;
			String liveDuration = live +  "  " +  durationType;
			view.setHousekeeperDetailName(StringUtils.getNoEmpty(entity.fullname));
			view.setHousekeeperImg(StringUtils.getNoEmpty(entity.picture));
			view.setHousekeeperGenderidage(pictureView);
			view.setHousekeeperSubject(StringUtils.getNoEmpty(entity.service_type));
			view.setHousekeeperServiceCity(StringUtils.getNoEmpty(entity.cityname));
			view.setHousekeeperServicezone(StringUtils.getNoEmpty(entity.region));
			view.setHousekeeperAddress(StringUtils.getNoEmpty(entity.address));
			view.setHousekeeperNativeplace(StringUtils.getNoEmpty(entity.birth_place));
			view.setHousekeeperDescribe(StringUtils.getNoEmpty(entity.brief));
			view.setHousekeeperTel(StringUtils.getNoEmpty(entity.mobile));
			view.setHousekeeperZhujaiTime(liveDuration);
			view.setHousekeeperDetailBottomName(StringUtils.getNoEmpty(entity.contact));
			view.dissLoadView();
		}
		else{
			view.showNoDataView("暂无数据");
		}
	}
	
	/**
	 * Does nothing when the view shows no number; ACTION_DIAL opens the dialer with the number
	 * filled in rather than placing the call.
	 */
	public void clickTeacherPhone(){
		String phone = view.getHousekeeperTel();
		if (!StringUtils.isEmpty(phone)){
			Uri uri = Uri.parse("tel:" + phone);
			Intent intent = new Intent(Intent.ACTION_DIAL,uri);
			view.stepToCallPhone(intent);
		}
	}
	
	/**
	 * Maps 1, 2 and 3 to their own labels and every value above 3 to the verified label; 0 and
	 * negative values return an empty string.
	 */
	public  String getstate(int housekeeperstate){
		String housekeeper = "";
		if(housekeeperstate == 1){			
			housekeeper = "身份未认证" ;
		}
		else if (housekeeperstate == 2)
		{
			 housekeeper = "审核中";
		}
		else if(housekeeperstate == 3)
		{
			housekeeper = "被拒绝";
		}
		else if(housekeeperstate > 3){
			housekeeper = "已实名认证";
		}
		return  housekeeper;
	}
}
