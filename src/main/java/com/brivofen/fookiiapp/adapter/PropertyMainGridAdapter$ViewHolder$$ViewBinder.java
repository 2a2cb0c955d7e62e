/*
 * Binds the twelve view fields of a PropertyMainGridAdapter.ViewHolder to the views of a goods
 * grid cell, and clears them again. bind looks up each id under source through the ButterKnife
 * Finder and casts the view to the field's type. unbind sets the same twelve fields back to null.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PropertyMainGridAdapter$ViewHolder$$ViewBinder<T extends PropertyMainGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes a required lookup followed by a cast. A missing view or a view of the wrong
   * type fails for that field, and the quoted name reports which field it was.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.property_store_grid_goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.property_store_grid_goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.property_store_grid_goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.property_store_grid_goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.property_store_grid_goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.property_store_grid_goods_price, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.property_store_grid_goods_disscount_price, "field 'goodsDisscountPrice'");
    target.goodsDisscountPrice = finder.castView(view, R.id.property_store_grid_goods_disscount_price, "field 'goodsDisscountPrice'");
    view = finder.findRequiredView(source, R.id.property_store_grid_good_num, "field 'goodsNum'");
    target.goodsNum = finder.castView(view, R.id.property_store_grid_good_num, "field 'goodsNum'");
    view = finder.findRequiredView(source, R.id.property_store_grid_num_layout, "field 'numLayout'");
    target.numLayout = finder.castView(view, R.id.property_store_grid_num_layout, "field 'numLayout'");
    view = finder.findRequiredView(source, R.id.property_store_grid_stocknum, "field 'goodsStock'");
    target.goodsStock = finder.castView(view, R.id.property_store_grid_stocknum, "field 'goodsStock'");
    view = finder.findRequiredView(source, R.id.property_store_grid_minus_num, "field 'minusBtn'");
    target.minusBtn = finder.castView(view, R.id.property_store_grid_minus_num, "field 'minusBtn'");
    view = finder.findRequiredView(source, R.id.property_store_grid_add_num, "field 'addBtn'");
    target.addBtn = finder.castView(view, R.id.property_store_grid_add_num, "field 'addBtn'");
    // canShopLayout is the panel that getView shows with the remaining limit for timed goods that
    // can still be bought.
    view = finder.findRequiredView(source, R.id.prorerty_main_gridview_can_shop_layout, "field 'canShopLayout'");
    target.canShopLayout = finder.castView(view, R.id.prorerty_main_gridview_can_shop_layout, "field 'canShopLayout'");
    // canNoShopLayout uses the used_layout id; getView shows it when a timed item's remaining
    // limit is 0.
    view = finder.findRequiredView(source, R.id.prorerty_main_gridview_used_layout, "field 'canNoShopLayout'");
    target.canNoShopLayout = finder.castView(view, R.id.prorerty_main_gridview_used_layout, "field 'canNoShopLayout'");
    view = finder.findRequiredView(source, R.id.property_main_gridview_can_shop_num_text, "field 'limitNumText'");
    target.limitNumText = finder.castView(view, R.id.property_main_gridview_can_shop_num_text, "field 'limitNumText'");
  }

  /**
   * Nulls every field set in bind, so the holder drops its view references. Any field added to
   * bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.goodsImg = null;
    target.goodsName = null;
    target.goodsPrice = null;
    target.goodsDisscountPrice = null;
    target.goodsNum = null;
    target.numLayout = null;
    target.goodsStock = null;
    target.minusBtn = null;
    target.addBtn = null;
    target.canShopLayout = null;
    target.canNoShopLayout = null;
    target.limitNumText = null;
  }
}
