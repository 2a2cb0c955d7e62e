/*
 * Holds the views of one promotion list row for use with ViewHolderAdapter.
 */
package com.brivofen.fookiiapp.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.utils.adapter.ViewHolderAdapter;

public class PromotionListViewHolder extends ViewHolderAdapter.ViewHolder{
	public View itemView;
	@Bind(R.id.specical_events_list_img)
	public ImageView imageView;
	@Bind(R.id.specical_events_list_title_txt)
	public TextView titleTxt;
	@Bind(R.id.specical_events_list_title_bottom_txt)
	public TextView introTxt;
	@Bind(R.id.specical_events_list_price_txt)
	public TextView priceTxt;
	@Bind(R.id.specical_events_list_sell_counts_txt)
	public TextView sellerCountTxt;
	@Bind(R.id.specical_events_list_buy_txt)
	public TextView buyTxt;
	@Bind(R.id.specical_events_list_gobuy)
	public TextView goBuyTxt;
	@Bind(R.id.specical_events_list_shengyuTime)
	public TextView timeTxt;
	
	public PromotionListViewHolder(View itemView) {
		super(itemView);
		this.itemView = itemView;
		ButterKnife.bind(this, itemView);
	}

}
