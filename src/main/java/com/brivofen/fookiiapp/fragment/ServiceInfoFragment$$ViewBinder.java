/*
 * Binds ServiceInfoFragment's list to the required refresh_listview view and forwards each item
 * click to the fragment's onItemClick with the same arguments. unbind clears only the field and
 * leaves the click listener set on the view.
 */
package com.brivofen.fookiiapp.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class ServiceInfoFragment$$ViewBinder<T extends ServiceInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_listview, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.refresh_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          target.onItemClick(parent, itemView, position, id);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
