/*
 * Wires PublishOfMineListActivity's views into its fields, routes two clicks to its methods, and
 * clears those fields again on unbind. bind looks up each view by id in source through the finder,
 * which throws if the view is missing. It then casts the view into the matching field and attaches
 * debounced click listeners that call clickRightTitlebarBtn and clickComebackBtn. The description
 * strings only name the field or method in error messages, so a missing id points at the member
 * that needed it.
 */
package com.brivofen.fookiiapp.activity.publish_of_mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class PublishOfMineListActivity$$ViewBinder<T extends PublishOfMineListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    // This one view serves as both a bound field and a click target, so its lookup message names
    // both.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_right_txt, "field 'rightTxt' and method 'clickRightTitlebarBtn'");
    target.rightTxt = finder.castView(view, R.id.pub_rgt_txt_right_txt, "field 'rightTxt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickRightTitlebarBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.publish_of_mine_list_loading, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.publish_of_mine_list_loading, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.publish_Of_mine_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.publish_Of_mine_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.publish_of_mine_ptrframe_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.publish_of_mine_ptrframe_layout, "field 'ptrLayout'");
    // The back layout has only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'clickComebackBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickComebackBtn();
        }
      });
  }

  /**
   * Nulls the five view fields so the activity no longer holds views after teardown; the click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.rightTxt = null;
    target.loadingProgressLayout = null;
    target.mListView = null;
    target.ptrLayout = null;
  }
}
