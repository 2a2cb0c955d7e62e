/*
 * Backs a grid of store goods, each with a quantity stepper, and reports the current selection to
 * a TotalPriceListener. updateGoods replaces the list and resets the selection. getView fills each
 * cell from a PropertyGoodsEntity and gives in-stock cells a GoodsCountClickListener on minus and
 * add. A click changes the item's count within its stock and, for timed items, its purchase limit.
 * updateSelection then writes the count back, keeps selectedGoods keyed by position and hands all
 * selected entities to the listener. The listener should be set through setShow before any count
 * changes, because updateSelection calls it directly.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.api.PropertyStoreApi;
import com.brivofen.fookiiapp.entity.PropertyGoodsEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;
import com.view.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PropertyMainGridAdapter extends BaseAdapter {

	private Context context;

	/**
	 * Scratch count shared by all click listeners. Each onClick reloads it from the entity first,
	 * so no value carries over between clicks.
	 */
	private int currentCount = 0;
	private ArrayList<PropertyGoodsEntity> goodsList;
	/** 已选购的商品 */
	private HashMap<Integer, PropertyGoodsEntity> selectedGoods = new HashMap<Integer, PropertyGoodsEntity>();

	/**
	 * Receives the selected goods after each count change; stays null until setShow is called.
	 */
	private TotalPriceListener showListener;

	public PropertyMainGridAdapter(Context context) {
		this.context = context;
		goodsList = new ArrayList<PropertyGoodsEntity>();
	}

	/**
	 * goodsList is replaced here and selectedGoods is emptied, since its position keys refer to the old list.
	 */
	public void updateGoods(ArrayList<PropertyGoodsEntity> goodsListss) {
		goodsList.clear();
		goodsList.addAll(goodsListss);
		selectedGoods.clear();
		// Reports an empty selection, so the listener's total resets together with the cleared
		// map.
		if (showListener != null) {
			showListener.showTotalPrice(new ArrayList<PropertyGoodsEntity>());
		}
		notifyDataSetChanged();
	}

	public interface TotalPriceListener {
		public void showTotalPrice(ArrayList<PropertyGoodsEntity> goods);
	}

	public PropertyMainGridAdapter.TotalPriceListener getShow() {
		return showListener;
	}

	/**
	 * Stores the listener and reports an empty list straight away, so it starts from a zero
	 * selection.
	 */
	public void setShow(PropertyMainGridAdapter.TotalPriceListener show) {
		this.showListener = show;
		// 初始化数据
		showListener.showTotalPrice(new ArrayList<PropertyGoodsEntity>());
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

		// Uses the position as the id, the same key that selectedGoods uses.
		return position;
	}

	/**
	 * Takes the count already stored on goods and writes it into the cell's count text when a view
	 * is given. It then runs updateSelection so the map and the listener reflect that count. With
	 * a null convertView, only the selection is updated.
	 */
	public void validateGoods(PropertyGoodsEntity goods, final int position, View convertView) {
		int goodsCount = goods.getCount();
		if (convertView != null) {
			TextView goodsNum = (TextView) convertView.findViewById(R.id.property_store_grid_good_num);
			goodsNum.setText(goodsCount + "");

		}
		updateSelection(goods, goodsCount, position);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled view carries its ViewHolder as its tag, so view lookups happen only when a
		// cell is first inflated.
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.property_store_main_gridview_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 绑定数据
		PropertyGoodsEntity goods = (PropertyGoodsEntity) getItem(position);
		String imgUrl = goods.getImg();
		String goodsName = goods.getPname();
		double xianshiFlag = PropertyStoreApi.str2Long(goods.getXianshi_flag());// 是否限时购
		int goodsCanbuy = PropertyStoreApi.str2Int(goods.getGoods_can_buy());// 商品限购数量
		int storage = PropertyStoreApi.str2Int(goods.getStorage());// 库存

		String discountPrice = "";
		// With no stock, the stepper is hidden and the out-of-stock text is shown. Only in-stock
		// cells get new listeners, each capturing this position, the cell's count TextView and the
		// stock as a string.
		if (storage <= 0) {
			holder.numLayout.setVisibility(View.GONE);
			holder.goodsStock.setVisibility(View.VISIBLE);
			holder.goodsStock.setText("库存不足");
		} else {
			holder.numLayout.setVisibility(View.VISIBLE);
			holder.goodsStock.setVisibility(View.GONE);
			holder.minusBtn.setOnClickListener(new GoodsCountClickListener("minus", position, holder.goodsNum, storage + "", holder.limitNumText));
			holder.addBtn.setOnClickListener(new GoodsCountClickListener("add", position, holder.goodsNum, storage + "", holder.limitNumText));
		}

		// The count comes from the entity, not the view, so a recycled cell shows this item's own
		// count.
		holder.goodsNum.setText(goods.getCount() + "");

		holder.goodsName.setText(Html.fromHtml(StringUtils.getNoEmpty(goodsName)));

		ImageLoader.getImageLoader().showNetImage(imgUrl, holder.goodsImg);
		// Timed items (flag 1 or more) show either the limit panel, or the sold-out panel with
		// both buttons disabled when the remaining limit is 0. In both cases the original price is
		// struck through and the timed discount is shown as the price.
		if (xianshiFlag >= 1) {// 限时购商品
			if (goodsCanbuy == 0) {// 已抢完
				holder.canNoShopLayout.setVisibility(View.VISIBLE);
				holder.canShopLayout.setVisibility(View.GONE);
				convertView.setBackgroundResource(R.drawable.light_grey_background);
				holder.addBtn.setEnabled(false);
				holder.minusBtn.setEnabled(false);
			} else {
				holder.limitNumText.setText(goodsCanbuy + "");
				holder.canShopLayout.setVisibility(View.VISIBLE);
				holder.canNoShopLayout.setVisibility(View.GONE);
				convertView.setBackgroundResource(R.drawable.grid_item_bg);
				holder.addBtn.setEnabled(true);
				holder.minusBtn.setEnabled(true);
			}
			String originalPrice = goods.getPrice();// 原价
			discountPrice = goods.getXianshi_discount();// 折扣价
			holder.goodsPrice.setText("￥" + originalPrice);
			// setFlags replaces all of the paint's flags rather than adding this one.
			holder.goodsPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			holder.goodsPrice.setVisibility(View.VISIBLE);
		} else {
			// A non-zero discount_price is shown with the original price struck through; otherwise
			// the plain price is shown alone. Non-timed cells also reset the background, the
			// buttons and both panels, because a recycled cell may still carry a timed item's
			// state.
			if (PropertyStoreApi.str2Long(goods.getDiscount_price()) != 0) {
				String originalPrice = goods.getPrice();// 原价
				discountPrice = goods.getDiscount_price();// 折扣价
				holder.goodsPrice.setText("￥" + originalPrice);
				holder.goodsPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				holder.goodsPrice.setVisibility(View.VISIBLE);
			} else {
				discountPrice = goods.getPrice();
				holder.goodsPrice.setVisibility(View.GONE);
			}
			convertView.setBackgroundResource(R.drawable.grid_item_bg);
			holder.addBtn.setEnabled(true);
			holder.minusBtn.setEnabled(true);
			holder.canShopLayout.setVisibility(View.GONE);
			holder.canNoShopLayout.setVisibility(View.GONE);
		}

		holder.goodsDisscountPrice.setText("￥" + discountPrice);

		return convertView;
	}

	/**
	 * Writes count to both the passed entity and the list entry at position. It then adds or
	 * removes that position in selectedGoods: count 2 at position 5 stores key 5, and a later
	 * count 0 removes it. The listener gets a fresh list of all selected entities, in HashMap
	 * iteration order rather than grid order.
	 */
	private void updateSelection(PropertyGoodsEntity goods, int count, int position) {
		goods.setCount(count);
		goodsList.get(position).setCount(count);
		if (count > 0) {
			selectedGoods.put(position, goods);
		} else if (selectedGoods.containsKey(position)) {
			selectedGoods.remove(position);
		}
		// 控制里面的元素只保留已选择的goods实体类
		ArrayList<PropertyGoodsEntity> otherGoods = new ArrayList<PropertyGoodsEntity>();
		for (Map.Entry<Integer, PropertyGoodsEntity> entity : selectedGoods.entrySet()) {
			otherGoods.add(entity.getValue());
		}
		showListener.showTotalPrice(otherGoods);
	}

	/**
	 * Holds the step direction and the cell it was made for. The stock arrives as a string and is
	 * parsed on every click.
	 */
	private class GoodsCountClickListener implements View.OnClickListener {

		private String action; // minus减,add加
		private int position;
		private TextView countText;
		private String storage;

		public GoodsCountClickListener(String key1, int key2, TextView count, String storage, TextView text) {
			this.action = key1;
			this.position = key2;
			this.countText = count;
			this.storage = storage;

		}

		@Override
		public void onClick(View v) {
			// The count is read from the list at click time rather than captured, so repeated
			// clicks build on each other.
			PropertyGoodsEntity goods = goodsList.get(position);
			currentCount = goods.getCount();
			String xianshiFlag = goods.getXianshi_flag();// 是否限时购
			String goodsCanBuy = goods.getGoods_can_buy(); // 商品限购数量

			int storageCnt = Integer.parseInt(storage); // 库存
			// The limit applies only when the flag equals "1". goods_can_buy is parsed as a double
			// and truncated, so "3.0" gives 3.
			int canBuyCnt = xianshiFlag.equals("1") ? Double.valueOf(goodsCanBuy).intValue() : 0; // 限购数

			// Adding needs the count below the limit for timed items and below the stock for all
			// items. For example, with stock 5, limit 2 and count 2, the limit toast appears and
			// the count stays 2.
			if (action.equals("add")) {
				if (xianshiFlag.equals("1")) {// 限时购商品
					if (currentCount < canBuyCnt) {
						if (currentCount < storageCnt) {
							currentCount += 1;
						} else {
							CustomToast.showToast(context, "库存不足!", false);
						}

					} else {
						CustomToast.showToast(context, "您购买的数量已超过限购数量!", false);
					}
				} else {
					if (currentCount < storageCnt) {
						currentCount += 1;
					} else {
						CustomToast.showToast(context, "库存不足!", false);
					}
				}

			} else if (action.equals("minus")) {
				// Minus stops at zero.
				if (currentCount != 0)
					currentCount -= 1;
			}
			// Runs even when the count did not change, so the listener is told on every click.
			updateSelection(goods, currentCount, position);

			countText.setText(currentCount + "");
		}

	}

	/**
	 * Fields are filled by ButterKnife.bind in the constructor, which uses the matching
	 * ViewBinder.
	 */
	static class ViewHolder {
		@Bind(R.id.property_store_grid_goods_img)
		ImageView goodsImg;

		@Bind(R.id.property_store_grid_goods_name)
		TextView goodsName;

		@Bind(R.id.property_store_grid_goods_price)
		TextView goodsPrice;

		@Bind(R.id.property_store_grid_goods_disscount_price)
		TextView goodsDisscountPrice;

		@Bind(R.id.property_store_grid_good_num)
		TextView goodsNum;

		@Bind(R.id.property_store_grid_num_layout)
		LinearLayout numLayout;
		@Bind(R.id.property_store_grid_stocknum)
		TextView goodsStock;

		@Bind(R.id.property_store_grid_minus_num)
		Button minusBtn;

		@Bind(R.id.property_store_grid_add_num)
		Button addBtn;

		@Bind(R.id.prorerty_main_gridview_can_shop_layout)
		LinearLayout canShopLayout;

		@Bind(R.id.prorerty_main_gridview_used_layout)
		LinearLayout canNoShopLayout;

		@Bind(R.id.property_main_gridview_can_shop_num_text)
		TextView limitNumText;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
