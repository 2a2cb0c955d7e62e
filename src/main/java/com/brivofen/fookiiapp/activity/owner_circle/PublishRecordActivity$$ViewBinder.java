/*
 * Binds PublishRecordActivity's views and handlers once its layout is set. bind looks up each
 * required view by id from source and stores the title, right text, list and loading layout into
 * the target's fields. It attaches debounced click listeners and an item-click listener that
 * forward to the target's methods. unbind nulls those four fields; the back-button layout only
 * gets a listener, so it has no field to clear.
 */
package com.brivofen.fookiiapp.activity.owner_circle;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

public class PublishRecordActivity$$ViewBinder<T extends PublishRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'title'");
    target.title = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'title'");
    // The view found here is both cast into rightTv and given the click listener, so taps on the
    // stored field reach rightTxtBtnClick.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_right_txt, "field 'rightTv' and method 'rightTxtBtnClick'");
    target.rightTv = finder.castView(view, R.id.pub_rgt_txt_right_txt, "field 'rightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rightTxtBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.publish_record_listview, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.publish_record_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3
      ) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.publish_record_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.publish_record_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackBtnClick();
      }
    });
  }

  /**
   * Only field references are released here; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.rightTv = null;
    target.mListView = null;
    target.loadingProgressLayout = null;
  }
}
