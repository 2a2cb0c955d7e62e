/*
 * Connects the grid item holder to its views. bind finds the picture, name and price views by id
 * under the source and casts each into its field, and unbind sets the three fields to null.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class MikigooReMenGridAdapter$ViewHolder$$ViewBinder<T extends MikigooReMenGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if any of the three ids is absent, so the grid item layout must contain
   * all of them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mikigoo_goods_grid_pic_img, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.mikigoo_goods_grid_pic_img, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.mikigoo_goods_grid_name_txt, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.mikigoo_goods_grid_name_txt, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.mikigoo_goods_grid_price_txt, "field 'priceText'");
    target.priceText = finder.castView(view, R.id.mikigoo_goods_grid_price_txt, "field 'priceText'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.titleText = null;
    target.priceText = null;
  }
}
