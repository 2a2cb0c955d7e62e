/*
 * Connects the password-recovery screen's layout to its activity. bind looks up each required view
 * by id, stores it in the activity's matching field and attaches a listener that calls back into
 * the activity. The four input boxes get text watchers that forward every edit. The code button,
 * the four clear icons, the submit button and the back area get debounced click listeners. unbind
 * later clears the stored fields so the activity stops holding those views, and bind must finish
 * before the activity touches any of them.
 */
package com.brivofen.fookiiapp.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class GetPasswordActivity$$ViewBinder<T extends GetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that names the given description when the id is not in
    // the inflated layout, so every id listed here must exist in the password layout.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_right_txt, "field 'commitTxt'");
    target.commitTxt = finder.castView(view, R.id.pub_rgt_txt_right_txt, "field 'commitTxt'");
    // Only onTextChanged forwards to the activity, so mobileEditChange runs on every edit. That
    // includes the activity's own setText calls, such as clearing the box or filling in a
    // passed-in account.
    view = finder.findRequiredView(source, R.id.zj_getpass_mobile_edit, "field 'phoneNumberEdit' and method 'mobileEditChange'");
    target.phoneNumberEdit = finder.castView(view, R.id.zj_getpass_mobile_edit, "field 'phoneNumberEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.mobileEditChange();
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable editable) {
      }
    });
    // Same pattern as the phone box: each edit of the code box calls codeEditChange, which lets
    // the presenter show or hide the code clear icon.
    view = finder.findRequiredView(source, R.id.zj_getpass_get_code_edit, "field 'checkCodeEdit' and method 'codeEditChange'");
    target.checkCodeEdit = finder.castView(view, R.id.zj_getpass_get_code_edit, "field 'checkCodeEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.codeEditChange();
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable editable) {
      }
    });
    view = finder.findRequiredView(source, R.id.zj_getpass_put_pass_edit, "field 'newPasswordEdit' and method 'passEditChange'");
    target.newPasswordEdit = finder.castView(view, R.id.zj_getpass_put_pass_edit, "field 'newPasswordEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.passEditChange();
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable editable) {
      }
    });
    view = finder.findRequiredView(source, R.id.zj_getpass_comfirm_pass_edit, "field 'verifyPasswordEdit' and method 'confirmPassEditChange'");
    target.verifyPasswordEdit = finder.castView(view, R.id.zj_getpass_comfirm_pass_edit, "field 'verifyPasswordEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.confirmPassEditChange();
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable editable) {
      }
    });
    // The debounce state is shared by all DebouncingOnClickListener instances, so after one tap
    // any further tap on a debounced view is ignored until the main thread re-enables clicks. A
    // quick double tap therefore requests a code once.
    view = finder.findRequiredView(source, R.id.zj_getpass_get_code_btn, "field 'getCheckCodeButton' and method 'getCodeBtnClick'");
    target.getCheckCodeButton = finder.castView(view, R.id.zj_getpass_get_code_btn, "field 'getCheckCodeButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCodeBtnClick();
      }
    });
    // Each clear icon only calls the activity; its visibility is driven by the matching edit box's
    // watcher above, not by this listener.
    view = finder.findRequiredView(source, R.id.get_pass_delete_account_img, "field 'deleteAccountImg' and method 'cleanAccount'");
    target.deleteAccountImg = finder.castView(view, R.id.get_pass_delete_account_img, "field 'deleteAccountImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cleanAccount();
      }
    });
    view = finder.findRequiredView(source, R.id.get_pass_delete_code_img, "field 'deleteCodeImg' and method 'cleanCode'");
    target.deleteCodeImg = finder.castView(view, R.id.get_pass_delete_code_img, "field 'deleteCodeImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cleanCode();
      }
    });
    view = finder.findRequiredView(source, R.id.get_pass_delete_password_img, "field 'deletePassImg' and method 'cleanPassword'");
    target.deletePassImg = finder.castView(view, R.id.get_pass_delete_password_img, "field 'deletePassImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cleanPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.get_pass_delete_confirm_password_img, "field 'deleteConfirmPassImg' and method 'cleanConfirmPass'");
    target.deleteConfirmPassImg = finder.castView(view, R.id.get_pass_delete_confirm_password_img, "field 'deleteConfirmPassImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cleanConfirmPass();
      }
    });
    // The submit button is bound both as a field and to commitTxtClick, which hands the whole form
    // to the presenter.
    view = finder.findRequiredView(source, R.id.get_pass_tijiao, "field 'getTijiao' and method 'commitTxtClick'");
    target.getTijiao = finder.castView(view, R.id.get_pass_tijiao, "field 'getTijiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commitTxtClick();
      }
    });
    // The back area has no field, so it is looked up only to attach the listener and is not
    // cleared in unbind.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.comebackClick();
      }
    });
  }

  /**
   * Only the stored fields are set to null. The listeners attached in bind stay on the views and
   * still reference target.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.commitTxt = null;
    target.phoneNumberEdit = null;
    target.checkCodeEdit = null;
    target.newPasswordEdit = null;
    target.verifyPasswordEdit = null;
    target.getCheckCodeButton = null;
    target.deleteAccountImg = null;
    target.deleteCodeImg = null;
    target.deletePassImg = null;
    target.deleteConfirmPassImg = null;
    target.getTijiao = null;
  }
}
