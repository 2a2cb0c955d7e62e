/*
 * Fills the three row views of a PropertyHomePageAdapter.ViewHolder: the function icon, its label
 * and the notice badge. bind finds each required view by id through the Finder and casts it to the
 * field's type. unbind nulls them.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PropertyHomePageAdapter$ViewHolder$$ViewBinder<T extends PropertyHomePageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.property_home_page_item_image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.property_home_page_item_image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.property_home_page_item_txt, "field 'textView'");
    target.textView = finder.castView(view, R.id.property_home_page_item_txt, "field 'textView'");
    view = finder.findRequiredView(source, R.id.property_home_page_item_notice_img, "field 'noticeImg'");
    target.noticeImg = finder.castView(view, R.id.property_home_page_item_notice_img, "field 'noticeImg'");
  }

  /**
   * Clears exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.textView = null;
    target.noticeImg = null;
  }
}
