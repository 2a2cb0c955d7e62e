/*
 * Feeds a grid of main-page entities, each cell showing a network image and its price. getView
 * reuses the holder stored on a recycled cell. For a new cell it inflates the cell layout and
 * binds a fresh holder, then sets the price text and starts the image load.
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

import java.util.ArrayList;

public class MikigooForthGridAdapter extends BaseAdapter{
	private ArrayList<MikigooMainPageEntity> entities;
	private Context context;
	public MikigooForthGridAdapter(Context context, ArrayList<MikigooMainPageEntity> list){
		this.context = context;
		this.entities = list;
	}
	
	
	@Override
	public int getCount() {
		// A null list yields zero cells, so getItem and getView are not asked for any position.
		return entities == null ? 0 : entities.size();
	}

	@Override
	public Object getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.ecom_main_page_forth_grid_item, parent,false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		MikigooMainPageEntity entity = (MikigooMainPageEntity) getItem(position);
		String img = entity.img;
		String price = entity.price;
		// A null price gives blank text rather than a lone currency sign. For example, price 12.5
		// displays as ￥12.5, while an empty string displays ￥ alone.
		viewHolder.textView.setText(price == null ? "" : "￥" +price);
		// The image is requested on every bind, recycled cells included.
		ImageLoader.getImageLoader().showNetImage(img, viewHolder.imageView);
		
		return convertView;
	}
	
	
	protected static class ViewHolder{
		@Bind(R.id.main_page_forth_grid_image) ImageView imageView;
		@Bind(R.id.main_page_forth_grid_price) TextView textView;
		public ViewHolder(View view){
			ButterKnife.bind(this, view);
		}
	}
}
