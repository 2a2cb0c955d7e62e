/*
 * Binds SystemNoticeDetailActivity's title, notice text, notice title, time and loading layout
 * fields to views in its layout. The back layout has no field. Its single debounced listener calls
 * both back handlers, first comebackOnClick with the clicked view and then comebackClick. unbind
 * clears the five fields and leaves that listener in place.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;

public class SystemNoticeDetailActivity$$ViewBinder<T extends SystemNoticeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.zj_system_notice_detail_txt, "field 'textView'");
    target.textView = finder.castView(view, R.id.zj_system_notice_detail_txt, "field 'textView'");
    view = finder.findRequiredView(source, R.id.zj_system_notice_detail_title, "field 'noticeTitleTxt'");
    target.noticeTitleTxt = finder.castView(view, R.id.zj_system_notice_detail_title, "field 'noticeTitleTxt'");
    view = finder.findRequiredView(source, R.id.zj_system_notice_detail_time_txt, "field 'timeTxt'");
    target.timeTxt = finder.castView(view, R.id.zj_system_notice_detail_time_txt, "field 'timeTxt'");
    view = finder.findRequiredView(source, R.id.system_notice_detail_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.system_notice_detail_loading_layout, "field 'loadingProgressLayout'");
    // Two @OnClick methods share this id, so they are merged into the one listener a view can
    // hold. The call order below is the order in which they run on every click.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackOnClick' and method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        // comebackOnClick receives the clicked view because its signature takes a View, while
        // comebackClick takes no arguments.
        target.comebackOnClick(clickedView);
        target.comebackClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.textView = null;
    target.noticeTitleTxt = null;
    target.timeTxt = null;
    target.loadingProgressLayout = null;
  }
}
