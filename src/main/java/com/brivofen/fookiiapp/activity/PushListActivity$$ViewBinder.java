/*
 * Connects PushListActivity to its layout. The pull-to-refresh frame and the title text are stored
 * in the activity. A debounced listener on the back view calls clickComebackBtn, and list item
 * clicks call clickItem with the adapter view and the position. unbind clears the two stored
 * fields.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class PushListActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.PushListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notice_center_ptr_frame_layout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.notice_center_ptr_frame_layout, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'clickComebackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickComebackBtn();
      }
    });
    // The list view is looked up only for its item listener, and no field holds it. The row view
    // and row id from each click are dropped.
    view = finder.findRequiredView(source, R.id.notice_center_listview, "method 'clickItem'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.clickItem(p0, p2);
        }
      });
  }

  @Override public void unbind(T target) {
    target.ptrFrameLayout = null;
    target.titleTxt = null;
  }
}
