/*
 * Connects the password-login layout to LoginByPasswordActivity. bind looks up each required view
 * by id, casts it and stores it in the activity's package-visible fields. It then attaches text
 * watchers and debounced click listeners that forward to the activity's handler methods. The
 * layout must already be set when bind runs, because findRequiredView fails for any id it cannot
 * find. unbind clears only the six stored references; the listeners stay on the views and keep
 * holding the target.
 */
package com.brivofen.fookiiapp.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class LoginByPasswordActivity$$ViewBinder<T extends LoginByPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings are not used when binding succeeds; they only name the field or method
   * in the error raised when a view is missing or cannot be cast to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'loginTitleTxt'");
    target.loginTitleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'loginTitleTxt'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "field 'comebackLayout'");
    target.comebackLayout = finder.castView(view, R.id.pub_rgt_img_left_layout, "field 'comebackLayout'");
    // One lookup serves both the field and the text listener; the view is cast to TextView because
    // addTextChangedListener is declared there.
    view = finder.findRequiredView(source, R.id.login_by_password_account_edit, "field 'accountEdit' and method 'accountEditTextChange'");
    target.accountEdit = finder.castView(view, R.id.login_by_password_account_edit, "field 'accountEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void afterTextChanged(Editable s) {
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      // Only onTextChanged forwards. It fires on every keystroke and also on programmatic setText,
      // such as clearing the field in cleanAccount or filling it in initAccountAndPassText, so the
      // delete icon is re-evaluated in those cases too.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.accountEditTextChange();
      }
    });
    view = finder.findRequiredView(source, R.id.login_by_pass_delete_account_img, "field 'deleteAccountImg' and method 'cleanAccount'");
    target.deleteAccountImg = finder.castView(view, R.id.login_by_pass_delete_account_img, "field 'deleteAccountImg'");
    // DebouncingOnClickListener ignores further taps that arrive before its re-enable step runs,
    // so a quick double tap on the clear icon runs cleanAccount once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cleanAccount();
      }
    });
    view = finder.findRequiredView(source, R.id.login_by_pass_edit, "field 'passwordEdit' and method 'passEditTextChange'");
    target.passwordEdit = finder.castView(view, R.id.login_by_pass_edit, "field 'passwordEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void afterTextChanged(Editable s) {
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      // Mirrors the account watcher so the password field's clear icon follows its own text.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.passEditTextChange();
      }
    });
    view = finder.findRequiredView(source, R.id.login_by_password_delete_img, "field 'deletePassImg' and method 'cleanPassword'");
    target.deletePassImg = finder.castView(view, R.id.login_by_password_delete_img, "field 'deletePassImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cleanPassword();
      }
    });
    // These views are bound only for their click handlers and are not stored in any field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.login_by_pass_visitor_login_txt, "method 'stepIntoForVisitor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.stepIntoForVisitor();
      }
    });
    view = finder.findRequiredView(source, R.id.login_by_pass_step_to_code_login_txt, "method 'stepToLoginByCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.stepToLoginByCode();
      }
    });
    view = finder.findRequiredView(source, R.id.login_by_pass_step_to_forget_txt, "method 'stepToForgetPass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.stepToForgetPass();
      }
    });
    view = finder.findRequiredView(source, R.id.login_by_pass_step_to_register_txt, "method 'stepToRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.stepToRegister();
      }
    });
    // Debouncing matters most on the commit button, where a double tap could otherwise start two
    // login requests.
    view = finder.findRequiredView(source, R.id.login_by_pass_commit_btn, "method 'clickLoginBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickLoginBtn();
      }
    });
  }

  /**
   * Nulls the stored view references after the activity is torn down; the anonymous listeners on
   * the views still reference target until the views themselves are released.
   */
  @Override public void unbind(T target) {
    target.loginTitleTxt = null;
    target.comebackLayout = null;
    target.accountEdit = null;
    target.deleteAccountImg = null;
    target.passwordEdit = null;
    target.deletePassImg = null;
  }
}
