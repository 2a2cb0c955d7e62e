/*
 * Shows a centered dialog with three linked wheels for day, hour and period, and reports the
 * choice through ITimeChangeListener when OK is clicked. showTimeView stores the activity and
 * listener. showAlertDialog then builds per-day hour and frame lists from the first two entries of
 * hoursList, shows the dialog and fills the wheels shortly after. Each wheel change writes into
 * one shared StoreHoursEntity, and a change to an outer wheel rebuilds the inner ones: the day
 * wheel refreshes hours, and the hour wheel refreshes periods.
 */
package com.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.api.PropertyStoreApi;
import com.brivofen.fookiiapp.entity.StoreHoursEntity;
import com.brivofen.fookiiapp.entity.TimeFrameEntity;
import com.utils.tools.ListUtils;
import com.widget.wheel.ObjectWheelAdapter;
import com.widget.wheel.OnWheelChangedListener;
import com.widget.wheel.ScreenInfo;
import com.widget.wheel.WheelView;

import java.util.ArrayList;

public class CuotomSelectTimeWheel {
	
	WheelView daydateWheel;
	WheelView hourWheel;
	WheelView peroidWheel;

	private Activity mActivity;
	

	private ITimeChangeListener iTimeChangeListener;
	
	
	AlertDialog dialog;
	private StoreHoursEntity storeHoursEntity;
	ArrayList<StoreHoursEntity> hoursList;
	ArrayList<String> daydate=new ArrayList<String>();
	ArrayList<String> allhour2=new ArrayList<String>();
	ArrayList<String> allhour1=new ArrayList<String>();
	
	ArrayList<ArrayList<String>> allhours=new ArrayList<ArrayList<String>>();
	ArrayList<ArrayList<TimeFrameEntity>> alltimeentity=new ArrayList<ArrayList<TimeFrameEntity>>();

	public void showTimeView(Activity activity,ArrayList<StoreHoursEntity> hoursList,ITimeChangeListener itimechangelistener) {
		this.iTimeChangeListener=itimechangelistener;
		mActivity = activity;	
		storeHoursEntity=new StoreHoursEntity();
		showAlertDialog(hoursList);
	}

	private Window getDialog() {
		// Shows the dialog, then gives its window the layout as content at full width;
		// showAlertDialog looks up the wheels and buttons through the returned window.
		dialog = new AlertDialog.Builder(mActivity).create();
		dialog.setView(mActivity.getLayoutInflater().inflate(
				R.layout.select_inventory_time_layout, null));
		dialog.show();
		Window dialogWindow = dialog.getWindow();

		dialogWindow.setGravity(Gravity.CENTER);
		
		dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
		dialogWindow.setContentView(R.layout.select_inventory_time_layout);
		dialogWindow.setBackgroundDrawable(new BitmapDrawable());
		return dialogWindow;

	}

