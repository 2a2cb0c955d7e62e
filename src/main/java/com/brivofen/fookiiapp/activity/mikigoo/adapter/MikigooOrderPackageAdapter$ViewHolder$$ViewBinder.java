/*
 * Connects the package adapter's shared holder to its views. bind looks up eight ids under the
 * source, casts each view to its field's type and stores it, and unbind sets all eight fields back
 * to null.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class MikigooOrderPackageAdapter$ViewHolder$$ViewBinder<T extends MikigooOrderPackageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The group and child layouts are both bound with this same holder, and findRequiredView fails
   * on an absent id. So each layout inflated for it must contain all eight ids, including
   * goods_attr, button and order_detail_expand_parent_text.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_attr, "field 'goodsAttr'");
    target.goodsAttr = finder.castView(view, R.id.goods_attr, "field 'goodsAttr'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.goods_state, "field 'goodsState'");
    target.goodsState = finder.castView(view, R.id.goods_state, "field 'goodsState'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.goods_account, "field 'goodsCount'");
    target.goodsCount = finder.castView(view, R.id.goods_account, "field 'goodsCount'");
    // The order_detail_expand_parent_text view becomes packName, the label of a package group; the
    // goods_account view above becomes goodsCount.
    view = finder.findRequiredView(source, R.id.order_detail_expand_parent_text, "field 'packName'");
    target.packName = finder.castView(view, R.id.order_detail_expand_parent_text, "field 'packName'");
  }

  @Override public void unbind(T target) {
    target.goodsAttr = null;
    target.button = null;
    target.goodsImg = null;
    target.goodsState = null;
    target.goodsName = null;
    target.goodsPrice = null;
    target.goodsCount = null;
    target.packName = null;
  }
}
