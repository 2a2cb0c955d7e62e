/*
 * Connects the key list screen to its layout. The list view is stored in mListView, and its item
 * clicks call onItemClick with only the parent and the position. The cancel text gets a debouncing
 * listener that calls clickCancelBtn. unbind clears only mListView, because the cancel text is not
 * kept in a field.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.CustomListView;

public class DoorsKeyListActivity$$ViewBinder<T extends DoorsKeyListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.doors_listview, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.doors_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p0, p2);
        }
      });
    view = finder.findRequiredView(source, R.id.doors_cancel_txt, "method 'clickCancelBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCancelBtn();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
