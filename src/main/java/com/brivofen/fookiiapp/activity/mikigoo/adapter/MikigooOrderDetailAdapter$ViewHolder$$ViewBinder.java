/*
 * Connects the order detail adapter's row holder to its views. bind looks up each of seven view
 * ids under the source and stores the cast view in the matching holder field, and unbind sets
 * those same seven fields back to null.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class MikigooOrderDetailAdapter$ViewHolder$$ViewBinder<T extends MikigooOrderDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails if its id is absent under source, so the row layout must
   * contain all seven ids. castView converts the found View to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.goods_state, "field 'goodsState'");
    target.goodsState = finder.castView(view, R.id.goods_state, "field 'goodsState'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
    // Field and id names differ here: goods_account fills goodsCount, goods_attr fills goodsSpec,
    // and appraisebutton fills goodsBtn.
    view = finder.findRequiredView(source, R.id.goods_account, "field 'goodsCount'");
    target.goodsCount = finder.castView(view, R.id.goods_account, "field 'goodsCount'");
    view = finder.findRequiredView(source, R.id.goods_attr, "field 'goodsSpec'");
    target.goodsSpec = finder.castView(view, R.id.goods_attr, "field 'goodsSpec'");
    view = finder.findRequiredView(source, R.id.appraisebutton, "field 'goodsBtn'");
    target.goodsBtn = finder.castView(view, R.id.appraisebutton, "field 'goodsBtn'");
  }

  @Override public void unbind(T target) {
    target.goodsImg = null;
    target.goodsState = null;
    target.goodsName = null;
    target.goodsPrice = null;
    target.goodsCount = null;
    target.goodsSpec = null;
    target.goodsBtn = null;
  }
}
