/*
 * Shows door-opening records, each as the opening time and door name, over a list handed in by the
 * caller. updateListView replaces that list when given a non-empty one. addMoreListData appends a
 * further page. getView recycles rows through a ButterKnife-bound ViewHolder.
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
import com.brivofen.fookiiapp.entity.KeysEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class OpenDoorsRecordAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<KeysEntity> keys;

	public OpenDoorsRecordAdapter(Context context, ArrayList<KeysEntity> keys) {
		this.inflater = LayoutInflater.from(context);
		// The caller's list is kept by reference, not copied, so outside changes to it show up in
		// the adapter.
		this.keys = keys;
	}

	@Override
	public int getCount() {
		return ListUtils.getSize(keys);
	}

	@Override
	public Object getItem(int i) {
		return keys.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	/**
	 * An empty or null argument leaves the rows as they are. Otherwise the list held until now,
	 * which is the caller's own list on the first call, is emptied before the reference is swapped
	 * to newItems.
	 */
	public void updateListView(ArrayList<KeysEntity> newItems){
		if (ListUtils.isEmpty(newItems) == false) {
			keys.clear();
			keys = newItems;
			notifyDataSetChanged();
		}
	}

	/**
	 * Items are appended only when both lists are non-empty, so the first page must come through
	 * updateListView or the constructor. The list is redrawn even when nothing was added.
	 */
	public void addMoreListData(ArrayList<KeysEntity> newItems){
		if (ListUtils.isEmpty(keys) == false && ListUtils.isEmpty(newItems) == false){
			keys.addAll(newItems);
		}
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (view == null) {
			view = inflater.inflate(R.layout.record_for_open_doors_item, viewGroup, false);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		KeysEntity entity = (KeysEntity) getItem(position);
		String opentime = entity.open_time;
		String doorsName = entity.door_name;

		// getNoEmpty is used so a null time or door name never reaches setText directly.
		holder.timeTxt.setText(StringUtils.getNoEmpty(opentime));
		holder.doorsNameTxt.setText(StringUtils.getNoEmpty(doorsName));
		return view;
	}

	protected static class ViewHolder {

		@Bind(R.id.record_for_open_doors_item_time_txt)
		TextView timeTxt;

		@Bind(R.id.record_for_open_doors_item_door_name_txt)
		TextView doorsNameTxt;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}
}
