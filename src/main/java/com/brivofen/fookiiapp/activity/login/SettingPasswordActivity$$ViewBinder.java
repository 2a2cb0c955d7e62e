/*
 * Wires SettingPasswordActivity to its layout. bind looks up each required view in source and
 * stores the title, the commit text and the two password fields on the target. It also attaches
 * click listeners that forward to commitTxtClick and comebackClick. unbind clears only the stored
 * fields.
 */
package com.brivofen.fookiiapp.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class SettingPasswordActivity$$ViewBinder<T extends SettingPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the member in that failure message.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_right_txt, "field 'commitTxt' and method 'commitTxtClick'");
    target.commitTxt = finder.castView(view, R.id.pub_rgt_txt_right_txt, "field 'commitTxt'");
    // DebouncingOnClickListener ignores further clicks that arrive while one is being handled, so
    // a quick double tap calls commitTxtClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.commitTxtClick();
      }
    });
    view = finder.findRequiredView(source, R.id.app_setting_password_new_edit, "field 'passEdit'");
    target.passEdit = finder.castView(view, R.id.app_setting_password_new_edit, "field 'passEdit'");
    view = finder.findRequiredView(source, R.id.app_setting_password_again_edit, "field 'certifyPassEdit'");
    target.certifyPassEdit = finder.castView(view, R.id.app_setting_password_again_edit, "field 'certifyPassEdit'");
    // The back layout gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.comebackClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleText = null;
    target.commitTxt = null;
    target.passEdit = null;
    target.certifyPassEdit = null;
  }
}