	private void showAlertDialog(ArrayList<StoreHoursEntity> hoursList) {
		
		this.hoursList=hoursList;
		//添加第一天绑定的数据
		
		ArrayList<TimeFrameEntity> list1 = PropertyStoreApi.spitTimeByCurr(hoursList.get(0).getList(), hoursList.get(0).getTimestamp());
		// Indexes 0 and 1 of hoursList are read without a check, so it needs at least two entries.
		// The first day's frames come from PropertyStoreApi.spitTimeByCurr. If none remain, that
		// day is left out of all three lists, and position 0 of the day wheel becomes the second
		// day.
		if (!ListUtils.isEmpty(list1)) {
			alltimeentity.add(list1);
			for (int i = 0, count = list1.size(); i < count; i++) {
				allhour1.add(list1.get(i).getHour());
			}
		}
		
		if (!ListUtils.isEmpty(allhour1)) {
			allhours.add(allhour1);
			daydate.add(hoursList.get(0).getTimestamp());
		}
		
		
		// Like the first, the second day is listed only with hours. daydate, allhours and
		// alltimeentity are read with the same day index, so they must stay in step.
		ArrayList<TimeFrameEntity> list2 = hoursList.get(1).getList();
		if (!ListUtils.isEmpty(list2)) {
			daydate.add(hoursList.get(1).getTimestamp());
			alltimeentity.add(list2);
			for (int i = 0, count = list2.size(); i < count; i++) {
				allhour2.add(list2.get(i).getHour());
			}
			allhours.add(allhour2);
		}

		Window dialogwindow = getDialog();
		final TextView cancletextview=(TextView) dialogwindow.findViewById(R.id.select_time_cancle);
		final TextView oktextview=(TextView) dialogwindow.findViewById(R.id.select_time_ok);
		
		daydateWheel=(WheelView) dialogwindow.findViewById(R.id.select_invent_time_wheel_1);
		hourWheel=(WheelView) dialogwindow.findViewById(R.id.select_invent_time_wheel_2);
		peroidWheel=(WheelView) dialogwindow.findViewById(R.id.select_invent_time_wheel_3);
		
		ScreenInfo screenInfo = new ScreenInfo(mActivity);
		// Integer division truncates first: a screen 1920 pixels high gives 1920/100 = 19, times 3
		// = 57.
		peroidWheel.TEXT_SIZE =  screenInfo.getHeight()/100*3;
		hourWheel.TEXT_SIZE =  screenInfo.getHeight()/100*3;
		daydateWheel.TEXT_SIZE =  screenInfo.getHeight()/100*3;
		// The wheels are filled 50 ms later, after the dialog is shown. intedaydate must run
		// first, because its call to updatehouer(0) sets the hour and period adapters that
		// intehouer and inteperiod then read.
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				//---------------显示日期属性------------------
				intedaydate();
				
				//显示点钟的属性
				intehouer();
				
				//显示几分钟的属性
				inteperiod();
			}
		}, 50);
		
		
		
		
		
		cancletextview.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (dialog!=null) {
					dialog.dismiss();
				}
				
			}
		});
		
		// The listener receives the shared entity holding the last timestamp, hour and period
		// written. It is called without a null check, so showTimeView needs a non-null listener.
		oktextview.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (dialog!=null) {
					dialog.dismiss();
				}
				
				iTimeChangeListener.onTimeChange(storeHoursEntity);
			}
		});
		
	}
	
	/**
	 * Loads the hours of the given day, resets the wheel to the first hour, stores it and reloads
	 * the periods; that day's hour list must not be empty.
	 */
	private void updatehouer(int index) {
		ObjectWheelAdapter adapter = new ObjectWheelAdapter(allhours.get(index));
		hourWheel.setAdapter(adapter);
		hourWheel.setCurrentItem(0);
		storeHoursEntity.houers=allhours.get(index).get(hourWheel.getCurrentItem());
		updateperoid();
	}
	
	private void updateperoid() {
		// The frame at the current day and hour positions must have a non-empty period list,
		// because its first entry is stored at once.
		ArrayList<String> list = alltimeentity.get(daydateWheel.getCurrentItem()).get(hourWheel.getCurrentItem()).getPeriod();
		ObjectWheelAdapter adapter = new ObjectWheelAdapter(list);
		peroidWheel.setAdapter(adapter);
		peroidWheel.setCurrentItem(0);
		storeHoursEntity.alltime=list.get(peroidWheel.getCurrentItem());
	}
	
	/**
	 * daydate must not be empty. Turning the day wheel to 1 stores that day's timestamp and calls
	 * updatehouer(1), which refills hours and periods.
	 */
	private void intedaydate() {
		daydateWheel.setVisibleItems(4);
		ObjectWheelAdapter oba1 = new ObjectWheelAdapter(daydate);
			daydateWheel.setAdapter(oba1);
			daydateWheel.addChangingListener(new OnWheelChangedListener() {

				@Override
				public void onChanged(WheelView wheel, int oldValue, int newValue) {
						int index=wheel.getCurrentItem();
						// Only the timestamp is stored here. The hour and period values are
						// written by updatehouer and updateperoid.
						storeHoursEntity.setTimestamp(daydate.get(index));
						updatehouer(index);
					}
				});
		//初始化日期的值
		storeHoursEntity.setTimestamp(daydate.get(daydateWheel.getCurrentItem()));
		updatehouer(0);
		}
	
	/**
	 * Only adds the listener and stores the current hour; the hour adapter was already set by
	 * updatehouer during intedaydate.
	 */
	private void intehouer() {
		hourWheel.setVisibleItems(4);
		hourWheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
					int index=wheel.getCurrentItem();
					storeHoursEntity.houers=allhours.get(daydateWheel.getCurrentItem()).get(index);
					updateperoid();
				}
			});
		//初始化点钟的值
		storeHoursEntity.houers=allhours.get(daydateWheel.getCurrentItem()).get(hourWheel.getCurrentItem());
	}
	
	/**
	 * Adds the period listener, which stores the period string at the new position in the current
	 * day and hour frame, and then stores the starting period.
	 */
	private void inteperiod() {
		peroidWheel.setVisibleItems(4);
		peroidWheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
					int index=wheel.getCurrentItem();
					storeHoursEntity.alltime=
							(String) alltimeentity.get(daydateWheel.getCurrentItem()).get(hourWheel.getCurrentItem()).getPeriod().get(index);
				}
			});
		//初始化多少分钟的值
		storeHoursEntity.alltime=(String) alltimeentity.get(daydateWheel.getCurrentItem()).get(hourWheel.getCurrentItem()).getPeriod().get(peroidWheel.getCurrentItem());
	}
	
	public interface ITimeChangeListener{
		void onTimeChange(StoreHoursEntity storeHoursEntity);
	}
	
}
