/*
 * Binds the repair list screen's header, reply bar, list and pull-to-refresh views onto the
 * activity's fields, and routes three clicks to its handlers. bind looks up each id in source,
 * fails if the view is missing, casts it and stores it. The add button is both stored and given a
 * click listener. The reply button and back button only get listeners. unbind later nulls the
 * stored fields.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class OnlineRepairListActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.OnlineRepairListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout without any of these ids stops binding with an
   * error that carries the quoted field or method description.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_right_img, "field 'rightImage'");
    target.rightImage = finder.castView(view, R.id.pub_rgt_img_right_img, "field 'rightImage'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    // One lookup serves both the addRepairLayout field and the addRepairClick listener, so the
    // same view is stored and made clickable.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_right_layout, "field 'addRepairLayout' and method 'addRepairClick'");
    target.addRepairLayout = finder.castView(view, R.id.pub_rgt_img_right_layout, "field 'addRepairLayout'");
    // DebouncingOnClickListener passes a click on to doClick only when no other debounced click is
    // in progress, so a double tap does not open two commit screens.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.addRepairClick();
        }
      });
    view = finder.findRequiredView(source, R.id.online_repair_list_reply_layout, "field 'replyEditLayout'");
    target.replyEditLayout = finder.castView(view, R.id.online_repair_list_reply_layout, "field 'replyEditLayout'");
    view = finder.findRequiredView(source, R.id.online_repair_list_reply_edit, "field 'replyEdit'");
    target.replyEdit = finder.castView(view, R.id.online_repair_list_reply_edit, "field 'replyEdit'");
    view = finder.findRequiredView(source, R.id.online_repair_refresh_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.online_repair_refresh_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.online_repair_refresh_ptrframelayout, "field 'mPtrFrameLayout'");
    target.mPtrFrameLayout = finder.castView(view, R.id.online_repair_refresh_ptrframelayout, "field 'mPtrFrameLayout'");
    // The reply button is not stored in a field; only its click handler is bound, and it passes
    // the clicked view on to replyOnClick.
    view = finder.findRequiredView(source, R.id.online_repair_list_reply_btn, "method 'replyOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.replyOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.comebackClick(p0);
        }
      });
  }

  /**
   * Only the seven stored fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.rightImage = null;
    target.titleTxt = null;
    target.addRepairLayout = null;
    target.replyEditLayout = null;
    target.replyEdit = null;
    target.mListView = null;
    target.mPtrFrameLayout = null;
  }
}
