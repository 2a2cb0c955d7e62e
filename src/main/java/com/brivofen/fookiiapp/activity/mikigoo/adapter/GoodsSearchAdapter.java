/*
 * Backs a list of goods search results: each MikigooGoodsSearchEntity in the list given to the
 * constructor becomes one row with its image, name, price and sales count. Row views are recycled
 * through a holder stored in the view's tag. addData appends more results into that same list, so
 * the caller and the adapter share one collection.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooGoodsSearchEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;

import java.util.ArrayList;

/**
 * 购物搜索适配器
 */
public class GoodsSearchAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<MikigooGoodsSearchEntity> entries;

	public GoodsSearchAdapter(Context context, ArrayList<MikigooGoodsSearchEntity> entries) {
		this.context = context;
		this.entries = entries;
	}

	@Override
	public int getCount() {
		return ListUtils.getSize(entries);
	}

	/**
	 * Appends into the list passed to the constructor, not a copy, so the caller's list grows as
	 * well; call notifyDataSetChanged afterwards for the rows to refresh.
	 */
	public void addData(ArrayList<MikigooGoodsSearchEntity> entries) {
		this.entries.addAll(entries);
	}

	@Override
	public Object getItem(int pos) {
		return entries.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View contentView, ViewGroup parent) {
		// A null contentView means there is no row to recycle, so the layout is inflated and its
		// child views are cached in a holder once; recycled rows skip the findViewById lookups.
		GoodsSearchViewHolder viewHolder = null;
		if (contentView == null) {
			viewHolder = new GoodsSearchViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			contentView = inflater.inflate(R.layout.ecom_search_result_list_item, null);
			viewHolder.image = (ImageView) contentView.findViewById(R.id.search_result_list_item_image);
			viewHolder.goodsName = (TextView) contentView.findViewById(R.id.search_result_item_goods_name);
			viewHolder.price = (TextView) contentView.findViewById(R.id.search_result_item_current_price);
			viewHolder.sellNum = (TextView) contentView.findViewById(R.id.search_result_list_sell_num);
			contentView.setTag(viewHolder);
		} else {
			viewHolder = (GoodsSearchViewHolder) contentView.getTag();
		}
		MikigooGoodsSearchEntity entity = (MikigooGoodsSearchEntity) getItem(pos);
		String goodsImage = entity.img;
		String goodsName = entity.pname;
		String currentPrice = entity.price;
		String sellNum = entity.sell_num;
		// A null field shows as empty text rather than "null"; otherwise price "19.9" shows as
		// "￥19.9" and sell_num "30" as "销售量：30件". Every field is set on each call because a
		// recycled row still holds the previous item's content.
		viewHolder.goodsName.setText(goodsName==null?"":goodsName);
		viewHolder.price.setText(currentPrice==null?"":"￥" + currentPrice);
		viewHolder.sellNum.setText(sellNum==null?"":"销售量：" + sellNum + "件");
		ImageLoader.getImageLoader().showNetImage(context, goodsImage,
				viewHolder.image, R.drawable.property_logo);
		return contentView;
	}

	private class GoodsSearchViewHolder {
		ImageView image;
		TextView goodsName;
		TextView price;
		TextView sellNum;
	}
}
