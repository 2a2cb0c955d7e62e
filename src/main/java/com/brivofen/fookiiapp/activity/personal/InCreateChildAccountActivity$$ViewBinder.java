/*
 * Connects the child-account screen's layout to its activity. It looks up three views by id and
 * stores them in the activity's fields, then attaches click listeners that forward the back-area
 * tap and the commit-button tap to the activity. bind needs the inflated layout. unbind clears
 * only the three fields and leaves both listeners attached.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class InCreateChildAccountActivity$$ViewBinder<T extends InCreateChildAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not the field's type.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.increate_child_account_input, "field 'accountEdit'");
    target.accountEdit = finder.castView(view, R.id.increate_child_account_input, "field 'accountEdit'");
    view = finder.findRequiredView(source, R.id.increate_child_account_pass_input, "field 'passEdit'");
    target.passEdit = finder.castView(view, R.id.increate_child_account_pass_input, "field 'passEdit'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    // DebouncingOnClickListener drops a second click that arrives before the first is handled, so
    // a double tap calls comebackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.increate_child_account_btn, "method 'commitBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commitBtnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.accountEdit = null;
    target.passEdit = null;
  }
}
