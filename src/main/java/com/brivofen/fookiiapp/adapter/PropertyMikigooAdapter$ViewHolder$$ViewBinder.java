/*
 * Binds the image and the two text fields of a PropertyMikigooAdapter.ViewHolder to a grid item
 * layout; unbind nulls the same three fields.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PropertyMikigooAdapter$ViewHolder$$ViewBinder<T extends PropertyMikigooAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required and then cast to the field's type. The quoted name identifies the
   * field if either step fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mikigoo_goods_grid_pic_img, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.mikigoo_goods_grid_pic_img, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.mikigoo_goods_grid_name_txt, "field 'goodsNameTxt'");
    target.goodsNameTxt = finder.castView(view, R.id.mikigoo_goods_grid_name_txt, "field 'goodsNameTxt'");
    view = finder.findRequiredView(source, R.id.mikigoo_goods_grid_price_txt, "field 'goodsPriceTxt'");
    target.goodsPriceTxt = finder.castView(view, R.id.mikigoo_goods_grid_price_txt, "field 'goodsPriceTxt'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.goodsNameTxt = null;
    target.goodsPriceTxt = null;
  }
}
