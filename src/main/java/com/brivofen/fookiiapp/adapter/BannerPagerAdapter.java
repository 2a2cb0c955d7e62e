/*
 * Feeds a looping RollPagerView with one full-width ImageView per banner entry, loading each
 * entry's banner_path from the network or falling back to a default drawable. Callers set the
 * default and error resource ids and the scale type, then push data with updateBanner. getView
 * reads those settings each time it builds a page, so they should be set before data arrives.
 * Clicks on any page go to the single registered BannerClickListener.
 */
package com.brivofen.fookiiapp.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivofen.fookiiapp.entity.BannerEntity;
import com.support.rollviewpager.RollPagerView;
import com.support.rollviewpager.adapter.LoopPagerAdapter;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;

import java.util.ArrayList;

public class BannerPagerAdapter extends LoopPagerAdapter {
	
	private int errorId;
	private int defaultId;
	
	private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
	private ArrayList<BannerEntity> banners = new ArrayList<BannerEntity>();
	private BannerClickListener listener;

	public BannerPagerAdapter(RollPagerView viewPager) {
		super(viewPager);
	}
	
	public interface BannerClickListener{
		void onBannerClick(BannerEntity entity);
	}
	
	public void setDefaultId(int defaultId){
		this.defaultId = defaultId;
	}
	
	public void setErrorId(int errorId){
		this.errorId = errorId;
	}
	
	public void setScaleType(ImageView.ScaleType scaleType){
		this.scaleType = scaleType;
	}
	
	/**
	 * A list that ListUtils.isEmpty reports as empty is replaced by one blank BannerEntity, so the
	 * pager still has a page. That page's banner_path is unset, so getView shows defaultId, and a
	 * click on it reports the blank entity.
	 */
	public void updateBanner(ArrayList<BannerEntity> temp){
		banners.clear();
		if(!ListUtils.isEmpty(temp)){
			banners.addAll(temp);
		}else{
			banners.add(new BannerEntity());
		}
		notifyDataSetChanged();
	}
	

	@Override
	public View getView(ViewGroup viewGroup, int i) {
		ImageView imageView = new ImageView(viewGroup.getContext());
		final BannerEntity banner = banners.get(i);
		imageView.setScaleType(scaleType);
		// The page height is taken from the container's height at the moment the page is built.
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewGroup.getHeight()));
		if(TextUtils.isEmpty(banner.banner_path)){
			imageView.setImageResource(defaultId);
		}else{
			ImageLoader.getImageLoader().showNetImage(banner.banner_path, imageView, errorId);
		}
				
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(listener != null){
					listener.onBannerClick(banner);
				}
			}
		});
		return imageView;
	}

	@Override
	public int getRealCount() {
		return ListUtils.getSize(banners);
	}
	
	public void setOnBannerItemClickListener(BannerClickListener listener){
		this.listener = listener;
	}

}
