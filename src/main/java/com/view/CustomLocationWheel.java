/*
 * Shows a bottom dialog with three linked wheels for province, city and town. It preselects the
 * entries matching the given ids and passes the chosen names and ids to ILocationChangeListener on
 * confirm. Provinces come from CityApi.getProvinces, and getRegion_child gives each province's
 * cities and each city's towns. Every wheel writes into one LocationEntity. A change to an outer
 * wheel rebuilds the inner wheels through updateCity and updateTown, which read provinceList and
 * cityList at the current wheel positions.
 */
package com.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.RelativeLayout;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.api.CityApi;
import com.brivofen.fookiiapp.api.UserInfoApi;
import com.brivofen.fookiiapp.entity.LocationEntity;
import com.utils.tools.ListUtils;
import com.widget.wheel.ObjectWheelAdapter;
import com.widget.wheel.OnWheelChangedListener;
import com.widget.wheel.ScreenInfo;
import com.widget.wheel.WheelView;

import java.util.ArrayList;

public class CustomLocationWheel {
	
	WheelView provinceWheel;
	WheelView cityWheel;
	WheelView townWheel;

	
	private Activity mActivity;
	
	AlertDialog dialog;
	ArrayList<LocationEntity> provinceList;
	ArrayList<LocationEntity> cityList;
	ArrayList<LocationEntity> townList;
	
	private ILocationChangeListener iLocationChangeListener;
	/**
	 * Collects the selection; it is replaced on each showLocationView call and passed unchanged to
	 * the listener.
	 */
	private LocationEntity locationEntity;
	
	
	public void showLocationView(Activity activity,String provienceId,String cityId,String townId,ILocationChangeListener iLocationChangeListener) {
		this.iLocationChangeListener=iLocationChangeListener;
		mActivity = activity;		
		locationEntity=new LocationEntity();
		showAlertDialog(provienceId, cityId, townId);
	}
	

