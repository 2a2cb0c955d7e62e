/*
 * Lists push messages as property_push_item rows showing title, post time, a type icon and a
 * new-message flag. Data enters through notifyDataChanged, which either replaces or extends the
 * single backing list, and getData returns that same list object. setPushReaded marks one entry
 * read and redraws, so its flag disappears.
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
import com.brivofen.fookiiapp.entity.PushDetailEntity;
import com.support.refreshview.mvc.IDataAdapter;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class PropertyPushAdapter extends BaseAdapter implements IDataAdapter<ArrayList<PushDetailEntity>> {
	
	private LayoutInflater inflater;
	
	private ArrayList<PushDetailEntity> items;
	
	
	
	public PropertyPushAdapter(Context context){
		this.inflater = LayoutInflater.from(context);
		items = new ArrayList<PushDetailEntity>();
	}
	
	@Override
	public int getCount() {
		return ListUtils.getSize(items);
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}
	
	/**
	 * Sets isread to 1, which getView turns into a hidden flag. index must be a valid position in
	 * items, or ArrayList.get throws IndexOutOfBoundsException.
	 */
	public void setPushReaded(int index){
		if(items != null){
			items.get(index).isread = 1;
			notifyDataSetInvalidated();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Rows are inflated once and reused; the holder is stored in the view's tag so recycled
		// rows skip the view lookups.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.property_push_item, parent,false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		PushDetailEntity pushitem = (PushDetailEntity) getItem(position);
		String title = pushitem.title;
		String time = pushitem.posttime;
		int type = pushitem.fromtype;
		
		if(pushitem.isread == 1)
			holder.flagImg.setVisibility(View.GONE);
		else
			holder.flagImg.setVisibility(View.VISIBLE);
		
		// fromtype values 2, 4, 5, 7 and 8 each select a drawable; any other value sets no image
		// in this switch.
		switch(type){
			case 2:
				holder.actionImg.setImageResource(R.drawable.msg_pmc_complaint);
				break;
			case 5:
				holder.actionImg.setImageResource(R.drawable.msg_pmc_info);
				break;
			case 7:
				holder.actionImg.setImageResource(R.drawable.msg_pmc_payment);
				break;
			case 8:
				holder.actionImg.setImageResource(R.drawable.msg_sys);
				break;
			case 4:
				holder.actionImg.setImageResource(R.drawable.icon_for_notice_fee);
				break;
		}
		holder.titleTxt.setText(StringUtils.getNoEmpty(title)) ;
		holder.timeTxt.setText(StringUtils.getNoEmpty(time));
		
		return convertView;
	}

	@Override
	public void notifyDataChanged(ArrayList<PushDetailEntity> t, boolean isClearList) {
		// With isClearList false the new page is appended: 10 existing items plus a page of 10
		// gives 20 rows. With true, the old rows are dropped first.
		if(isClearList) items.clear();
		items.addAll(t);
		notifyDataSetChanged();
	}

	@Override
	public ArrayList<PushDetailEntity> getData() {
		return items;
	}
	


	static class ViewHolder{
		@Bind(R.id.property_push_title_txt)
		TextView titleTxt;
		
		@Bind(R.id.property_push_item_type_image)
		ImageView actionImg;
		
		@Bind(R.id.property_push_item_time_txt)
		TextView timeTxt;
		
		@Bind(R.id.property_push_item_new_flag_img)
		ImageView flagImg;
		
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
		
	}

}
