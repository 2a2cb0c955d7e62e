/*
 * Connects the change-password layout to ModifyPasswordActivity. It binds the title, the commit
 * text, three password fields and one clear icon per field. Each field gets a text watcher and
 * each icon a debounced click listener, both forwarding to that field's handlers. The back layout
 * is bound only for its click. unbind nulls the eight stored fields but leaves every listener
 * attached.
 */
package com.brivofen.fookiiapp.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Any missing id or wrong view type makes findRequiredView or castView fail, and the description
   * string names the field or method involved.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    // The right-hand title text is both stored as a field and used as the submit button, so a tap
    // on it calls commitBtn.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_right_txt, "field 'commitTxt' and method 'commitBtn'");
    target.commitTxt = finder.castView(view, R.id.pub_rgt_txt_right_txt, "field 'commitTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commitBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.app_modify_password_old_edit, "field 'oldpassEdit' and method 'oldPassEditTextChange'");
    target.oldpassEdit = finder.castView(view, R.id.app_modify_password_old_edit, "field 'oldpassEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void afterTextChanged(Editable s) {
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      // Each of the three watchers forwards to a different handler, so each clear icon follows
      // only its own field's text, including changes made by setText.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.oldPassEditTextChange();
      }
    });
    view = finder.findRequiredView(source, R.id.app_modify_password_new_edit, "field 'passEdit' and method 'passEditTextChange'");
    target.passEdit = finder.castView(view, R.id.app_modify_password_new_edit, "field 'passEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void afterTextChanged(Editable s) {
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.passEditTextChange();
      }
    });
    view = finder.findRequiredView(source, R.id.app_modify_password_again_edit, "field 'checkPwdEdit' and method 'checkPwdTextChange'");
    target.checkPwdEdit = finder.castView(view, R.id.app_modify_password_again_edit, "field 'checkPwdEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void afterTextChanged(Editable s) {
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.checkPwdTextChange();
      }
    });
    // Debounced listeners mean a rapid double tap on a clear icon clears the field only once.
    view = finder.findRequiredView(source, R.id.app_modify_password_old_delete, "field 'oldpassDelete' and method 'oldPassDelete'");
    target.oldpassDelete = finder.castView(view, R.id.app_modify_password_old_delete, "field 'oldpassDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.oldPassDelete();
      }
    });
    view = finder.findRequiredView(source, R.id.app_modify_password_new_delete, "field 'passDelete' and method 'passDelete'");
    target.passDelete = finder.castView(view, R.id.app_modify_password_new_delete, "field 'passDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.passDelete();
      }
    });
    view = finder.findRequiredView(source, R.id.app_modify_password_again_delete, "field 'checkPwdDelete' and method 'checkPwdDelete'");
    target.checkPwdDelete = finder.castView(view, R.id.app_modify_password_again_delete, "field 'checkPwdDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.checkPwdDelete();
      }
    });
    // The back layout is not stored in a field, so unbind does not clear it.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
  }

  /**
   * Only the stored references are cleared here; the anonymous listeners capture target and stay
   * on the views.
   */
  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.commitTxt = null;
    target.oldpassEdit = null;
    target.passEdit = null;
    target.checkPwdEdit = null;
    target.oldpassDelete = null;
    target.passDelete = null;
    target.checkPwdDelete = null;
  }
}
