/*
 * Holds one row's name TextView and ImageView, filled by ButterKnife in the constructor.
 */
package com.brivofen.fookiiapp.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.utils.adapter.ViewHolderAdapter;

public class PropertyServicefunctionHolder extends ViewHolderAdapter.ViewHolder{
	public View itemView;
	@Bind(R.id.property_service_function_item_txt)
	public TextView functionNameTxt;
	@Bind(R.id.property_service_function_item_img)
	public ImageView functionImg;
	
	/**
	 * Stores the row first, then binds; functionNameTxt and functionImg are null until
	 * ButterKnife.bind returns.
	 */
	public PropertyServicefunctionHolder(View itemView) {
		super(itemView);
		this.itemView = itemView;
		ButterKnife.bind(this, itemView);
	}

}
