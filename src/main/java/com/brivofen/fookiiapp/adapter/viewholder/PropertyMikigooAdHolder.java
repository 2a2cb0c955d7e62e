/*
 * View holder for one ad image: the constructor stores the row view and has ButterKnife fill
 * imageView from it.
 */
package com.brivofen.fookiiapp.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.utils.adapter.ViewHolderAdapter;

/**
 * Holder for one ad image of the property page; the image is bound from itemView in the constructor.
 */
public class PropertyMikigooAdHolder extends ViewHolderAdapter.ViewHolder{
	public View itemView;
	@Bind(R.id.property_mikigoo_ad_item_img)
	public ImageView imageView;

	public PropertyMikigooAdHolder(View itemView) {
		super(itemView);
		this.itemView = itemView;
		// Binding comes last, so imageView is set before any caller gets the holder.
		ButterKnife.bind(this, itemView);
	}

}
