/*
 * Connects the common phone screen to its layout. bind looks up four required views by id and
 * stores each in the matching field of the target activity. Clicks on the back layout go through a
 * debouncing listener to comebackClick. unbind sets the same four fields back to null, so bind
 * must run before any of them is read.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

public class CommonTelActivity$$ViewBinder<T extends CommonTelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears only in the error raised when the id is missing, and it names
    // both the field and the click method that depend on this view.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "field 'comebackLayout' and method 'comebackClick'");
    target.comebackLayout = finder.castView(view, R.id.pub_rgt_img_left_layout, "field 'comebackLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.common_tel_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.common_tel_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.common_tel_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.common_tel_loading_layout, "field 'loadingProgressLayout'");
  }

  @Override public void unbind(T target) {
    target.comebackLayout = null;
    target.listView = null;
    target.titleText = null;
    target.loadingProgressLayout = null;
  }
}
