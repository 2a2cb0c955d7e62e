/*
 * Fills the three row views of a PropertyFeeMainAdapter.ViewHolder and clears them again. bind
 * looks up each view by resource id in the source through the Finder and casts it to the field's
 * type. unbind nulls the same three fields.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PropertyFeeMainAdapter$ViewHolder$$ViewBinder<T extends PropertyFeeMainAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is passed to the Finder so a missing or mistyped view can be named in
    // its failure message.
    view = finder.findRequiredView(source, R.id.property_fee_main_item_month, "field 'monthText'");
    target.monthText = finder.castView(view, R.id.property_fee_main_item_month, "field 'monthText'");
    view = finder.findRequiredView(source, R.id.property_fee_main_item_count, "field 'feeText'");
    target.feeText = finder.castView(view, R.id.property_fee_main_item_count, "field 'feeText'");
    view = finder.findRequiredView(source, R.id.property_fee_main_item_checkbox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.property_fee_main_item_checkbox, "field 'checkBox'");
  }

  /**
   * Clearing the fields lets the holder drop its references to the row views.
   */
  @Override public void unbind(T target) {
    target.monthText = null;
    target.feeText = null;
    target.checkBox = null;
  }
}
