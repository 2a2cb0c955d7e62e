/*
 * Binds the name text and the image of a PropertyServicefunctionHolder to their ids in a row view,
 * and unbind nulls both. The holder's constructor triggers bind through ButterKnife.bind.
 */
package com.brivofen.fookiiapp.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PropertyServicefunctionHolder$$ViewBinder<T extends PropertyServicefunctionHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Lookups run in declaration order, so the first missing id throws before later fields are
    // assigned, leaving them null.
    view = finder.findRequiredView(source, R.id.property_service_function_item_txt, "field 'functionNameTxt'");
    target.functionNameTxt = finder.castView(view, R.id.property_service_function_item_txt, "field 'functionNameTxt'");
    view = finder.findRequiredView(source, R.id.property_service_function_item_img, "field 'functionImg'");
    target.functionImg = finder.castView(view, R.id.property_service_function_item_img, "field 'functionImg'");
  }

  @Override public void unbind(T target) {
    target.functionNameTxt = null;
    target.functionImg = null;
  }
}
