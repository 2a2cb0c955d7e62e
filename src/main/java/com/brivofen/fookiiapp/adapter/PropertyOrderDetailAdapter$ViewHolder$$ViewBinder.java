/*
 * Binds the five view fields of a PropertyOrderDetailAdapter.ViewHolder to an order item layout,
 * and clears them in unbind.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PropertyOrderDetailAdapter$ViewHolder$$ViewBinder<T extends PropertyOrderDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required and cast to its field's type. The quoted field name is used
   * if the lookup or the cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.property_see_order_item_child_goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.property_see_order_item_child_goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.property_see_order_item_child_goods_name, "field 'goodsNameTxt'");
    target.goodsNameTxt = finder.castView(view, R.id.property_see_order_item_child_goods_name, "field 'goodsNameTxt'");
    view = finder.findRequiredView(source, R.id.property_see_order_item_child_goods_account, "field 'goodsNumTxt'");
    target.goodsNumTxt = finder.castView(view, R.id.property_see_order_item_child_goods_account, "field 'goodsNumTxt'");
    view = finder.findRequiredView(source, R.id.property_see_order_item_child_goods_price, "field 'goodsPriceTxt'");
    target.goodsPriceTxt = finder.castView(view, R.id.property_see_order_item_child_goods_price, "field 'goodsPriceTxt'");
    // returnGoodsImg is bound to the cancel_goods id; getView shows it for goods in state 2.
    view = finder.findRequiredView(source, R.id.property_order_detail_item_cancel_goods, "field 'returnGoodsImg'");
    target.returnGoodsImg = finder.castView(view, R.id.property_order_detail_item_cancel_goods, "field 'returnGoodsImg'");
  }

  /**
   * Nulls all five fields set in bind, so the holder keeps no view references.
   */
  @Override public void unbind(T target) {
    target.goodsImg = null;
    target.goodsNameTxt = null;
    target.goodsNumTxt = null;
    target.goodsPriceTxt = null;
    target.returnGoodsImg = null;
  }
}
