/*
 * Shows an order's goods grouped by package in an expandable list. Each group is a package-name
 * key of a LinkedHashMap, and its children are that key's GoodsEntity list. The constructor copies
 * the keys into packNames in map order, and every group position is turned into a key through
 * packNames before the map lookup. Group rows may show a confirm-receipt button and child rows a
 * review button, each decided from the order status string and the entity's fields.
 * ActionClickListener then either forwards the entity to MikigooOrderDetailActivity or shows a
 * confirmation dialog.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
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
import com.view.PubAlert;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class MikigooOrderPackageAdapter extends BaseExpandableListAdapter {
	
	Activity activity;
	LinkedHashMap<String, ArrayList<GoodsEntity>> packageGoods;
	/**
	 * Group position i maps to the i-th key of packageGoods. The list is filled only by
	 * buildPackNames in the constructor, so it reflects the keys present at construction.
	 */
	ArrayList<String> packNames; //父级（包裹数组）
	private String orderStatus;
	/**
	 * Formats subtotals with exactly two decimals; for example, 37.5 becomes 37.50.
	 */
	private DecimalFormat priceFormat;
	

	public MikigooOrderPackageAdapter(Activity activity,
			LinkedHashMap<String, ArrayList<GoodsEntity>> packageGoods, String orderStatus) {
		super();
		this.activity = activity;
		this.packageGoods = packageGoods;
		this.orderStatus = orderStatus;
		
		priceFormat = new DecimalFormat("0.00");
		
		buildPackNames();
	}

	private void buildPackNames() {
		packNames = new ArrayList<String>();
		// A null map leaves packNames empty, which gives zero groups.
		if (packageGoods != null) {
			for (Map.Entry<String, ArrayList<GoodsEntity>> entry : packageGoods.entrySet()) {
				String packName = entry.getKey();
				packNames.add(packName);
			}
		}
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		String packName = packNames.get(groupPosition);
		return packageGoods.get(packName).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		String packName = packNames.get(groupPosition);
		ArrayList<GoodsEntity> goods = packageGoods.get(packName);
		// Each key must map to a non-null list, since size is called on it.
		return goods.size();
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.see_order_item_child, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		GoodsEntity goods = (GoodsEntity) getChild(groupPosition, childPosition);
		// Review is offered when the order status is "4" or the package status is "3", and
		// is_evaluate is "0". For example, order "1" with package "3" and flag "0" shows the
		// button; all three strings must be non-null.
		boolean isAppraise = (orderStatus.equals("4") || goods.packStatus.equals("3")) 
				&& goods.is_evaluate.equals("0") ? true : false; //商品待评价
		
		if (isAppraise) {
			holder.button.setText("评价");
			holder.button.setVisibility(View.VISIBLE);
		} else {
			holder.button.setVisibility(View.GONE);
		}
		
		holder.goodsAttr.setText(goods.goodsAttr);
		holder.goodsName.setText(goods.product_name);
		holder.goodsState.setVisibility(View.GONE);
		holder.goodsState.setText(goods.status_desc);
		
		String goodsPriceStr = goods.product_price; //单价
		String goodsCountStr = goods.product_number; //数量
		
		holder.goodsCount.setText("共" + goodsCountStr + "件商品");
		
		Double goodsPriceDouble = 0.00;
		// Both strings must be non-null and either empty or parseable by Double.valueOf. For
		// example, price "12.5" and count "3" give 37.5, shown as ¥37.50.
		if (!goodsPriceStr.equals("") && !goodsCountStr.equals("")) {
			goodsPriceDouble = Double.valueOf(goodsPriceStr) * Double.valueOf(goodsCountStr); //小计
		}
		// A product of 0.0, which includes the case where either string is empty, skips setText
		// and leaves the view's existing text.
		if (goodsPriceDouble != 0.0) {
			holder.goodsPrice.setText("单价：¥" + priceFormat.format(goodsPriceDouble));
		}
		
		String imgUrl = goods.imageUrl;
		ImageLoader.getImageLoader().showNetImage(imgUrl, holder.goodsImg);

		if (holder.button.getText().toString().equals("评价")) { //待评价
			holder.button.setOnClickListener(new ActionClickListener("评价", goods));
		}
		
		return convertView;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return packNames.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return packNames.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.order_detail_expand_parent_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The first child's packStatus stands for the whole package, so each package list needs at
		// least one entity or get(0) throws.
		GoodsEntity goods = (GoodsEntity) getChild(groupPosition, 0);
		//待确认收货
		if (goods.packStatus.equals("2") && orderStatus.equals("1")) {
			// Confirm receipt is offered only for package status "2" together with order status
			// "1".
			holder.button.setText("确认收货");
			holder.button.setVisibility(View.VISIBLE);
		} else {
			holder.button.setVisibility(View.GONE);
		}
		
		Object groupObj = getGroup(groupPosition);
		String pname = groupObj.toString();
		
		holder.packName.setText(pname == null ? "" : pname);
		if (holder.button.getText().toString().equals("确认收货")) {
			holder.button.setOnClickListener(new ActionClickListener("确认收货", goods));
		}
		
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
	
	protected static class ViewHolder {
		@Bind(R.id.goods_attr) TextView goodsAttr;
		@Bind(R.id.button) Button button;
		@Bind(R.id.goods_img) ImageView goodsImg;//商品图
		@Bind(R.id.goods_state) TextView goodsState;//商品状态
		@Bind(R.id.goods_name) TextView goodsName;//商品名称
		@Bind(R.id.goods_price) TextView goodsPrice;//商品价格
		@Bind(R.id.goods_account) TextView goodsCount;//商品数量
		@Bind(R.id.order_detail_expand_parent_text) TextView packName;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}
	
	
	class ActionClickListener implements View.OnClickListener {
		private Dialog confirmDialog;
		private GoodsEntity goods;
		private String action;

		public ActionClickListener(String action, GoodsEntity goods) {
			super();
			this.goods = goods;
			this.action = action;
		}

		@Override
		public void onClick(View v) {
			if (CommonHelper.isFastDoubleClick()) {
				return;
			}
			
			// A review click does nothing unless the host activity is MikigooOrderDetailActivity.
			if (action.equals("评价") && (activity instanceof MikigooOrderDetailActivity)) {
				((MikigooOrderDetailActivity) activity).toAppraise(goods);
			}
			
			if (action.equals("确认收货")) {
				// The dialog is kept in confirmDialog so the listener passed in can dismiss it;
				// that listener does nothing else.
				confirmDialog = PubAlert.showExitAlert(activity, "提醒", "是否确认收货？", "确定", "取消", new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if (confirmDialog != null)
							confirmDialog.dismiss();
					}
				});
			}
		}
		
	}

}
