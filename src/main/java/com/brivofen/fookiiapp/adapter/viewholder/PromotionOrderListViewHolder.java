/*
 * View holder for a promotion order row. Each annotated field names a view id inside the row, and
 * the constructor has ButterKnife look those ids up in itemView and assign the views. Every field
 * is therefore ready once construction ends.
 */
package com.brivofen.fookiiapp.adapter.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.utils.adapter.ViewHolderAdapter;

/**
 * Holder for a promotion order row. The annotated fields are filled from itemView when the
 * constructor binds.
 */
public class PromotionOrderListViewHolder extends ViewHolderAdapter.ViewHolder{
	public View itemView;
	/**
	 * Bound fields stay non-private so that ButterKnife's generated binder can assign them
	 * directly.
	 */
	@Bind(R.id.promotion_order_list_item_sn_txt)
	public TextView orderSnTxt;
	@Bind(R.id.promotion_order_list_item_statu_txt)
	public TextView orderStatuTxt;
	@Bind(R.id.promotion_order_list_item_activity_name_txt)
	public TextView orderActivityNameTxt;
	@Bind(R.id.promotion_order_list_item_pay_way_txt)
	public TextView orderPayWayTxt;
	@Bind(R.id.promotion_order_list_item_need_paid_txt)
	public TextView orderNeedPaidTxt;
	@Bind(R.id.promotion_order_list_item_fact_paid_txt)
	public TextView orderFactPaidTxt;
	@Bind(R.id.promotion_order_list_item_pay_btn)
	public Button orderPayBtn;
	@Bind(R.id.promotion_order_list_item_time_txt)
	public TextView orderTimeTxt;
	@Bind(R.id.promotion_order_list_item_join_way_txt)
	public TextView orderJoinWayTxt;
	@Bind(R.id.promotion_order_list_item_owner_name_txt)
	public TextView orderOwnerNameTxt;
	@Bind(R.id.promotion_order_list_owner_mobile_txt)
	public TextView orderOwnerMobileTxt;
	@Bind(R.id.promotion_order_list_item_goods_img)
	public ImageView goodsImg;
	@Bind(R.id.promotion_order_list_item_goods_name_txt)
	public TextView goodsNameTxt;
	@Bind(R.id.promotion_order_list_item_goods_price_txt)
	public TextView priceTxt;
	@Bind(R.id.promotion_order_list_divide_line)
	public View lineView;
	@Bind(R.id.promotion_order_list_owner_order_msg_txt)
	public TextView ordermsgTxt;

	public PromotionOrderListViewHolder(View itemView) {
		super(itemView);
		this.itemView = itemView;
		// Binding must follow the super call and the itemView assignment. A bound id missing from
		// the row layout makes ButterKnife fail here, at construction, since none of the bindings
		// is optional.
		ButterKnife.bind(this, itemView);
	}

}
