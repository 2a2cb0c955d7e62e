/*
 * Connects the mobile-login screen's layout to its activity. bind finds each required view by id,
 * stores it in the activity's field and forwards every text change of the account and code boxes.
 * It also forwards debounced taps on the code button, the two clear icons, the back area and the
 * login button. unbind clears the six stored fields.
 */
package com.brivofen.fookiiapp.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class LoginByMobileActivity$$ViewBinder<T extends LoginByMobileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A view missing from the layout makes findRequiredView throw with the quoted description, so
    // each listed id must exist there.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'loginTitleTxt'");
    target.loginTitleTxt = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'loginTitleTxt'");
    // The watcher forwards from onTextChanged only, so accountEditTextChange runs on every edit,
    // including setText from deleteAccountEdit or initLoginConfig.
    view = finder.findRequiredView(source, R.id.login_by_code_account_edit, "field 'accountEdit' and method 'accountEditTextChange'");
    target.accountEdit = finder.castView(view, R.id.login_by_code_account_edit, "field 'accountEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.accountEditTextChange();
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable editable) {
      }
    });
    view = finder.findRequiredView(source, R.id.login_by_code_password_edit, "field 'passwordEdit' and method 'passwordEditChange'");
    target.passwordEdit = finder.castView(view, R.id.login_by_code_password_edit, "field 'passwordEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.passwordEditChange();
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable editable) {
      }
    });
    view = finder.findRequiredView(source, R.id.login_by_code_mobile_btn, "field 'getCodeBtn' and method 'getMobileCode'");
    target.getCodeBtn = finder.castView(view, R.id.login_by_code_mobile_btn, "field 'getCodeBtn'");
    // Debounced: after one tap, taps on any debounced view are ignored until the main thread
    // re-enables clicks, so a double tap requests one code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getMobileCode();
      }
    });
    view = finder.findRequiredView(source, R.id.login_by_code_delete_account_img, "field 'deleteAccountImg' and method 'deleteAccountEdit'");
    target.deleteAccountImg = finder.castView(view, R.id.login_by_code_delete_account_img, "field 'deleteAccountImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteAccountEdit();
      }
    });
    view = finder.findRequiredView(source, R.id.login_by_code_delete_password_img, "field 'deletePassImg' and method 'cleanPassEdit'");
    target.deletePassImg = finder.castView(view, R.id.login_by_code_delete_password_img, "field 'deletePassImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cleanPassEdit();
      }
    });
    // The back area and the login button have no fields; they are looked up only to attach
    // listeners and are left out of unbind.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.login_by_code_commit_btn, "method 'loginBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginBtnClick();
      }
    });
  }

  /**
   * Listeners added in bind are not removed here and keep their reference to target.
   */
  @Override public void unbind(T target) {
    target.loginTitleTxt = null;
    target.accountEdit = null;
    target.passwordEdit = null;
    target.getCodeBtn = null;
    target.deleteAccountImg = null;
    target.deletePassImg = null;
  }
}
