/*
 * Wires ScanResultActivity's view fields to the views in its layout and sends clicks on the back
 * layout to clickComebackBtn. bind must run before the activity touches any of these fields, and
 * unbind clears them again so the activity no longer holds view references.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;

public class ScanResultActivity$$ViewBinder<T extends ScanResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing, so every id looked
    // up here must exist in the layout. This one view serves both the comebackLayout field and the
    // click handler.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "field 'comebackLayout' and method 'clickComebackBtn'");
    target.comebackLayout = finder.castView(view, R.id.pub_rgt_img_left_layout, "field 'comebackLayout'");
    // The debouncing listener ignores clicks that arrive before it has re-enabled itself after the
    // previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.clickComebackBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.person_scan_result_msg, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.person_scan_result_msg, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.scaner_detail_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.scaner_detail_loading_layout, "field 'loadingProgressLayout'");
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared here. The click listener stays attached to the back layout view.
    target.comebackLayout = null;
    target.titleText = null;
    target.contentTv = null;
    target.loadingProgressLayout = null;
  }
}
