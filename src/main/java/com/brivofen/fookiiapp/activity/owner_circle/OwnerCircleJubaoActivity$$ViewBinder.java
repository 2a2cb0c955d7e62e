/*
 * Wires OwnerCircleJubaoActivity's annotated fields and click handlers to the views of its layout.
 * bind resolves six required views by id into the target's fields and attaches debouncing
 * listeners to the back layout and the commit view, which forward to clickComebackBtn and
 * clickCommitBtn. unbind nulls those six fields and leaves the listeners in place.
 */
package com.brivofen.fookiiapp.activity.owner_circle;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class OwnerCircleJubaoActivity$$ViewBinder<T extends OwnerCircleJubaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.ownercircle_jubao_introduce_msg, "field 'introduceTv'");
    target.introduceTv = finder.castView(view, R.id.ownercircle_jubao_introduce_msg, "field 'introduceTv'");
    view = finder.findRequiredView(source, R.id.ownercircle_jubao_tel_msg, "field 'telTv'");
    target.telTv = finder.castView(view, R.id.ownercircle_jubao_tel_msg, "field 'telTv'");
    view = finder.findRequiredView(source, R.id.ownercircle_jubao_radiogp, "field 'jubaoRg'");
    // Only the RadioGroup reference is bound here; its checked-change listener is attached by the
    // activity's setListener.
    target.jubaoRg = finder.castView(view, R.id.ownercircle_jubao_radiogp, "field 'jubaoRg'");
    view = finder.findRequiredView(source, R.id.ownercircle_jubao_false_btn, "field 'falseBtn'");
    target.falseBtn = finder.castView(view, R.id.ownercircle_jubao_false_btn, "field 'falseBtn'");
    view = finder.findRequiredView(source, R.id.ownercircle_jubao_tel_btn, "field 'telBtn'");
    target.telBtn = finder.castView(view, R.id.ownercircle_jubao_tel_btn, "field 'telBtn'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'clickComebackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComebackBtn();
      }
    });
    // The commit view has no field; it exists here only to call clickCommitBtn, with quick
    // repeated taps suppressed by the debouncing listener.
    view = finder.findRequiredView(source, R.id.ownercircle_jubao_commit, "method 'clickCommitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommitBtn();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleText = null;
    target.introduceTv = null;
    target.telTv = null;
    target.jubaoRg = null;
    target.falseBtn = null;
    target.telBtn = null;
  }
}
