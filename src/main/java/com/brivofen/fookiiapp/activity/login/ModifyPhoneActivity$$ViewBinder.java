/*
 * Connects the phone-change layout to ModifyPhoneActivity: bind looks up seven required views by
 * id in source, casts six of them into the activity's package-private fields, and attaches
 * debounced click listeners that call commitMobile, clickCodeBtn and comebackClick.
 * findRequiredView throws with the quoted description when an id is missing, so the layout must
 * contain every one of these ids. unbind only nulls the six fields; the click listeners stay on
 * the views.
 */
package com.brivofen.fookiiapp.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class ModifyPhoneActivity$$ViewBinder<T extends ModifyPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    // One view is both the commitTxt field and the submit trigger, so its description names the
    // field and the method together.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_right_txt, "field 'commitTxt' and method 'commitMobile'");
    target.commitTxt = finder.castView(view, R.id.pub_rgt_txt_right_txt, "field 'commitTxt'");
    // Debouncing drops a second tap that arrives before the first click has cleared, so a double
    // tap does not run commitMobile twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitMobile();
      }
    });
    view = finder.findRequiredView(source, R.id.app_modify_mobile_number_edit, "field 'phoneEdit'");
    target.phoneEdit = finder.castView(view, R.id.app_modify_mobile_number_edit, "field 'phoneEdit'");
    view = finder.findRequiredView(source, R.id.app_modify_mobile_code_edit, "field 'checkCodeEdit'");
    target.checkCodeEdit = finder.castView(view, R.id.app_modify_mobile_code_edit, "field 'checkCodeEdit'");
    view = finder.findRequiredView(source, R.id.app_modify_mobile_password_edit, "field 'passwordEdit'");
    target.passwordEdit = finder.castView(view, R.id.app_modify_mobile_password_edit, "field 'passwordEdit'");
    view = finder.findRequiredView(source, R.id.app_modify_mobile_code_button, "field 'checkCodeButton' and method 'clickCodeBtn'");
    target.checkCodeButton = finder.castView(view, R.id.app_modify_mobile_code_button, "field 'checkCodeButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCodeBtn();
      }
    });
    // The back area is bound to a method only, with no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comebackClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleText = null;
    target.commitTxt = null;
    target.phoneEdit = null;
    target.checkCodeEdit = null;
    target.passwordEdit = null;
    target.checkCodeButton = null;
  }
}
