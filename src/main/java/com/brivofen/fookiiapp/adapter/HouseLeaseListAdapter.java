/*
 * Feeds a ListView with rental-house rows from a list of RentHouseEntity objects. Each row reuses
 * a ViewHolder kept in its view tag and is filled with the title, the lease and share names, the
 * monthly price and a network picture. addData appends to the held list and updateListView swaps
 * it, and both call notifyDataSetChanged.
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
import com.brivofen.fookiiapp.entity.RentHouseEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

/**
 * 
 * 租房列表
 * 
 */
public class HouseLeaseListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<RentHouseEntity> rentHouses;
	
	public HouseLeaseListAdapter(Context context, ArrayList<RentHouseEntity> rentHouses) {
		this.rentHouses = rentHouses;
		this.inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Needs a list already held from the constructor or updateListView, since items are added into
	 * it.
	 */
	public void addData(ArrayList<RentHouseEntity> rentHouses) {
		this.rentHouses.addAll(rentHouses);
		this.notifyDataSetChanged();
	}
	
	public void updateListView(ArrayList<RentHouseEntity> rentHouses){
		
		if(this.rentHouses==null){
			this.rentHouses = new ArrayList<RentHouseEntity>();
		}else if(this.rentHouses!=rentHouses){
			// Clears the old list in place unless the same object is passed back, so any other
			// holder of the old list sees it emptied.
			this.rentHouses.clear();
		}
		this.rentHouses = rentHouses;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return ListUtils.getSize(rentHouses);
	}

	@Override
	public Object getItem(int position) {
		return rentHouses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A fresh row is inflated without attaching it to parent; later calls reuse the holder
		// from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.house_lease_list_item,parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		RentHouseEntity rentHouse = (RentHouseEntity) getItem(position);
		
		holder.houseallname.setText(StringUtils.getNoEmpty(rentHouse.title));
		// Joins the lease and share names with two spaces after each, trailing ones included; e.g.
		// lease "whole" and share "none" give "whole  none  ".
		holder.houseType.setText(StringUtils.getNoEmpty(rentHouse.lease_name)
				 			 +"  "+StringUtils.getNoEmpty(rentHouse.share_name)
				 			 +"  ");
		// The price is appended with the per-month unit text as it stands, with no empty-value
		// handling.
		holder.housePrise.setText(rentHouse.lease_price+"元/月");
		//显示图片
		ImageLoader.getImageLoader().showNetImage(rentHouse.picture, holder.houseImg);
		return convertView;
	}
	
	protected static class ViewHolder {
		
		@Bind(R.id.house_lease_img)
		ImageView houseImg;
		@Bind(R.id.house_lease_allname)
		TextView  houseallname;
		@Bind(R.id.house_lease_type)
		TextView  houseType;
		@Bind(R.id.house_lease_prise)
		TextView  housePrise;
		
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