	/**
	 * Shows the dialog, sets its window content to the area layout at full width along the bottom,
	 * and returns the window used to find the wheels and buttons.
	 */
	private Window getDialog() {
		dialog = new AlertDialog.Builder(mActivity).create();
		dialog.setView(mActivity.getLayoutInflater().inflate(
				R.layout.select_area_layout, null));
		dialog.show();
		Window dialogWindow = dialog.getWindow();

		dialogWindow.setGravity(Gravity.BOTTOM);
		
		dialogWindow.setLayout(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		dialogWindow.setContentView(R.layout.select_area_layout);
		dialogWindow.setBackgroundDrawable(new BitmapDrawable());
		return dialogWindow;

	}

	private void showAlertDialog(final String provinceId,final String cityId,final String townId) {
		Window dialogwindow = getDialog();
		RelativeLayout leftRelativeLayout=(RelativeLayout) dialogwindow.findViewById(R.id.select_area_head_leftButton);
		RelativeLayout rightRelativeLayout=(RelativeLayout) dialogwindow.findViewById(R.id.select_area_head_rightButton);
		
		
		provinceWheel=(WheelView) dialogwindow.findViewById(R.id.property_payment_address_info_region_wheel_1);
		cityWheel=(WheelView) dialogwindow.findViewById(R.id.property_payment_address_info_region_wheel_2);
		townWheel=(WheelView) dialogwindow.findViewById(R.id.property_payment_address_info_region_wheel_3);
		
		ScreenInfo screenInfo = new ScreenInfo(mActivity);
		// Integer division truncates first: a screen 1280 pixels high gives 1280/100 = 12, times 3
		// = 36.
		townWheel.TEXT_SIZE = screenInfo.getHeight()/100*3;
		cityWheel.TEXT_SIZE = screenInfo.getHeight()/100*3;
		provinceWheel.TEXT_SIZE = screenInfo.getHeight()/100*3;
		
		// After 50 ms the province wheel is filled first, and that also fills the city and town
		// wheels. initCityView and initTownView then only add listeners, which rely on cityList
		// and townList already being set.
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				//---------------显示省的属性------------------
				initProvinceAdapter(provinceId, cityId, townId);
			
				//显示市数据的属性
				initCityView();
				
				//显示镇的属性
				initTownView();
			}
		}, 50);
		
		
		
		
		
		// The left button only closes the dialog.
		leftRelativeLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (dialog!=null) {
					dialog.dismiss();
				}
				
			}
		});
		
		
		// The right button closes the dialog and reports the entity. The listener is called
		// without a check, so it must be non-null.
		rightRelativeLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (dialog!=null) {
					dialog.dismiss();
				}
				iLocationChangeListener.onLocationChange(locationEntity);
			}
		});
		
	}
	
	
	
	
	/**
	 * Refills the city wheel from the province at the current province position and selects the
	 * city that UserInfoApi.indexOfLocation matches to cityId. cityList must hold an entry at that
	 * index, because it is read directly.
	 */
	private void updateCity(String cityId,String townId) {
		int current_p = provinceWheel.getCurrentItem();
		cityList = provinceList.get(current_p).getRegion_child();
		int index = UserInfoApi.indexOfLocation(cityList, cityId);
		

		
		ObjectWheelAdapter adapter = new ObjectWheelAdapter(cityList);
		cityWheel.setAdapter(adapter);
		cityWheel.setCurrentItem(index);
		
		//初始化第一个城市的值
		LocationEntity locationEntity2 = cityList.get(index);
		// City values are copied only for a non-null entry; otherwise the entity keeps its earlier
		// city.
		if (locationEntity2!=null) {
			locationEntity.setCityName(locationEntity2.getName());
			locationEntity.setCityId(locationEntity2.getId());
		}
		
		
		//初始化第一个镇的值
		updateTown(townId);
	}
	
	/**
	 * Refills the town wheel from the city at the current city position. An empty town list, or a
	 * null entry at the matched index, records an empty name and id "0". The wheel position is set
	 * only when the list has items.
	 */
	private void updateTown(String townId) {
		int current_c = cityWheel.getCurrentItem();
		townList = cityList.get(current_c).getRegion_child();
		ObjectWheelAdapter adapter = new ObjectWheelAdapter(townList);
		townWheel.setAdapter(adapter);

		int index2 = UserInfoApi.indexOfLocation(townList, townId);
		if (!ListUtils.isEmpty(townList)) {
			LocationEntity locationEntity3 = townList.get(index2);
			if (locationEntity3!=null) {
				locationEntity.setTownName(locationEntity3.getName());
				locationEntity.setTownId(locationEntity3.getId());
			}else{
				locationEntity.setTownName("");
				locationEntity.setTownId("0");
			}
			townWheel.setCurrentItem(index2);
		}else{
			locationEntity.setTownName("");
			locationEntity.setTownId("0");
		}
	}
	
	/**
	 * Loads the provinces, sets the adapter and listener, selects the province matched to
	 * provienceId, then cascades to cities and towns with cityId and townId. The matched index
	 * must lie inside provinceList.
	 */
	private void initProvinceAdapter(String provienceId,String cityId,String townId) {
		provinceList = CityApi.getProvinces(mActivity);
		provinceWheel.setVisibleItems(3);
		ObjectWheelAdapter oba1 = new ObjectWheelAdapter(provinceList);
		provinceWheel.setAdapter(oba1);
		provinceWheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// A turned province stores its id and name, then refills cities and towns with
				// empty ids instead of the ids passed to showLocationView.
				int index=wheel.getCurrentItem();
				LocationEntity provinceentity=provinceList.get(index);
				locationEntity.setProvinceId(provinceentity.getId());
				locationEntity.setProvinceName(provinceentity.getName());
				updateCity("","");
			}
		});
		int index = UserInfoApi.indexOfLocation(provinceList, provienceId);
		
		//初始化第一个省的值
		LocationEntity locationEntity1 = provinceList.get(index);
		if (locationEntity1!=null) {
			locationEntity.setProvinceName(locationEntity1.getName());
			locationEntity.setProvinceId(locationEntity1.getId());
		}		
		provinceWheel.setCurrentItem(index);	
		updateCity(cityId, townId);
	}
	
	
	private void initTownView() {
		townWheel.setVisibleItems(3);
		townWheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
					// Copies the id and name of the entry at the new position in the current
					// townList.
					int index=wheel.getCurrentItem();
					LocationEntity townentity=townList.get(index);
					locationEntity.setTownId(townentity.getId());
					locationEntity.setTownName(townentity.getName());
				}
			});
	}
	
     //市区域初始化

	private void initCityView() {
			cityWheel.setVisibleItems(3);
			cityWheel.addChangingListener(new OnWheelChangedListener() {

				@Override
				public void onChanged(WheelView wheel, int oldValue, int newValue) {
						// A turned city stores its id and name and refills the towns with an empty
						// id, so the starting townId applies only to the first fill.
						int index=wheel.getCurrentItem();
						LocationEntity cityentity=cityList.get(index);
						locationEntity.setCityId(cityentity.getId());
						locationEntity.setCityName(cityentity.getName());
						updateTown("");
					}
				});
		}
	
	
	public interface ILocationChangeListener{
		void onLocationChange(LocationEntity locationEntity);
	}
	
	
}
