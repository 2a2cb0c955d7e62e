/*
 * Feeds a ListView with housekeeper rows built from a list of HouseKeeperEntity objects. getView
 * inflates a row only when no recycled view is offered and keeps its ViewHolder in the view tag.
 * It then refills the name, the gender/age/service line, the region and a network picture for each
 * position. addData appends to the held list and updateListView replaces it, and both call
 * notifyDataSetChanged so the list redraws.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.HouseKeeperEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class HouseKeeperListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<HouseKeeperEntity> houseKeepers;
	
	public HouseKeeperListAdapter(Context context, ArrayList<HouseKeeperEntity> houseKeepers) {
		this.houseKeepers = houseKeepers;
		this.inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Appends into the list the adapter already holds, so that list must have been set by the
	 * constructor or updateListView.
	 */
	public void addData(ArrayList<HouseKeeperEntity> houseKeepers) {
		this.houseKeepers.addAll(houseKeepers);
		this.notifyDataSetChanged();
	}
	
	public void updateListView(ArrayList<HouseKeeperEntity> houseKeepers){
		
		if(this.houseKeepers==null){
			this.houseKeepers = new ArrayList<HouseKeeperEntity>();
		}else if(this.houseKeepers != houseKeepers){
			// Empties the previous list in place before the new one replaces it, so other code
			// still holding that old list sees it emptied; the same-object check keeps a re-passed
			// list from being wiped.
			this.houseKeepers.clear();
		}
		this.houseKeepers = houseKeepers;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return ListUtils.getSize(houseKeepers);
	}

	@Override
	public Object getItem(int position) {
		return houseKeepers.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they do not follow an item when the data changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// With a recycled row, the holder stored in its tag is reused instead of finding the views
		// again.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.house_keeper_list_item,parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		HouseKeeperEntity houseKeeper = (HouseKeeperEntity) getItem(position);
		String sexString = StringUtils.getNoEmpty(houseKeeper.sex);
		String insexStr = sexString;
		// A sex value of "0" is shown as blank; e.g. sex "0", age "30" and service type "cook"
		// give "  30  cook".
		if( StringUtils.isEquals(sexString, "0")){
			insexStr = "";
		}
		holder.housekeeperName.setText(StringUtils.getNoEmpty(houseKeeper.fullname));
		// service_type is concatenated without getNoEmpty, so a null value there appears as the
		// text null.
		holder.housekeeperGenderAgeService.setText(insexStr+"  "+
				StringUtils.getNoEmpty(houseKeeper.age)+"  "+houseKeeper.service_type);
		holder.housekeeperServiceAddress.setText(StringUtils.getNoEmpty(houseKeeper.region));
		//显示图片
		ImageLoader.getImageLoader().showNetImage(houseKeeper.picture, holder.houseImg);
		return convertView;
	}
	
	protected static class ViewHolder {
		
		@Bind(R.id.housekeeper_img)
		ImageView houseImg;
		@Bind(R.id.housekeeper_name)
		TextView housekeeperName;
		@Bind(R.id.housekeeper_gender_age_service)
		TextView housekeeperGenderAgeService;
		@Bind(R.id.housekeeper_service_address)
		TextView housekeeperServiceAddress;
		
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
