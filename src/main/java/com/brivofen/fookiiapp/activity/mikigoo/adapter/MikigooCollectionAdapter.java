/*
 * Backs a list of favourited goods with a checkbox on each row, tracking ticked rows in a map
 * keyed by list position plus a running count. A click on a row's box updates the map and the
 * count, then reports to the hosting activity through setDeleteButtonState and through
 * setButtonSate with one of three state codes (all, some or none ticked). deleteGoods later turns
 * the ticked positions into a comma-joined string of fav_Id values. Because states are keyed by
 * list index, initState and addData give each index of the goods list its own entry.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooCollectionActivity;
import com.brivofen.fookiiapp.entity.GoodsEntity;
import com.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MikigooCollectionAdapter extends BaseAdapter {

	private MikigooCollectionActivity activity;
	private ArrayList<GoodsEntity> goodsList;
	private LayoutInflater inflater; // 得到一个LayoutInfalter对象用来导入布局
	/**
	 * State codes passed to the activity's setButtonSate: every row ticked, some rows ticked, no
	 * row ticked.
	 */
	private static final int STATE_ALL = 0x001;
	private static final int STATE_PARTIAL = 0x002;
	private static final int STATE_NONE = 0x003;
	private HashMap<Integer, Boolean> checkStates;
	private int checkedCount = 0; // 已经点击选中的数量

	public MikigooCollectionAdapter(MikigooCollectionActivity activity, ArrayList<GoodsEntity> list) {
		this.activity = activity;
		this.goodsList = list;
		initState();
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Zeroes the count, marks every current index unticked, then tells the activity nothing is
	 * selected; the map is reused, so keys at or above the current list size keep their old
	 * values.
	 */
	public void initState() {
		checkedCount = 0;
		if (checkStates == null) {
			checkStates = new HashMap<Integer, Boolean>();
		}
		for (int i = 0; i < goodsList.size(); i++) {
			checkStates.put(i, false);
		}
		activity.setButtonSate(STATE_NONE);
	}

	/**
	 * Marks every row ticked and sets the count to the list size; it neither redraws the list nor
	 * notifies the activity.
	 */
	public void checkAll() {
		for (int i = 0; i < goodsList.size(); i++) {
			checkStates.put(i, true);
		}
		checkedCount = goodsList.size();
	}

	@Override
	public int getCount() {
		return goodsList.size();
	}

	@Override
	public Object getItem(int position) {
		return goodsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CollectionViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new CollectionViewHolder();
			convertView = inflater.inflate(R.layout.ecom_collection_item, null);
			viewHolder.titleText = (TextView) convertView.findViewById(R.id.ecom_collection_item_title);
			viewHolder.priceText = (TextView) convertView.findViewById(R.id.ecom_collection_price_item_text);
			viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.ecom_collection_item_check);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.ecom_collection_item_img);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CollectionViewHolder) convertView.getTag();
		}

		// A new listener is bound on each call because a recycled row can now show another
		// position; the checkbox is then set from checkStates rather than kept from the row's
		// previous use.
		viewHolder.checkBox.setOnClickListener(new CollectionCheckListener(position, viewHolder.checkBox));
		if (checkStates.get(position) != null && checkStates.get(position)) {
			viewHolder.checkBox.setChecked(true);
		} else {
			viewHolder.checkBox.setChecked(false);
		}

		GoodsEntity entity = (GoodsEntity) getItem(position);
		viewHolder.titleText.setText(entity.pname);
		viewHolder.priceText.setText(entity.price == null ? "" : "\u00a5" + entity.price);
		String img = entity.img;
		ImageLoader.getImageLoader().showNetImage(img, viewHolder.imageView, R.drawable.property_logo);
		return convertView;
	}

	private class CollectionViewHolder {
		private TextView titleText;
		private TextView priceText;
		private CheckBox checkBox;
		private ImageView imageView;
	}

	/**
	 * 将商品和商品状态加入data中
	 */
	public void addData(ArrayList<GoodsEntity> data) {
		// New goods get keys that continue after the existing ones: 10 items plus 3 new gives keys
		// 10, 11 and 12, all unticked; the activity is told the state is none whatever the older
		// rows hold.
		int count = goodsList.size();
		for (int i = 0; i < data.size(); i++) {
			checkStates.put(count + i, false);
		}
		goodsList.addAll(data);
		activity.setButtonSate(STATE_NONE);
	}

	/**
	 * 获取选中的产品Id
	 */
	public String deleteGoods() {
		// Joins the fav_Id of every ticked position with commas in map iteration order, so ids 5
		// and 9 give "5,9"; the trailing comma is cut off, and with nothing ticked the result is
		// an empty string.
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<Integer, Boolean> entry : checkStates.entrySet()) {
			if (entry.getValue()) {
				sb.append(goodsList.get(entry.getKey()).fav_Id);
				sb.append(",");
			}
		}
		String res = sb.toString();
		if (res.endsWith(",")) {
			res = sb.substring(0, res.length() - 1);
		}
		return res;
	}

	class CollectionCheckListener implements View.OnClickListener {
		int position;
		CheckBox checkBox;

		public CollectionCheckListener(int pos, CheckBox checkBox) {
			this.checkBox = checkBox;
			this.position = pos;
		}

		@Override
		public void onClick(View view) {
			if (checkBox.isChecked()) {
				checkStates.put(position, true);
				checkBox.setChecked(false);
				checkedCount++;
			} else {
				checkStates.put(position, false);
				checkBox.setChecked(true);
				checkedCount--;
			}
			activity.setDeleteButtonState(checkStates);
			// The count against the list size picks the state code: 5 of 5 ticked gives all, 3 of
			// 5 gives partial, 0 gives none.
			if (checkedCount == goodsList.size()) { // 全中的情况
				activity.setButtonSate(MikigooCollectionAdapter.STATE_ALL);
			} else if (checkedCount != 0) {
				activity.setButtonSate(MikigooCollectionAdapter.STATE_PARTIAL);
			} else {
				activity.setButtonSate(MikigooCollectionAdapter.STATE_NONE);
			}
			notifyDataSetChanged();
		}

	}
}
