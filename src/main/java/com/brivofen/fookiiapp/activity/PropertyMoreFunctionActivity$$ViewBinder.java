/*
 * Connects PropertyMoreFunctionActivity to its layout. The title text, list view and loading
 * layout go into the activity's fields. List item clicks are forwarded to onItemClick, and a
 * debounced listener on the back view calls clickComebackBtn. unbind clears the three fields but
 * leaves both listeners on their views.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;

public class PropertyMoreFunctionActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.PropertyMoreFunctionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    // Unlike the back view, item clicks are not debounced, so repeated quick taps each reach
    // onItemClick.
    view = finder.findRequiredView(source, R.id.property_more_function_listview, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.property_more_function_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the adapter view and the position are passed on. The clicked row view and the row
          // id are dropped, so onItemClick reads the item from the adapter by position.
          target.onItemClick(p0, p2);
        }
      });
    view = finder.findRequiredView(source, R.id.property_more_function_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.property_more_function_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'clickComebackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickComebackBtn();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.mListView = null;
    target.loadingProgressLayout = null;
  }
}
