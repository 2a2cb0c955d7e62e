/*
 * Connects the grid cell holder's two fields, the image view and the price view, to views found by
 * resource id in an inflated cell, and clears them again. bind runs from the holder's constructor
 * and fails when either id is absent or holds another widget type.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class MikigooForthGridAdapter$ViewHolder$$ViewBinder<T extends MikigooForthGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_page_forth_grid_image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.main_page_forth_grid_image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.main_page_forth_grid_price, "field 'textView'");
    target.textView = finder.castView(view, R.id.main_page_forth_grid_price, "field 'textView'");
  }

  /**
   * Clearing both fields drops the holder's references to the cell views.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.textView = null;
  }
}
