/*
 * Binds the single imageView field of a PropertyMikigooAdHolder to property_mikigoo_ad_item_img in
 * a row view, and unbind clears it. bind throws if that id is absent from the source view.
 */
package com.brivofen.fookiiapp.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PropertyMikigooAdHolder$$ViewBinder<T extends PropertyMikigooAdHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.property_mikigoo_ad_item_img, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.property_mikigoo_ad_item_img, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
