/*
 * Finds the refreshable list view by id, assigns it to a PropertyInfoFragment, and sends its item
 * clicks to the fragment's onItemClick; unbind clears the field.
 */
package com.brivofen.fookiiapp.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PropertyInfoFragment$$ViewBinder<T extends PropertyInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_listview, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.refresh_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          // All four arguments are forwarded unchanged; the fragment picks the item by adjusting
          // the position p2 itself.
          target.onItemClick(p0, p1, p2, p3);
        }
      });
  }

  /**
   * Clears the field; the click listener set on the list view itself is not removed here.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
