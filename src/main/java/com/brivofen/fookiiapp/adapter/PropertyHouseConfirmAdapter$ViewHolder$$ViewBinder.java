/*
 * Fills the six views of a PropertyHouseConfirmAdapter.ViewHolder: the address text, the confirmed
 * image, a divider line, the error and confirm buttons, and the layout holding those buttons. bind
 * finds each by resource id through the Finder and casts all but the divider to the field's type.
 * unbind nulls every field.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PropertyHouseConfirmAdapter$ViewHolder$$ViewBinder<T extends PropertyHouseConfirmAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zj_property_house_confirm_address_txt, "field 'addressTxt'");
    target.addressTxt = finder.castView(view, R.id.zj_property_house_confirm_address_txt, "field 'addressTxt'");
    view = finder.findRequiredView(source, R.id.zj_property_house_confirm_img, "field 'confirmImg'");
    target.confirmImg = finder.castView(view, R.id.zj_property_house_confirm_img, "field 'confirmImg'");
    // The divider field is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.zj_property_house_confirm_line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.zj_property_house_error_confirm_btn, "field 'errorConfirmBtn'");
    target.errorConfirmBtn = finder.castView(view, R.id.zj_property_house_error_confirm_btn, "field 'errorConfirmBtn'");
    view = finder.findRequiredView(source, R.id.zj_property_house_confirm_btn, "field 'confirmBtn'");
    target.confirmBtn = finder.castView(view, R.id.zj_property_house_confirm_btn, "field 'confirmBtn'");
    view = finder.findRequiredView(source, R.id.zj_property_house_confirm_btn_layout, "field 'confirmBtnLayout'");
    target.confirmBtnLayout = finder.castView(view, R.id.zj_property_house_confirm_btn_layout, "field 'confirmBtnLayout'");
  }

  /**
   * Clears the same six fields that bind set, so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.addressTxt = null;
    target.confirmImg = null;
    target.line = null;
    target.errorConfirmBtn = null;
    target.confirmBtn = null;
    target.confirmBtnLayout = null;
  }
}
