/*
 * Feeds a grid with MikigooMainPageEntity items, each cell showing a picture, a name and a price.
 * getView either reuses a cell's ViewHolder from its tag or inflates a new cell and binds a new
 * holder. It then writes the entity's pname, price and img into the holder's views.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooMainPageEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;

import java.util.ArrayList;

/** 
 * @description 热门商品，适配器
 */
public class MikigooReMenGridAdapter extends BaseAdapter {
	
	private Context context;
	
	/**
	 * getCount takes its size from ListUtils.getSize over this list, while getItem indexes the
	 * list directly.
	 */
	private ArrayList<MikigooMainPageEntity> items;

	public MikigooReMenGridAdapter(Context context,
			ArrayList<MikigooMainPageEntity> items) {
		super();
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return ListUtils.getSize(items);
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			// Inflating with parent and false gives the cell the grid's layout params without
			// attaching it; the grid adds the cell itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.ecom_main_page_third_grid_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		MikigooMainPageEntity item = (MikigooMainPageEntity) getItem(position);
		String name = item.pname;
		String price = item.price;
		String imageUrl = item.img;
		
		holder.titleText.setText(name == null ? "" : name);
		// A null name shows as empty, and a null price shows as empty with no symbol. A price
		// "9.9" shows as ￥9.9, unformatted.
		holder.priceText.setText(price == null ? "" : "￥" + price);
		ImageLoader.getImageLoader().showNetImage(imageUrl, holder.imageView);
		
		return convertView;
	}
	
	protected static class ViewHolder {
		@Bind(R.id.mikigoo_goods_grid_pic_img) ImageView imageView;
		@Bind(R.id.mikigoo_goods_grid_name_txt) TextView titleText;
		@Bind(R.id.mikigoo_goods_grid_price_txt) TextView priceText;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}

}
