/*
 * Binds the twelve view fields of PayAddressAdapter.ViewHolder to the views of one address row,
 * and clears them again. bind looks up each view by its resource id inside source, casts it to the
 * field's declared type and stores it on target. unbind nulls the same fields. The quoted field
 * name passed with each lookup is what ButterKnife reports when a view is absent or has the wrong
 * type, so a row layout lacking any of these ids fails at bind time rather than later with a null
 * field.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PayAddressAdapter$ViewHolder$$ViewBinder<T extends PayAddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required, so all twelve ids must exist in the row layout. The local view
   * is reused for each lookup, and each pair of lines finishes one field before the next begins.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.property_receiver_address_item_name, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.property_receiver_address_item_name, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.property_receiver_address_item_text, "field 'addressText'");
    target.addressText = finder.castView(view, R.id.property_receiver_address_item_text, "field 'addressText'");
    view = finder.findRequiredView(source, R.id.property_receiver_address_delete_button, "field 'deleteImage'");
    target.deleteImage = finder.castView(view, R.id.property_receiver_address_delete_button, "field 'deleteImage'");
    view = finder.findRequiredView(source, R.id.property_receiver_address_item_tel, "field 'mobileTxt'");
    target.mobileTxt = finder.castView(view, R.id.property_receiver_address_item_tel, "field 'mobileTxt'");
    view = finder.findRequiredView(source, R.id.property_receiver_address_modify_button, "field 'modifyImage'");
    target.modifyImage = finder.castView(view, R.id.property_receiver_address_modify_button, "field 'modifyImage'");
    view = finder.findRequiredView(source, R.id.property_receiver_address_default_img, "field 'defaultImg'");
    target.defaultImg = finder.castView(view, R.id.property_receiver_address_default_img, "field 'defaultImg'");
    // lineView is declared as a plain View, so the found view is assigned directly without
    // castView.
    view = finder.findRequiredView(source, R.id.property_receiver_address_top_line, "field 'lineView'");
    target.lineView = view;
    view = finder.findRequiredView(source, R.id.property_receiver_address_view_layout, "field 'bodyLayout'");
    target.bodyLayout = finder.castView(view, R.id.property_receiver_address_view_layout, "field 'bodyLayout'");
    view = finder.findRequiredView(source, R.id.property_receiver_address_item_img, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.property_receiver_address_item_img, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.property_receiver_address_number_txt, "field 'numberTxt'");
    target.numberTxt = finder.castView(view, R.id.property_receiver_address_number_txt, "field 'numberTxt'");
    view = finder.findRequiredView(source, R.id.property_receiver_address_type_txt, "field 'typeTxt'");
    target.typeTxt = finder.castView(view, R.id.property_receiver_address_type_txt, "field 'typeTxt'");
    view = finder.findRequiredView(source, R.id.property_receiver_address_edit_button, "field 'editImage'");
    target.editImage = finder.castView(view, R.id.property_receiver_address_edit_button, "field 'editImage'");
  }

  /**
   * Nulls exactly the twelve fields that bind set, so the holder keeps no references to the row's
   * views afterwards.
   */
  @Override public void unbind(T target) {
    target.nameText = null;
    target.addressText = null;
    target.deleteImage = null;
    target.mobileTxt = null;
    target.modifyImage = null;
    target.defaultImg = null;
    target.lineView = null;
    target.bodyLayout = null;
    target.imageView = null;
    target.numberTxt = null;
    target.typeTxt = null;
    target.editImage = null;
  }
}
