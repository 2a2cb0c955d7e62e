/*
 * Binds three fields of a PropertyMoreFunctionHolder, one image and two texts, to their ids in a
 * row view, and unbind sets them back to null. ButterKnife.bind on the holder reaches this class
 * by its name.
 */
package com.brivofen.fookiiapp.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PropertyMoreFunctionHolder$$ViewBinder<T extends PropertyMoreFunctionHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * If any of the three ids is missing from source, findRequiredView throws; if an element has the
   * wrong type, castView fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.property_more_function_img, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.property_more_function_img, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.property_more_function_item_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.property_more_function_item_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.property_more_function_item_intro, "field 'introTxt'");
    target.introTxt = finder.castView(view, R.id.property_more_function_item_intro, "field 'introTxt'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.titleTxt = null;
    target.introTxt = null;
  }
}
