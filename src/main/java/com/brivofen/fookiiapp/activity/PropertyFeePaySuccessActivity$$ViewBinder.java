/*
 * Binds the pay-result screen's three views to PropertyFeePaySuccessActivity fields and wires its
 * finish button to comebackClick; unbind clears those three fields.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class PropertyFeePaySuccessActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.PropertyFeePaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "field 'comebackLayout'");
    target.comebackLayout = finder.castView(view, R.id.pub_rgt_txt_left_layout, "field 'comebackLayout'");
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.property_fee_pay_success_statu_txt, "field 'paidStatuTxt'");
    target.paidStatuTxt = finder.castView(view, R.id.property_fee_pay_success_statu_txt, "field 'paidStatuTxt'");
    // The finish button has only a method binding. The debouncing listener lets a quick double tap
    // call comebackClick only once, so the update is posted and the screen finished once.
    view = finder.findRequiredView(source, R.id.property_fee_pay_success_comeback_btn, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.comebackClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.comebackLayout = null;
    target.titleTxt = null;
    target.paidStatuTxt = null;
  }
}
