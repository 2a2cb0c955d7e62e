/*
 * Lists the houses of one residential community by name in a ListView. Each row reuses a
 * ViewHolder kept in its view tag and shows only house_name. updateData swaps the backing list and
 * calls notifyDataSetChanged so the list redraws.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.SelectHouseEntity;
import com.utils.tools.ListUtils;

import java.util.ArrayList;

/** 小区里面的房子列表适配器 */
public class HouseListInCommunityAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	//小区内房数据
	private ArrayList<SelectHouseEntity> houses;
	
	public HouseListInCommunityAdapter(Context context,ArrayList<SelectHouseEntity> houses) {
		inflater = LayoutInflater.from(context);
		this.houses = houses;
	}

	@Override
	public int getCount() {
		return ListUtils.getSize(houses);
	}

	@Override
	public Object getItem(int position) {
		return houses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public void updateData(ArrayList<SelectHouseEntity> houses) {
		// Clears the held list in place unless the same object is passed back, then adopts the new
		// list, so other holders of the old list see it emptied.
		if (this.houses != houses) {
			this.houses.clear();
		}
		this.houses = houses;
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		// Inflates a new row only when nothing is recycled; otherwise the tagged holder is reused.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.location_city_listview_item,parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		SelectHouseEntity entity = (SelectHouseEntity) getItem(position);
		String house_name = entity.house_name;
		
		// house_name is set directly; a null value leaves the TextView showing empty text.
		holder.nameTxt.setText(house_name);
		
		return convertView;
	}
	
	static class ViewHolder{
		@Bind(R.id.location_city_item_name_text)
		TextView nameTxt;

		public ViewHolder(View view){
			ButterKnife.bind(this, view);
		}
	}

}
