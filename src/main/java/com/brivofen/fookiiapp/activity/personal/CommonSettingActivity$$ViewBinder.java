/*
 * Binds CommonSettingActivity's title, exit button, notice image and update label, and attaches
 * click listeners that forward to exitButton, noticeOnClick, comebackClick, aboutOnClick and
 * updateOnClick. Two views serve both as a field and as a click source, so one lookup covers both
 * uses. unbind clears only the four fields and leaves the listeners on their views.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class CommonSettingActivity$$ViewBinder<T extends CommonSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws if its id is absent from the inflated layout, and names the field
   * or method from its description string in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.exit_login_btn, "field 'exitLoginBtn' and method 'exitButton'");
    target.exitLoginBtn = finder.castView(view, R.id.exit_login_btn, "field 'exitLoginBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.exitButton();
      }
    });
    view = finder.findRequiredView(source, R.id.person_info_notice_image, "field 'noticeImage' and method 'noticeOnClick'");
    target.noticeImage = finder.castView(view, R.id.person_info_notice_image, "field 'noticeImage'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.noticeOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_center_app_update_num, "field 'updateMesageTxt'");
    target.updateMesageTxt = finder.castView(view, R.id.person_center_app_update_num, "field 'updateMesageTxt'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.person_center_app_about_layout, "method 'aboutOnClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.aboutOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.person_center_app_update_layout, "method 'updateOnClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.updateOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleText = null;
    target.exitLoginBtn = null;
    target.noticeImage = null;
    target.updateMesageTxt = null;
  }
}
