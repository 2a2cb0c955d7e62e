/*
 * View holder for a "more functions" row; ButterKnife assigns its icon, title and intro views from
 * itemView during construction.
 */
package com.brivofen.fookiiapp.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.utils.adapter.ViewHolderAdapter;

/**
 * Holder for a "more functions" row with an icon, a title and an intro, bound from itemView in the
 * constructor.
 */
public class PropertyMoreFunctionHolder extends ViewHolderAdapter.ViewHolder{
	public View itemView;
	@Bind(R.id.property_more_function_img)
	public ImageView imageView;
	@Bind(R.id.property_more_function_item_title)
	public TextView titleTxt;
	@Bind(R.id.property_more_function_item_intro)
	public TextView introTxt;

	public PropertyMoreFunctionHolder(View itemView) {
		super(itemView);
		this.itemView = itemView;
		// All three ids must exist in the row layout, because none of the bindings is marked
		// optional.
		ButterKnife.bind(this, itemView);
	}

}
