/*
 * Binds the birthday picker layout to its activity. It stores the DatePicker in datePicker and
 * forwards taps on the cancel and commit buttons to cancleBtnClick and commitBtnClick. A missing
 * or wrongly typed view makes bind throw. unbind clears only datePicker and leaves both listeners
 * on their buttons.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class OwnerInfoDatePickerActivity$$ViewBinder<T extends OwnerInfoDatePickerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.owner_info_birthday_date_picker, "field 'datePicker'");
    target.datePicker = finder.castView(view, R.id.owner_info_birthday_date_picker, "field 'datePicker'");
    view = finder.findRequiredView(source, R.id.owner_info_birthday_cancel_btn, "method 'cancleBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancleBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.owner_info_birthday_commit_btn, "method 'commitBtnClick'");
    // The debouncing wrapper turns a rapid double tap into one commit call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commitBtnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.datePicker = null;
  }
}
