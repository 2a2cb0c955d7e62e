/*
 * Lists monthly property fees with a checkbox per row and keeps the selection in a map keyed by
 * row position, with every row selected at construction. A checkbox click or setAllCheck changes
 * the map and then calls PropertyFeeMainActivity.showSelectFeePrice with two values: whether any
 * row is unchecked, and the sum of the selected fees. getIds and hasSelectFee read the same map
 * for the caller. The map is sized once from the constructor's list, so its keys match row
 * positions only while that list keeps its length.
 */
package com.brivofen.fookiiapp.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.PropertyFeeMainActivity;
import com.brivofen.fookiiapp.entity.PropertyFeeByMonthEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.NumberUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PropertyFeeMainAdapter extends BaseAdapter {
	LayoutInflater inflater;
	PropertyFeeMainActivity activity;
	private ArrayList<PropertyFeeByMonthEntity> feeList;
	/**
	 * Maps position to checked state with keys 0..size-1; getView unboxes selectMap.get(position),
	 * so every shown position needs a key.
	 */
	private HashMap<Integer, Boolean> selectMap;
	
	public PropertyFeeMainAdapter(PropertyFeeMainActivity activity,ArrayList<PropertyFeeByMonthEntity> feeList) {
		this.activity = activity;
		this.feeList = feeList;
		inflater = LayoutInflater.from(activity);
		initSelectMap();
	}
	
	/**
	 * Puts true for each position, so the screen opens with all fees selected and the full total.
	 */
	@SuppressLint("UseSparseArrays")
	private void initSelectMap(){
		int size = ListUtils.getSize(feeList);
		selectMap = new HashMap<>(size);
		for (int i = 0; i < size; i++) {
			selectMap.put(i, true);
		}
	}

	@Override
	public int getCount() {
		return ListUtils.getSize(feeList);
	}

	@Override
	public Object getItem(int position) {
		return feeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.property_fee_main_item,
					parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView
					.getTag();
		}
		
		PropertyFeeByMonthEntity entity = (PropertyFeeByMonthEntity) getItem(position);
		String month = getItem(position).toString().trim();
		
		holder.monthText.setText(entity.getMonth());
		holder.feeText.setText("￥"+entity.getFee());
		// A fresh listener is set on each bind, so a recycled row reports the position it now
		// shows rather than the one it was inflated for.
		holder.checkBox.setOnClickListener(new CheckBoxClickListener(position, month));
		// setChecked does not fire an OnClickListener, so restoring the stored state here does not
		// toggle the map.
		holder.checkBox.setChecked(selectMap.get(position));
		return convertView;
	}
	
	/**
	 * Adds the fee strings of checked positions through NumberUtil.add, starting from "0.00",
	 * which is also the result when nothing is checked.
	 */
	private String sumSelectedFee(HashMap<Integer, Boolean> selectMap){
		String sum = "0.00";
		for (Map.Entry<Integer, Boolean> map : selectMap.entrySet()) {
			int key = map.getKey();
			if(selectMap.get(key)){
				sum = NumberUtil.add(sum, feeList.get(key).getFee());
			}
		}
		return sum;
	}
	
	/**
	 * Joins the ids of checked entries with commas and drops the trailing comma. For example,
	 * checked entries with ids "a" and "b" give "a,b", and no checked entry gives "". The order
	 * follows the HashMap's iteration.
	 */
	public String getIds(){
		Iterator<Map.Entry<Integer, Boolean>> iterator = selectMap.entrySet().iterator();
		StringBuilder ids = new StringBuilder();
		while (iterator.hasNext()) {
			int flag = iterator.next().getKey();
			if(selectMap.get(flag)){
				ids.append(feeList.get(flag).getIds()).append(",");
			}
		}
		return ids.length() == 0 ? "" : ids.deleteCharAt(ids.length() - 1).toString();
	}
	
	/**
	 * With rows present, selecting all reports false for "any unchecked" and clearing all reports
	 * true. notifyDataSetInvalidated then redraws every checkbox from the map.
	 */
	public void setAllCheck(boolean b){
		int count = getCount();
		for (int i = 0; i < count; i++) {
			selectMap.put(i, b);
		}
		activity.showSelectFeePrice(selectMap.containsValue(false),sumSelectedFee(selectMap));
		notifyDataSetInvalidated();
	}
	
	/**
	 * Returns the live map, so changes made by the caller change what the adapter shows and sums.
	 */
	public HashMap<Integer, Boolean> getSelectMap() {
		return selectMap;
	}

	/**
	 * True when at least one row is checked; false for an empty list.
	 */
	public boolean hasSelectFee(){
		return selectMap.containsValue(true);
	}
	
	/**
	 * Holds the position captured at bind time.
	 */
	class CheckBoxClickListener implements View.OnClickListener{
		int position;
		public CheckBoxClickListener(int position,String month) {
			this.position = position;
		}
		
		@Override
		public void onClick(View v) {
			// The map is flipped rather than read from the checkbox; the CheckBox has already
			// toggled itself on click, so both change together.
			boolean isCheck = selectMap.get(position);
			selectMap.put(position, !isCheck);
			activity.showSelectFeePrice(selectMap.containsValue(false),sumSelectedFee(selectMap));
		}
		
	}
	
	static class ViewHolder {

		@Bind(R.id.property_fee_main_item_month)
		TextView monthText;
		@Bind(R.id.property_fee_main_item_count)
		TextView feeText;
		@Bind(R.id.property_fee_main_item_checkbox)
		CheckBox checkBox;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}

}
