/*
 * Shows a fixed menu of three publish types, each an icon with a label, and reports taps to a
 * PublishTypeClickListener. updateView builds the three entries and hands them to
 * ViewHolderAdapter through updateItemView. onCreateViewHolder and onBindViewHolder both read
 * entries from getDatas by position.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.PropertyFunctionEntity;
import com.utils.adapter.ViewHolderAdapter;

import java.util.ArrayList;

public class PublishTypeAdapter extends ViewHolderAdapter<PublishTypeAdapter.ViewHolder, PropertyFunctionEntity>{
	
	
	
	public void updateView(){
		updateItemView(createItems());
	}
	
	public PublishTypeAdapter(Context context) {
		super(context);
	}
	
	public interface PublishTypeClickListener{
		void publishTypeClick(PropertyFunctionEntity item);
	}
	
	/**
	 * Stays null until setOnPublishTypeClickLisnter is called, and taps are ignored while it is
	 * null.
	 */
	PublishTypeClickListener listener;
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, final int position) {
		View view = inflate(R.layout.publish_type_item, parent);
		
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener != null){
					listener.publishTypeClick(getDatas().get(position));
				}
			}
		});
		return new ViewHolder(view);
	}
	
	public void setOnPublishTypeClickLisnter(PublishTypeClickListener listener){
		this.listener = listener;
	}

	@Override
	public void onBindViewHolder(final ViewHolder vh, int position) {
		PropertyFunctionEntity propertyFunc = getDatas().get(position);
		vh.imageView.setImageResource(propertyFunc.imageId);
		vh.textView.setText(CommonHelper.getStr(propertyFunc.textId));
	}

	/**
	 * The list order is the display order: family education, nanny service, rent house. Each entry
	 * pairs a mipmap icon with a string resource that onBindViewHolder resolves through
	 * CommonHelper.getStr.
	 */
	private ArrayList<PropertyFunctionEntity> createItems() {
		ArrayList<PropertyFunctionEntity> items = new ArrayList<PropertyFunctionEntity>();
		
		PropertyFunctionEntity function1 = new PropertyFunctionEntity();
		function1.imageId = R.mipmap.icon_for_family_education;
		function1.textId = R.string.family_education_str;
		
		PropertyFunctionEntity function2 = new PropertyFunctionEntity();
		function2.imageId = R.mipmap.icon_for_house_keeper;
		function2.textId = R.string.nanny_service_str;
		
		PropertyFunctionEntity function3 = new PropertyFunctionEntity();
		function3.imageId = R.mipmap.icon_for_rent_house;
		function3.textId = R.string.rent_house_str;
		
		items.add(function1);
		items.add(function2);
		items.add(function3);
		
		return items;
	}
	
	
	class ViewHolder extends ViewHolderAdapter.ViewHolder{
		@Bind(R.id.publish_type_item_img)
		ImageView imageView;
		@Bind(R.id.publish_type_item_text)
		TextView textView;
		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this,itemView);
		}
	}

}
