/*
 * Shows a list of ConvenientEntity records, one row per entry, with a service name and an update
 * time. getView inflates the row layout only when there is no view to recycle and caches its two
 * text views in a holder stored as the view's tag. loadMoreData appends further records to the
 * same list that getCount and getItem read.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.ConvenientEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class ConvenientAdapter extends BaseAdapter{
	private Context context;
	private ArrayList<ConvenientEntity>items;

	
	public ConvenientAdapter(Context context,ArrayList<ConvenientEntity>items) {
		this.context = context;
		this. items = items;
	}
	
	/**
	 * Appends in place to the list given to the constructor, so the caller's list grows too;
	 * nothing here tells the list view that the data changed, so the caller refreshes it.
	 */
	public void loadMoreData(ArrayList<ConvenientEntity> msgEntities) {
		items.addAll(msgEntities);
	}
	
	@Override
	public int getCount() {
		return ListUtils.getSize(items);
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ConvenientViewHolder viewHolder;
        // A null convertView means there is no row to recycle, so the layout is inflated and both
        // lookups are cached; otherwise the holder kept in the tag is reused and findViewById is
        // skipped.
        if (convertView == null) {
        	viewHolder = new ConvenientViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.ziizaa_property_info_list_item, null);
            viewHolder.titleTxt = (TextView)convertView.findViewById(R.id.ziizaa_property_info_title_txt);
            viewHolder.timeTxt = (TextView)convertView.findViewById(R.id.ziizaa_property_info_time);
  
            convertView.setTag(viewHolder);
        } else {
        	viewHolder = (ConvenientViewHolder)convertView.getTag();
        }
        
        ConvenientEntity entity = (ConvenientEntity)getItem(position);
        String titleStr = entity.getService_name();
        String timeStr = entity.getUpdate_time();
        // Both texts are set on every call, so a recycled row never keeps the previous item's
        // values.
        viewHolder.titleTxt.setText(StringUtils.getNoEmpty(titleStr));
        viewHolder.timeTxt.setText(StringUtils.getNoEmpty(timeStr));
        
        return convertView;
	}
	
	private static class ConvenientViewHolder {
		TextView titleTxt;
		TextView timeTxt;
    }

}
