/*
 * Connects the nine view fields of PropertyStoreOrderAdapter.ViewHolder to the views of an order
 * row, and releases them again.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PropertyStoreOrderAdapter$ViewHolder$$ViewBinder<T extends PropertyStoreOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found as a required view by its layout id in source and cast to its declared
   * type: six text views for number, state, price, count, order time and delivery time, and three
   * image slots. The quoted field name is the label used in the error raised when a view is
   * absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.property_see_order_num, "field 'orderNum'");
    target.orderNum = finder.castView(view, R.id.property_see_order_num, "field 'orderNum'");
    view = finder.findRequiredView(source, R.id.property_see_order_state, "field 'orderState'");
    target.orderState = finder.castView(view, R.id.property_see_order_state, "field 'orderState'");
    view = finder.findRequiredView(source, R.id.property_see_total_price, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.property_see_total_price, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.property_see_goods_count, "field 'goodsCount'");
    target.goodsCount = finder.castView(view, R.id.property_see_goods_count, "field 'goodsCount'");
    view = finder.findRequiredView(source, R.id.property_see_time, "field 'time'");
    target.time = finder.castView(view, R.id.property_see_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.property_see_image1, "field 'image1'");
    target.image1 = finder.castView(view, R.id.property_see_image1, "field 'image1'");
    view = finder.findRequiredView(source, R.id.property_see_image2, "field 'image2'");
    target.image2 = finder.castView(view, R.id.property_see_image2, "field 'image2'");
    view = finder.findRequiredView(source, R.id.property_see_image3, "field 'image3'");
    target.image3 = finder.castView(view, R.id.property_see_image3, "field 'image3'");
    view = finder.findRequiredView(source, R.id.property_store_order_item_delivery_time, "field 'deliveryTimeTxt'");
    target.deliveryTimeTxt = finder.castView(view, R.id.property_store_order_item_delivery_time, "field 'deliveryTimeTxt'");
  }

  /**
   * Nulls every bound field so a holder that outlives its row no longer holds those views. bind
   * must run again before the holder is reused.
   */
  @Override public void unbind(T target) {
    target.orderNum = null;
    target.orderState = null;
    target.totalPrice = null;
    target.goodsCount = null;
    target.time = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.deliveryTimeTxt = null;
  }
}
