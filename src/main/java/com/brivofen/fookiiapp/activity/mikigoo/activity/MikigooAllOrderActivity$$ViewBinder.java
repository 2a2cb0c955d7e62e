/*
 * Wires the order-list screen's views into MikigooAllOrderActivity. bind looks up each required
 * view by id, casts it into the matching target field, and attaches debounced click listeners that
 * call the target's search, status-filter and back methods. unbind clears only the four view
 * fields, and the click listeners stay on the views.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

public class MikigooAllOrderActivity$$ViewBinder<T extends MikigooAllOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every id bound
    // here must exist in the inflated layout.
    view = (View) finder.findRequiredView(source, R.id.mikigoo_order_list_loading_view, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = (LoadingProgressLayout) finder.castView(view, R.id.mikigoo_order_list_loading_view, "field 'loadingProgressLayout'");
    view = (View) finder.findRequiredView(source, R.id.pub_rgt_txt_right_txt, "field 'searchText' and method 'stepToOrderSearch'");
    target.searchText = (TextView) finder.castView(view, R.id.pub_rgt_txt_right_txt, "field 'searchText'");
    // DebouncingOnClickListener ignores further taps until the current click has been handled, so
    // a double tap on search runs stepToOrderSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.stepToOrderSearch();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.main_expandable_list_view, "field 'mListView'");
    target.mListView = (XListView) finder.castView(view, R.id.main_expandable_list_view, "field 'mListView'");
    view = (View) finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'title' and method 'orderStatuSelect'");
    target.title = (TextView) finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'title'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.orderStatuSelect();
      }
    });
    // The back area is bound only for its click and has no field, so unbind has nothing to clear
    // for it.
    view = (View) finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
  }

  /**
   * Nulling the fields releases the views, and any later use of these fields on the target meets
   * null.
   */
  @Override public void unbind(T target) {
    target.loadingProgressLayout = null;
    target.searchText = null;
    target.mListView = null;
    target.title = null;
  }
}
