/*
 * Lists paid property fees grouped by year. Each row shows the year with a "年" suffix and a nested
 * LinearLayout that holds one child view per payment of that year. Rows are recycled through a
 * YearViewHolder tag, and fillChildItems rebuilds the nested children on every bind. Clicking a
 * payment joins the row_id values of its fee list into a comma-separated string and starts
 * PropertyFeeDetailActivity with it under the "feeIds" extra.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.PropertyFeeDetailActivity;
import com.brivofen.fookiiapp.entity.PropertyFeeEntity;
import com.brivofen.fookiiapp.entity.PropertyPaidDetailEntity;
import com.brivofen.fookiiapp.entity.PropertyPaidYearEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PropertyPaidYearAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<PropertyPaidYearEntity> yearList;
	/**
	 * Created once from the construction context and used for both the year rows and their child
	 * payment rows.
	 */
	LayoutInflater inflater;

	public PropertyPaidYearAdapter(Context context, ArrayList<PropertyPaidYearEntity> yearList) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.yearList = yearList;
	}

	@Override
	public int getCount() {
		return ListUtils.getSize(yearList);
	}

	@Override
	public Object getItem(int position) {
		return yearList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		YearViewHolder holder = null;
		if (convertView == null) {
			holder = new YearViewHolder();
			convertView = inflater.inflate(R.layout.property_fee_record_item, null);
			holder.yearTxt = (TextView) convertView.findViewById(R.id.property_fee_record_item_year_txt);
			holder.childLayout = (LinearLayout) convertView.findViewById(R.id.property_fee_record_item_child_layout);
			convertView.setTag(holder);
		} else {
			holder = (YearViewHolder) convertView.getTag();
		}

		PropertyPaidYearEntity yearEntity = (PropertyPaidYearEntity) getItem(position);
		String year = yearEntity.year;
		holder.yearTxt.setText(year + "年");
		holder.yearTxt.setVisibility(View.VISIBLE);
		// The nested children are rebuilt on every bind because a recycled row still carries the
		// previous year's payments.
		fillChildItems(holder.childLayout, yearEntity.data);
		return convertView;
	}
	/**
	 * 判断年是不是当前年
	 */
	private boolean isCurrentYear(String year){
		// Takes the current year from Time.setToNow and compares its decimal string with the given
		// text exactly, so padded or otherwise formatted input does not match. Empty or null input
		// returns false.
		Time t = new Time(); 
		t.setToNow();
		int nowYear = t.year;
		return  !StringUtils.isEmpty(year) && TextUtils.equals(String.valueOf(nowYear), year);
	}
	/**
	 * 填充收费记录的子项中
	 */
	private void fillChildItems(LinearLayout childLayout, ArrayList<PropertyPaidDetailEntity> child) {
		// Clearing first is needed because the layout belongs to a possibly recycled row; without
		// it, payments would pile up across binds. A null or empty child list leaves the layout
		// empty.
		childLayout.removeAllViews();
		int size = ListUtils.getSize(child);
		for (int i = 0; i < size; i++) {
			View childView = inflater.inflate(R.layout.property_fee_record_child_item, null);
			TextView childItemTitle = (TextView) childView.findViewById(R.id.property_fee_record_child_title_txt);
			TextView childItemTime = (TextView) childView.findViewById(R.id.property_fee_record_child_time_txt);
			TextView childItemPaid = (TextView) childView.findViewById(R.id.property_fee_record_child_paid_txt);
			PropertyPaidDetailEntity item = child.get(i);
			String title = item.getTitle();
			String time = item.getCollect_time();
			String price = item.getTotal();
			
			// Each child gets its own listener holding its payment entity, so a click opens the
			// details for that payment's fees.
			childView.setOnClickListener(new PropertyFeeClickListener(item));

			childItemTitle.setText(title);
			childItemTime.setText(time);
			// Amounts are shown with two decimals and a "￥" prefix; for example, "12.5" becomes
			// "￥12.50".
			price = formatPrice(price);
			childItemPaid.setText("￥" + price);
			childLayout.addView(childView);
		}
	}

	/**
	 * 格式化金额
	 */
	private String formatPrice(String price) {
		// Null and unparsable text both fall back to "0.00". Otherwise the value is parsed as a
		// double and printed with exactly two decimals, so "7" gives "7.00".
		String strPrice = "0.00";
		if (price == null) {
			return strPrice;
		}
		try {
			double dPrice = Double.parseDouble(price);
			strPrice = new DecimalFormat("0.00").format(dPrice);
		} catch (NumberFormatException e) {
			return strPrice;
		}
		return strPrice;
	}

	/**
	 * 把一类物业费的ids 拼接成一个String
	 * 每项之间用","隔开，
	 */
	private String joinFeeIds(ArrayList<PropertyFeeEntity> list){
		int size = ListUtils.getSize(list);
		// Each id is written with a leading comma, and the first comma is cut off afterwards. For
		// row_id values 3 and 7 the builder holds ",3,7" and the result is "3,7". A null or empty
		// list yields an empty string.
		StringBuilder strHead = new StringBuilder();
		for (int i = 0; i < size; i++) {
			strHead.append(",").append(list.get(i).row_id);
		}
		String strFeeIds = strHead.length() == 0 ? "" : strHead.substring(1); 
		return strFeeIds;
	}
	
	static class YearViewHolder {
		TextView yearTxt;
		LinearLayout childLayout;
	}

	//收费记录item的点击监听器
	class PropertyFeeClickListener implements View.OnClickListener {
		PropertyPaidDetailEntity feeEntity;
		
		public PropertyFeeClickListener(PropertyPaidDetailEntity feeEntity) {
			this.feeEntity = feeEntity;
		}

		@Override
		public void onClick(View v) {
			
			// Ids are joined at click time from the payment's fee list as it is then.
			String strFeeIds = joinFeeIds(feeEntity.getFee_list());
			
			Intent intent = new Intent(context, PropertyFeeDetailActivity.class);
			intent.putExtra("feeIds", strFeeIds);
			context.startActivity(intent);
		}

	}

}
