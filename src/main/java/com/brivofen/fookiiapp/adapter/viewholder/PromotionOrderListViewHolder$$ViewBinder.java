/*
 * Connects the sixteen view fields of a PromotionOrderListViewHolder to the views of an order row.
 * These are text fields, a pay button, a goods image and a divider view. ButterKnife.bind on the
 * holder locates this class by its name and runs bind, which resolves every id against the source
 * view in order. unbind clears every field that bind set. Any id added to or removed from the row
 * layout must be matched by a paired lookup here, or binding throws.
 */
package com.brivofen.fookiiapp.adapter.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PromotionOrderListViewHolder$$ViewBinder<T extends PromotionOrderListViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair finds the view by id in source, throwing with the quoted field description if the
   * layout lacks that id. It then casts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.promotion_order_list_item_sn_txt, "field 'orderSnTxt'");
    target.orderSnTxt = finder.castView(view, R.id.promotion_order_list_item_sn_txt, "field 'orderSnTxt'");
    view = finder.findRequiredView(source, R.id.promotion_order_list_item_statu_txt, "field 'orderStatuTxt'");
    target.orderStatuTxt = finder.castView(view, R.id.promotion_order_list_item_statu_txt, "field 'orderStatuTxt'");
    view = finder.findRequiredView(source, R.id.promotion_order_list_item_activity_name_txt, "field 'orderActivityNameTxt'");
    target.orderActivityNameTxt = finder.castView(view, R.id.promotion_order_list_item_activity_name_txt, "field 'orderActivityNameTxt'");
    view = finder.findRequiredView(source, R.id.promotion_order_list_item_pay_way_txt, "field 'orderPayWayTxt'");
    target.orderPayWayTxt = finder.castView(view, R.id.promotion_order_list_item_pay_way_txt, "field 'orderPayWayTxt'");
    view = finder.findRequiredView(source, R.id.promotion_order_list_item_need_paid_txt, "field 'orderNeedPaidTxt'");
    target.orderNeedPaidTxt = finder.castView(view, R.id.promotion_order_list_item_need_paid_txt, "field 'orderNeedPaidTxt'");
    view = finder.findRequiredView(source, R.id.promotion_order_list_item_fact_paid_txt, "field 'orderFactPaidTxt'");
    target.orderFactPaidTxt = finder.castView(view, R.id.promotion_order_list_item_fact_paid_txt, "field 'orderFactPaidTxt'");
    view = finder.findRequiredView(source, R.id.promotion_order_list_item_pay_btn, "field 'orderPayBtn'");
    // The layout element behind this id must be compatible with orderPayBtn's declared type, or
    // castView fails.
    target.orderPayBtn = finder.castView(view, R.id.promotion_order_list_item_pay_btn, "field 'orderPayBtn'");
    view = finder.findRequiredView(source, R.id.promotion_order_list_item_time_txt, "field 'orderTimeTxt'");
    target.orderTimeTxt = finder.castView(view, R.id.promotion_order_list_item_time_txt, "field 'orderTimeTxt'");
    view = finder.findRequiredView(source, R.id.promotion_order_list_item_join_way_txt, "field 'orderJoinWayTxt'");
    target.orderJoinWayTxt = finder.castView(view, R.id.promotion_order_list_item_join_way_txt, "field 'orderJoinWayTxt'");
    view = finder.findRequiredView(source, R.id.promotion_order_list_item_owner_name_txt, "field 'orderOwnerNameTxt'");
    target.orderOwnerNameTxt = finder.castView(view, R.id.promotion_order_list_item_owner_name_txt, "field 'orderOwnerNameTxt'");
    // This id is promotion_order_list_owner_mobile_txt, without the _item_ segment most of its
    // neighbours carry, so it must be kept exactly as the layout names it when ids are edited by
    // pattern.
    view = finder.findRequiredView(source, R.id.promotion_order_list_owner_mobile_txt, "field 'orderOwnerMobileTxt'");
    target.orderOwnerMobileTxt = finder.castView(view, R.id.promotion_order_list_owner_mobile_txt, "field 'orderOwnerMobileTxt'");
    view = finder.findRequiredView(source, R.id.promotion_order_list_item_goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.promotion_order_list_item_goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.promotion_order_list_item_goods_name_txt, "field 'goodsNameTxt'");
    target.goodsNameTxt = finder.castView(view, R.id.promotion_order_list_item_goods_name_txt, "field 'goodsNameTxt'");
    view = finder.findRequiredView(source, R.id.promotion_order_list_item_goods_price_txt, "field 'priceTxt'");
    target.priceTxt = finder.castView(view, R.id.promotion_order_list_item_goods_price_txt, "field 'priceTxt'");
    view = finder.findRequiredView(source, R.id.promotion_order_list_divide_line, "field 'lineView'");
    // lineView takes the found view directly with no cast, so any View in the layout satisfies it.
    target.lineView = view;
    view = finder.findRequiredView(source, R.id.promotion_order_list_owner_order_msg_txt, "field 'ordermsgTxt'");
    target.ordermsgTxt = finder.castView(view, R.id.promotion_order_list_owner_order_msg_txt, "field 'ordermsgTxt'");
  }

  /**
   * Sets all sixteen fields to null so the holder no longer references the row's views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.orderSnTxt = null;
    target.orderStatuTxt = null;
    target.orderActivityNameTxt = null;
    target.orderPayWayTxt = null;
    target.orderNeedPaidTxt = null;
    target.orderFactPaidTxt = null;
    target.orderPayBtn = null;
    target.orderTimeTxt = null;
    target.orderJoinWayTxt = null;
    target.orderOwnerNameTxt = null;
    target.orderOwnerMobileTxt = null;
    target.goodsImg = null;
    target.goodsNameTxt = null;
    target.priceTxt = null;
    target.lineView = null;
    target.ordermsgTxt = null;
  }
}
