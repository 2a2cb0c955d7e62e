/*
 * Generated ButterKnife binder for AddressInfoActivity. bind looks up each required view in the
 * source by id, casts it into the matching field, and attaches debounced click listeners that call
 * the activity's @OnClick methods. The description strings only label the field or method in the
 * error raised when a required view is missing or has the wrong type. unbind clears the fields but
 * leaves the click listeners on the views.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class AddressInfoActivity$$ViewBinder<T extends AddressInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id-to-field pairs here must match the activity's @Bind annotations, because each cast is
    // stored straight into the field of that name.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.property_payment_address_info_name_edit, "field 'nameEdit'");
    target.nameEdit = finder.castView(view, R.id.property_payment_address_info_name_edit, "field 'nameEdit'");
    // This one view is both the locationTxt field and the click target for locationTxtClick, so
    // the listener goes on the same view that was just cast.
    view = finder.findRequiredView(source, R.id.property_payment_address_info_address_edit, "field 'locationTxt' and method 'locationTxtClick'");
    target.locationTxt = finder.castView(view, R.id.property_payment_address_info_address_edit, "field 'locationTxt'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // reset, so a quick double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.locationTxtClick();
      }
    });
    // The field name and id differ here: addressEdit is bound to the area_edit id, and the
    // address_edit id went to locationTxt above.
    view = finder.findRequiredView(source, R.id.property_payment_address_info_area_edit, "field 'addressEdit'");
    target.addressEdit = finder.castView(view, R.id.property_payment_address_info_area_edit, "field 'addressEdit'");
    view = finder.findRequiredView(source, R.id.property_payment_address_info_mobile_edit, "field 'mobileEdit'");
    target.mobileEdit = finder.castView(view, R.id.property_payment_address_info_mobile_edit, "field 'mobileEdit'");
    view = finder.findRequiredView(source, R.id.property_payment_address_info_telephone_edit, "field 'telephoneEdit'");
    target.telephoneEdit = finder.castView(view, R.id.property_payment_address_info_telephone_edit, "field 'telephoneEdit'");
    view = finder.findRequiredView(source, R.id.property_payment_address_info_zip_edit, "field 'zipEdit'");
    target.zipEdit = finder.castView(view, R.id.property_payment_address_info_zip_edit, "field 'zipEdit'");
    view = finder.findRequiredView(source, R.id.property_payment_address_info_email_edit, "field 'emailEdit'");
    target.emailEdit = finder.castView(view, R.id.property_payment_address_info_email_edit, "field 'emailEdit'");
    view = finder.findRequiredView(source, R.id.property_payment_address_info_default_checkbox, "field 'defaultCheckBox'");
    target.defaultCheckBox = finder.castView(view, R.id.property_payment_address_info_default_checkbox, "field 'defaultCheckBox'");
    // The confirm button is both stored as settoButton and wired to commitAddress.
    view = finder.findRequiredView(source, R.id.property_receiver_address_setto_new_btn, "field 'settoButton' and method 'commitAddress'");
    target.settoButton = finder.castView(view, R.id.property_receiver_address_setto_new_btn, "field 'settoButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commitAddress();
      }
    });
    // The back layout and the zip search button are bound for clicks only, so they have no field
    // and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.property_payment_address_info_zip_search, "method 'zipSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.zipSearch();
      }
    });
  }

  /**
   * Only fields are nulled. The debounced listeners still hold the target until the views
   * themselves are released.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.nameEdit = null;
    target.locationTxt = null;
    target.addressEdit = null;
    target.mobileEdit = null;
    target.telephoneEdit = null;
    target.zipEdit = null;
    target.emailEdit = null;
    target.defaultCheckBox = null;
    target.settoButton = null;
  }
}
