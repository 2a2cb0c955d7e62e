/*
 * Finds the notice list and loading layout by id, assigns them to a PropertyFeeNoticeFragment, and
 * wires list item clicks to the fragment's onItemClick; unbind clears both fields. The fragment
 * binds only on its first onCreateView.
 */
package com.brivofen.fookiiapp.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PropertyFeeNoticeFragment$$ViewBinder<T extends PropertyFeeNoticeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.property_message_listview, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.property_message_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          // All four click arguments are forwarded unchanged; the fragment reads the clicked item
          // from p0 at position p2.
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.propety_message_loadinglayout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.propety_message_loadinglayout, "field 'loadingProgressLayout'");
  }

  /**
   * Clears the view fields; the listener set on the list view itself is not removed here.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.loadingProgressLayout = null;
  }
}
