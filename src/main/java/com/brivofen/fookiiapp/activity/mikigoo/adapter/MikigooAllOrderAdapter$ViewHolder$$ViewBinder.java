/*
 * Connects each field of the order-list row holder to its view in an inflated row layout, and
 * releases those references again. bind is reached through ButterKnife.bind in the holder's
 * constructor. For each of the fourteen fields it looks up the view by resource id and casts it to
 * the field's declared type. A row layout that lacks one of these ids, or holds a widget of
 * another type, therefore fails at bind time rather than on first use. unbind clears the same
 * fourteen fields.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

/**
 * ButterKnife.bind finds this binder by the holder's nested class name plus the $$ViewBinder
 * suffix, so the two names must stay in step. T is bounded to the holder type so the casts can
 * assign straight into its package-visible fields.
 */
public class MikigooAllOrderAdapter$ViewHolder$$ViewBinder<T extends MikigooAllOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row root view passed to ButterKnife.bind. Each quoted description names the
   * field in the error raised when a required view is missing or cannot be cast. The single view
   * variable is reused from one lookup to the next.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_num, "field 'orderNum'");
    target.orderNum = finder.castView(view, R.id.order_num, "field 'orderNum'");
    view = finder.findRequiredView(source, R.id.see_order_item_supply_chain, "field 'supplyChainTv'");
    target.supplyChainTv = finder.castView(view, R.id.see_order_item_supply_chain, "field 'supplyChainTv'");
    view = finder.findRequiredView(source, R.id.order_state, "field 'orderState'");
    target.orderState = finder.castView(view, R.id.order_state, "field 'orderState'");
    view = finder.findRequiredView(source, R.id.goods_count, "field 'goodsCount'");
    target.goodsCount = finder.castView(view, R.id.goods_count, "field 'goodsCount'");
    view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
    target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
    view = finder.findRequiredView(source, R.id.image2, "field 'image2'");
    target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
    view = finder.findRequiredView(source, R.id.image3, "field 'image3'");
    target.image3 = finder.castView(view, R.id.image3, "field 'image3'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.total_price, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.button1, "field 'button1'");
    target.button1 = finder.castView(view, R.id.button1, "field 'button1'");
    view = finder.findRequiredView(source, R.id.button2, "field 'button2'");
    target.button2 = finder.castView(view, R.id.button2, "field 'button2'");
    view = finder.findRequiredView(source, R.id.logistic_button, "field 'logisticBtn'");
    target.logisticBtn = finder.castView(view, R.id.logistic_button, "field 'logisticBtn'");
    view = finder.findRequiredView(source, R.id.see_order_groptxt, "field 'seeordergrop'");
    target.seeordergrop = finder.castView(view, R.id.see_order_groptxt, "field 'seeordergrop'");
    view = finder.findRequiredView(source, R.id.see_order_last_line, "field 'seeorderlastline'");
    target.seeorderlastline = finder.castView(view, R.id.see_order_last_line, "field 'seeorderlastline'");
  }

  /**
   * Nulling every field lets the row views be collected while the holder object itself is still
   * referenced. Any use of the holder after this and before another bind sees null fields.
   */
  @Override public void unbind(T target) {
    target.orderNum = null;
    target.supplyChainTv = null;
    target.orderState = null;
    target.goodsCount = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.totalPrice = null;
    target.time = null;
    target.button1 = null;
    target.button2 = null;
    target.logisticBtn = null;
    target.seeordergrop = null;
    target.seeorderlastline = null;
  }
}
