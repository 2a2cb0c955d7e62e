/*
 * Fills and clears the four view fields of PropertyPushAdapter.ViewHolder. bind looks up each
 * field as a required view by its layout id in source and casts it to the field's type. The quoted
 * field name labels the error raised if a view is missing. unbind nulls the same four fields so
 * the holder drops its view references.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PropertyPushAdapter$ViewHolder$$ViewBinder<T extends PropertyPushAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.property_push_title_txt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.property_push_title_txt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.property_push_item_type_image, "field 'actionImg'");
    target.actionImg = finder.castView(view, R.id.property_push_item_type_image, "field 'actionImg'");
    view = finder.findRequiredView(source, R.id.property_push_item_time_txt, "field 'timeTxt'");
    target.timeTxt = finder.castView(view, R.id.property_push_item_time_txt, "field 'timeTxt'");
    view = finder.findRequiredView(source, R.id.property_push_item_new_flag_img, "field 'flagImg'");
    target.flagImg = finder.castView(view, R.id.property_push_item_new_flag_img, "field 'flagImg'");
  }

  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.actionImg = null;
    target.timeTxt = null;
    target.flagImg = null;
  }
}
