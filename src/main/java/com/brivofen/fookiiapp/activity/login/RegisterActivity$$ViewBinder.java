/*
 * Wires the registration layout to RegisterActivity: bind finds each required view by id, stores
 * eleven of them in the activity's fields, and attaches listeners that forward user actions to the
 * activity's methods. The four input fields get text watchers that call a per-field handler on
 * every change, which lets the activity toggle that field's clear icon. The code button, the four
 * clear icons, the back area, the submit button and the treaty text get debounced click listeners.
 * A missing id makes findRequiredView throw with the quoted description. unbind clears the eleven
 * fields but leaves every listener attached to its view.
 */
package com.brivofen.fookiiapp.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    // The mobile field is both stored and watched, so the description names the field and the
    // handler method together for the error message.
    view = finder.findRequiredView(source, R.id.zj_register_mobile_edit, "field 'ownerMobileEdit' and method 'accountTextChangeListener'");
    target.ownerMobileEdit = finder.castView(view, R.id.zj_register_mobile_edit, "field 'ownerMobileEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // This fires for programmatic changes as well, such as setText from initConfigView or from
        // a clear icon, so the icon state follows those changes too.
        target.accountTextChangeListener();
      }
    });
    view = finder.findRequiredView(source, R.id.zj_register_mobile_code_edit, "field 'msgCodeEdit' and method 'codeEditChange'");
    target.msgCodeEdit = finder.castView(view, R.id.zj_register_mobile_code_edit, "field 'msgCodeEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.codeEditChange();
      }
    });
    view = finder.findRequiredView(source, R.id.zj_register_password_edit, "field 'passwordEdit' and method 'passEditChange'");
    target.passwordEdit = finder.castView(view, R.id.zj_register_password_edit, "field 'passwordEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.passEditChange();
      }
    });
    // The checkbox is stored but not watched; its state is read on demand through getCheck.
    view = finder.findRequiredView(source, R.id.zj_register_tip_checkbox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.zj_register_tip_checkbox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.zj_register_get_code_btn, "field 'msgCodeButton' and method 'getMobileCode'");
    target.msgCodeButton = finder.castView(view, R.id.zj_register_get_code_btn, "field 'msgCodeButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMobileCode();
      }
    });
    view = finder.findRequiredView(source, R.id.zj_register_password_confirm_edit, "field 'confirmPassEdit' and method 'confirmPassEditChange'");
    target.confirmPassEdit = finder.castView(view, R.id.zj_register_password_confirm_edit, "field 'confirmPassEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.confirmPassEditChange();
      }
    });
    // Each clear icon is stored so that its field's text handler can show or hide it, and it is
    // clicked to empty that field.
    view = finder.findRequiredView(source, R.id.zj_register_mobile_edit_delete, "field 'deleteAccountImg' and method 'deleteAccountClick'");
    target.deleteAccountImg = finder.castView(view, R.id.zj_register_mobile_edit_delete, "field 'deleteAccountImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteAccountClick();
      }
    });
    view = finder.findRequiredView(source, R.id.zj_register_code_edit_delete, "field 'deleteCodeImg' and method 'cleanCode'");
    target.deleteCodeImg = finder.castView(view, R.id.zj_register_code_edit_delete, "field 'deleteCodeImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanCode();
      }
    });
    view = finder.findRequiredView(source, R.id.zj_register_password_edit_delete, "field 'deletePassImg' and method 'cleanPassword'");
    target.deletePassImg = finder.castView(view, R.id.zj_register_password_edit_delete, "field 'deletePassImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.zj_register_confirm_password_edit_delete, "field 'deleteConfirmPassImg' and method 'cleanConfirmPass'");
    target.deleteConfirmPassImg = finder.castView(view, R.id.zj_register_confirm_password_edit_delete, "field 'deleteConfirmPassImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanConfirmPass();
      }
    });
    // The back area, submit button and treaty text are bound only to methods, so they have no
    // fields and unbind skips them.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.zj_register_commit_btn, "method 'registerAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerAccount();
      }
    });
    view = finder.findRequiredView(source, R.id.zj_register_tip_treaty_text, "method 'stepToTreatyDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stepToTreatyDetail();
      }
    });
  }

  /**
   * Nulling the fields drops the activity's references to these views; the watchers and click
   * listeners still hold target until the views themselves are released.
   */
  @Override
  public void unbind(T target) {
    target.titleText = null;
    target.ownerMobileEdit = null;
    target.msgCodeEdit = null;
    target.passwordEdit = null;
    target.checkBox = null;
    target.msgCodeButton = null;
    target.confirmPassEdit = null;
    target.deleteAccountImg = null;
    target.deleteCodeImg = null;
    target.deletePassImg = null;
    target.deleteConfirmPassImg = null;
  }
}
