/*
 * Lists houses for the user to confirm or report as wrong. A row whose is_deal is "0" shows the
 * confirm and error buttons with a divider; any other value shows the confirmed image instead.
 * Button clicks hand the row position and entity to PropertyHouseConfirmActivity. updateHouseStatu
 * and deleteErrorHouse change the shared list, store it under "recommendHouseInfo" through
 * SharedpreferencesUtil, and refresh the rows.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.houseinfo.PropertyHouseConfirmActivity;
import com.brivofen.fookiiapp.entity.BindHouseEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class PropertyHouseConfirmAdapter extends BaseAdapter {

	PropertyHouseConfirmActivity activity;
	LayoutInflater inflater;
	ArrayList<BindHouseEntity> entities;

	public PropertyHouseConfirmAdapter(PropertyHouseConfirmActivity activity,
			ArrayList<BindHouseEntity> entities) {
		this.activity = activity;
		this.entities = entities;
		inflater = LayoutInflater.from(activity);
	}
	
	/**
	 * Counts the rows still waiting, those with is_deal "0"; for example, statuses "0", "1", "0"
	 * give 2. Each entry needs a non-null status for equals to be called.
	 */
	public int getConfirmIndex(){
		int count = getCount();
		int index = 0;
		for (int i = 0; i < count; i++) {
			if(entities.get(i).getIs_deal().equals("0")){
				index++;
			}
		}
		return index;
	}

	@Override
	public int getCount() {
		return ListUtils.getSize(entities);
	}

	@Override
	public Object getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.zj_property_house_confirm_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		BindHouseEntity entity = (BindHouseEntity) getItem(position);
		String address = entity.getAddress();
		String status = entity.getIs_deal();
		holder.addressTxt.setText(StringUtils.getNoEmpty(address));

		// Both branches set all three views, because a recycled row may come from a row in the
		// other state.
		if(status.equals("0")){
			holder.confirmBtnLayout.setVisibility(View.VISIBLE);
			holder.line.setVisibility(View.VISIBLE);
			holder.confirmImg.setVisibility(View.GONE);
		}else{
			holder.confirmBtnLayout.setVisibility(View.GONE);
			holder.line.setVisibility(View.GONE);
			holder.confirmImg.setVisibility(View.VISIBLE);
		}
		
		// Action 0 routes to confirmHouseBtn and 1 to errorCorrectionClick. The listeners are
		// rebuilt on each bind so they carry the current position.
		holder.confirmBtn.setOnClickListener(new ConfirmClickListener(0,position,entity));
		holder.errorConfirmBtn.setOnClickListener(new ConfirmClickListener(1,position,entity));
		return convertView;
	}
	
	/**
	 * Sets the row to "1" and saves the whole list. The redraw then hides its buttons and shows
	 * the confirmed image. The position must be a valid index.
	 */
	public void updateHouseStatu(int position){
		entities.get(position).setIs_deal("1");
		SharedpreferencesUtil.putObject("recommendHouseInfo", entities);
		notifyDataSetChanged();
	}
	
	/**
	 * Removing a row shifts the later rows down by one; for example, removing position 1 of 3
	 * makes the old position 2 become 1. The redraw rebuilds their listeners with the new
	 * positions.
	 */
	public void deleteErrorHouse(int position){
		entities.remove(position);
		SharedpreferencesUtil.putObject("recommendHouseInfo", entities);
		notifyDataSetChanged();
	}
	
	/**
	 * Returns the same size as getCount.
	 */
	public int getCurList(){
		return ListUtils.getSize(entities);
	}
	
	/**
	 * Stores the action code, position and entity from bind time so the click can pass them to the
	 * activity.
	 */
	class ConfirmClickListener implements View.OnClickListener{

		int action;
		int position;
		BindHouseEntity entity;
		
		public ConfirmClickListener(int action,int position,BindHouseEntity entity) {
			this.action = action;
			this.position = position;
			this.entity = entity;
		}

		@Override
		public void onClick(View v) {
			if(action == 0){
				activity.confirmHouseBtn(position,entity);
			}else{
				activity.errorCorrectionClick(position, entity);
			}
		}
		
	}
	
	static class ViewHolder{
		
		@Bind(R.id.zj_property_house_confirm_address_txt)
		TextView addressTxt;
		@Bind(R.id.zj_property_house_confirm_img)
		ImageView confirmImg;
		@Bind(R.id.zj_property_house_confirm_line)
		View line;
		@Bind(R.id.zj_property_house_error_confirm_btn)
		Button errorConfirmBtn;
		@Bind(R.id.zj_property_house_confirm_btn)
		Button confirmBtn;
		@Bind(R.id.zj_property_house_confirm_btn_layout)
		RelativeLayout confirmBtnLayout;
		
		public ViewHolder(View view){
			ButterKnife.bind(this,view);
		}
	}

}
