/*
 * Shows an order's goods as a list, one row per GoodsEntity, with name, unit price, count,
 * optional spec, a network image and a review button. getView recycles rows through a ViewHolder
 * kept in the view's tag and fills it from the entity at that position. The button is shown when
 * the order status and the entity's review flag allow it. A click on it passes the entity to
 * MikigooOrderDetailActivity.toAppraise, but only when the adapter's host is that activity.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooOrderDetailActivity;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.GoodsEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class MikigooOrderDetailAdapter extends BaseAdapter {
	
	private ArrayList<GoodsEntity> goods;
	/**
	 * Order status code compared with "3" and "4" in getView; it must be non-null, because equals
	 * is called on it.
	 */
	private String orderStatus;
	
	private Activity activity;
	
	public MikigooOrderDetailAdapter(Activity activity, ArrayList<GoodsEntity> goods, String orderStatus) {
		super();
		this.goods = goods;
		this.activity = activity;
		this.orderStatus = orderStatus;
	}
	@Override
	public int getCount() {
		return ListUtils.getSize(goods);
	}
	
	@Override
	public Object getItem(int position) {
		return goods.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		
		// A new row is inflated into parent without being attached and stores its holder in its
		// tag. A recycled row reuses the holder from its tag, so every field below is rewritten on
		// each call.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.see_order_item_child, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		GoodsEntity goods = (GoodsEntity) getItem(position);
		holder.goodsName.setText(goods.product_name);
		holder.goodsState.setVisibility(View.GONE);
		holder.goodsState.setText(goods.status_desc == null ? "" : goods.status_desc);
		
		String goodsPriceStr = goods.product_price; //单价
		String goodsCountStr = goods.product_number;//数量
		String goodsSpecStr = goods.spec_info;		//规格
		
		// For product_number "2" this shows 共2件商品 followed by two tabs. The price below is shown
		// as the raw product_price string after ￥.
		holder.goodsCount.setText("共" + goodsCountStr + "件商品" + "\t\t");
		holder.goodsPrice.setText("单价：￥" + goodsPriceStr);
		if (StringUtils.isEmpty(goodsSpecStr)) {
			holder.goodsSpec.setVisibility(View.GONE);
		} else {
			holder.goodsSpec.setVisibility(View.VISIBLE);
			holder.goodsSpec.setText(goodsSpecStr);
		}
		
		String imgUrl = goods.product_img;
		ImageLoader.getImageLoader().showNetImage(activity, imgUrl, holder.goodsImg, R.drawable.property_logo);
		
		//待评价
		LogUtils.e("跟踪测试评价按钮消失" + orderStatus + ">>>>>" + goods.is_evaluate + "适配器");
		// The button shows only for status "3" or "4" with is_evaluate "0". For example, status
		// "3" with "0" shows it, while status "1" hides it whatever the flag; is_evaluate must be
		// non-null.
		boolean isShow = (orderStatus.equals("3") || orderStatus.equals("4")) && goods.is_evaluate.equals("0") ? true : false; //订单状态为3或4,且商品待评价
		if (isShow) {
			holder.goodsBtn.setText("评价");
			holder.goodsBtn.setVisibility(View.VISIBLE);
		}else {
			holder.goodsBtn.setVisibility(View.GONE);
		}
		
		// The check reads the button's current text, so a listener bound to this row's entity is
		// attached whenever the button says 评价.
		if (holder.goodsBtn.getText().toString().equals("评价")) {
			holder.goodsBtn.setOnClickListener(new AppraiseClickListener(goods, "评价"));
		}
		
		return convertView;
	}
	
	protected static class ViewHolder {
		@Bind(R.id.goods_img) ImageView goodsImg;//商品图
		@Bind(R.id.goods_state) TextView goodsState;//商品状态
		@Bind(R.id.goods_name) TextView goodsName;//商品名称
		@Bind(R.id.goods_price) TextView goodsPrice;//商品价格
		@Bind(R.id.goods_account) TextView goodsCount;//商品数量
		@Bind(R.id.goods_attr) TextView goodsSpec;//规格
		@Bind(R.id.appraisebutton) Button goodsBtn;//评价
		
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
		
	}
	
	class AppraiseClickListener implements View.OnClickListener {
		private GoodsEntity goods;
		private String action;

		public AppraiseClickListener(GoodsEntity goods, String action) {
			super();
			this.goods = goods;
			this.action = action;
		}

		@Override
		public void onClick(View v) {
			// Clicks that CommonHelper reports as coming too quickly after the previous one are
			// dropped.
			if (CommonHelper.isFastDoubleClick()) {
				return;
			}
			
			if (action.equals("评价") && (activity instanceof MikigooOrderDetailActivity)) {
				((MikigooOrderDetailActivity) activity).toAppraise(goods);
			}
		}
		
	}

}
