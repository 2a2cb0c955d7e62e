/*
 * Shows orders as property_see_order_item rows with order number, order time, delivery period, a
 * two-colour total price, item count, a coloured status and up to three product thumbnails. The
 * adapter reads the list object the caller passed in, and addData appends to that same object. The
 * caller must refresh the list view after addData for the new rows to show.
 */
package com.brivofen.fookiiapp.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.PropertyOrderEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class PropertyStoreOrderAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList<PropertyOrderEntity> orders;
	public PropertyStoreOrderAdapter(Activity activity,
			ArrayList<PropertyOrderEntity> orders) {
		this.activity = activity;
		this.orders = orders;
	}

	@Override
	public int getCount() {
		return ListUtils.getSize(orders);
	}

	@Override
	public Object getItem(int i) {
		return orders.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.property_see_order_item, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		PropertyOrderEntity orderEntity = (PropertyOrderEntity) getItem(i);
		viewHolder.orderNum.setText("订单号：" + orderEntity.order_sn);
		viewHolder.time.setText("下单时间：" + orderEntity.order_time);
		viewHolder.deliveryTimeTxt.setText("送货时间：" + StringUtils.getNoEmpty(orderEntity.deliver_period));
		viewHolder.totalPrice.setTextColor(Color.RED);
		// The text is the three-character label '总价：', then '￥', then order_amount. The span from
		// 0 to 3 turns only the label black, so the currency sign and amount keep the red set just
		// above. For an order_amount of 25.5 the text is '总价：￥25.5', and '￥25.5' shows in red.
		SpannableStringBuilder priceBuilder = new SpannableStringBuilder("总价："+"￥"+orderEntity.order_amount); 
		ForegroundColorSpan priceSpan = new ForegroundColorSpan(Color.BLACK); 
		priceBuilder.setSpan(priceSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
		viewHolder.totalPrice.setText(priceBuilder);		
		viewHolder.goodsCount.setText("共" + orderEntity.count + "件");
		String statusStr = orderEntity.status_desc;
		// The colour is picked by exact match on the status text: cancelled gives black, awaiting
		// shipment gives red, and completed gives gray. Any other text gets light_blue. equals is
		// called on the literal, so a null status falls through to light_blue without throwing.
		if ("订单取消".equals(statusStr)) {
			viewHolder.orderState.setTextColor(Color.BLACK);
		} else if ("等待发货".equals(statusStr)) {
			viewHolder.orderState.setTextColor(Color.RED);
		} else if ("交易完成".equals(statusStr)) {
			viewHolder.orderState.setTextColor(Color.GRAY);
		} else {
			viewHolder.orderState.setTextColor(activity
					.getResources().getColor(R.color.light_blue));
		}

		viewHolder.orderState.setText(StringUtils.getNoEmpty(statusStr));

		ArrayList<String> imageArr = orderEntity.img_list;
		int imgSize = ListUtils.getSize(imageArr);
		// The three slots are filled in order from img_list, and URLs past the third are ignored.
		// Unused slots become INVISIBLE rather than GONE, so they still take up their space. For
		// example, two URLs show image1 and image2 and hide image3.
		if (imgSize == 0) {
			viewHolder.image1.setVisibility(View.INVISIBLE);
			viewHolder.image2.setVisibility(View.INVISIBLE);
			viewHolder.image3.setVisibility(View.INVISIBLE);
		} else if (imgSize == 1) {
			viewHolder.image1.setVisibility(View.VISIBLE);
			loadImage(imageArr.get(0), viewHolder.image1);
			viewHolder.image2.setVisibility(View.INVISIBLE);
			viewHolder.image3.setVisibility(View.INVISIBLE);
		} else if (imgSize == 2) {
			viewHolder.image1.setVisibility(View.VISIBLE);
			loadImage(imageArr.get(0), viewHolder.image1);
			viewHolder.image2.setVisibility(View.VISIBLE);
			loadImage(imageArr.get(1), viewHolder.image2);
			viewHolder.image3.setVisibility(View.INVISIBLE);
		} else if (imgSize >= 3) {
			viewHolder.image1.setVisibility(View.VISIBLE);
			loadImage(imageArr.get(0), viewHolder.image1);
			viewHolder.image2.setVisibility(View.VISIBLE);
			loadImage(imageArr.get(1), viewHolder.image2);
			viewHolder.image3.setVisibility(View.VISIBLE);
			loadImage(imageArr.get(2), viewHolder.image3);
		}

		return convertView;
	}

	/**
	 * Uses the two-argument showNetImage, so no error drawable is passed.
	 */
	private void loadImage(String remoteUrl, ImageView iv) {
		ImageLoader.getImageLoader()
				.showNetImage(remoteUrl, iv);
	}

	/**
	 * Appends to the list shared with the caller without notifying the adapter.
	 */
	public void addData(ArrayList<PropertyOrderEntity> tempList) {
		orders.addAll(tempList);
	}

	static class ViewHolder {
		@Bind(R.id.property_see_order_num)
		TextView orderNum;
		@Bind(R.id.property_see_order_state)
		TextView orderState;
		@Bind(R.id.property_see_total_price)
		TextView totalPrice;
		@Bind(R.id.property_see_goods_count)
		TextView goodsCount;
		@Bind(R.id.property_see_time)
		TextView time;
		@Bind(R.id.property_see_image1)
		ImageView image1;
		@Bind(R.id.property_see_image2)
		ImageView image2;
		@Bind(R.id.property_see_image3)
		ImageView image3;
		@Bind(R.id.property_store_order_item_delivery_time)
		TextView deliveryTimeTxt;
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
