/*
 * Lists the goods of one order, showing image, name, quantity and price per row, plus a return
 * marker for goods in state 2. The constructor keeps a reference to the caller's list, so changes
 * to that list appear once the adapter is notified.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.property_store.PropertyOrderDetailActivity;
import com.brivofen.fookiiapp.entity.GoodsEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class PropertyOrderDetailAdapter extends BaseAdapter {
	private ArrayList<GoodsEntity> goodsList;
	private PropertyOrderDetailActivity activity;

	/**
	 * The list is stored by reference; getCount and getItem read it directly.
	 */
	public PropertyOrderDetailAdapter(PropertyOrderDetailActivity activity, ArrayList<GoodsEntity> list) {
		this.goodsList = list;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return ListUtils.getSize(goodsList);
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
		ViewHolder holder = null;
		if (convertView == null) {
			// Inflates with a null parent, so layout parameters on the item's root in XML are not
			// applied.
			convertView = LayoutInflater.from(activity).inflate(R.layout.property_see_order_item_child, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 绑定数据

		GoodsEntity goods = (GoodsEntity) getItem(position);

		String goodsName = goods.pname;
		String goodsPrice = goods.price;
		String goodsNum = goods.number;

		holder.goodsNameTxt.setText(StringUtils.getNoEmpty(goodsName));
		holder.goodsNumTxt.setText(StringUtils.getNoEmpty(goodsNum));
		holder.goodsPriceTxt.setText("￥" + StringUtils.getNoEmpty(goodsPrice));

		String url = goods.img;
		ImageLoader.getImageLoader().showNetImage(url, holder.goodsImg);

		String status = goods.goods_state;
		// The state string is parsed only when it is non-empty. Exactly 2 shows the return image
		// and anything else hides it, which also resets a recycled row.
		if (!StringUtils.isEmpty(status) && Integer.parseInt(status) == 2) {
			holder.returnGoodsImg.setVisibility(View.VISIBLE);
		} else {
			holder.returnGoodsImg.setVisibility(View.GONE);
		}

		return convertView;
	}

	static class ViewHolder {
		// 商品图片
		@Bind(R.id.property_see_order_item_child_goods_img)
		ImageView goodsImg;
		// 商品名称
		@Bind(R.id.property_see_order_item_child_goods_name)
		TextView goodsNameTxt;

		// 商品数量
		@Bind(R.id.property_see_order_item_child_goods_account)
		TextView goodsNumTxt;

		// 商品价格
		@Bind(R.id.property_see_order_item_child_goods_price)
		TextView goodsPriceTxt;

		// 退货
		@Bind(R.id.property_order_detail_item_cancel_goods)
		ImageView returnGoodsImg;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
