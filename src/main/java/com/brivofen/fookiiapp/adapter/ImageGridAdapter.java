/*
 * Feeds a grid of square network images from a list of URL strings. Each getView call builds a
 * fresh ImageView, ignoring convertView, sizes it to the square computed once in the constructor,
 * and asks ImageLoader to load the URL into it.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brivofen.fookiiapp.common.CommonHelper;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class ImageGridAdapter extends BaseAdapter{
	private Context context;
	private ArrayList<String> imageUrls;
	/**
	 * Side length in pixels: the width from CommonHelper.getScreenWidth divided by 5 with integer
	 * division, so 1080 gives 216 and 1084 also gives 216.
	 */
	private int imageSize;

	public ImageGridAdapter(Context context,ArrayList<String> imageUrls) {
		this.context = context;
		this.imageUrls = imageUrls;
		imageSize = CommonHelper.getScreenWidth(context)/5;
	}
	
	@Override
	public int getCount() {
		return ListUtils.getSize(imageUrls);
	}

	@Override
	public Object getItem(int position) {
		return imageUrls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public ArrayList<String> getImageUrls() {
		return imageUrls;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView itemImage = new ImageView(context);
		itemImage.setLayoutParams(new AbsListView.LayoutParams(imageSize,imageSize));//设置ImageView对象布局
		itemImage.setScaleType(ImageView.ScaleType.FIT_XY);//设置ImageView的视宽高适应Layout视宽高
		String imageUrl = (String)getItem(position);
		// An empty URL leaves the new ImageView blank, with no load request.
		if(!StringUtils.isEmpty(imageUrl)){
			ImageLoader.getImageLoader().showNetImage(imageUrl, itemImage);
		}
		return itemImage;
	}

}
