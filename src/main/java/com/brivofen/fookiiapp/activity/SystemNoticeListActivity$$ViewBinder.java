/*
 * Binds SystemNoticeListActivity's list, loading layout and title fields and attaches two
 * handlers. Item clicks on the list go to onItemClick with all four AdapterView arguments, and
 * clicks on the back layout go to comebackClick. unbind clears only the fields.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

public class SystemNoticeListActivity$$ViewBinder<T extends SystemNoticeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list view must be an AdapterView for the cast below. Its item listener is a plain
    // OnItemClickListener without debouncing, so every tap reaches onItemClick.
    view = finder.findRequiredView(source, R.id.zj_system_notice_list_listview, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.zj_system_notice_list_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
    view = finder.findRequiredView(source, R.id.system_notice_list_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.system_notice_list_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    // Looked up only to attach the listener. The back layout has no field to clear in unbind.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.comebackClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.loadingProgressLayout = null;
    target.titleText = null;
  }
}
