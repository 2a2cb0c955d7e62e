/*
 * Attaches the seven views of a cart row holder, looking each one up by resource id through the
 * Finder and casting it to its field's type. unbind sets the same seven fields to null.
 * ButterKnife.bind in the holder's constructor reaches bind, with the inflated row as source.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

// Generated code from Butter Knife. Do not modify!
public class GoodsAdapter$ViewHolder$$ViewBinder<T extends GoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The delete field is bound to the whole inventory_list_delete_layout container, so its click
   * listener covers that whole area; the minus and plus fields are bound to buttons.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.goods_count, "field 'goodsCount'");
    target.goodsCount = finder.castView(view, R.id.goods_count, "field 'goodsCount'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.inventory_list_delete_layout, "field 'delete'");
    target.delete = finder.castView(view, R.id.inventory_list_delete_layout, "field 'delete'");
    view = finder.findRequiredView(source, R.id.minus_num, "field 'minus_num'");
    target.minus_num = finder.castView(view, R.id.minus_num, "field 'minus_num'");
    view = finder.findRequiredView(source, R.id.add_num, "field 'add_num'");
    target.add_num = finder.castView(view, R.id.add_num, "field 'add_num'");
  }

  @Override public void unbind(T target) {
    target.goodsImg = null;
    target.goodsName = null;
    target.goodsCount = null;
    target.goodsPrice = null;
    target.delete = null;
    target.minus_num = null;
    target.add_num = null;
  }
}
