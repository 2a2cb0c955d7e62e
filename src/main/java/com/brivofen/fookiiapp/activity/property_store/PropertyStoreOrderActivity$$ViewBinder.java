/*
 * Wires the order list fragment's views once its layout is inflated: bind finds each required view
 * by id, casts it into the target's field and routes list item clicks to the target's onItemClick,
 * while unbind clears those fields.
 */
package com.brivofen.fookiiapp.activity.property_store;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

public class PropertyStoreOrderActivity$$ViewBinder<T extends PropertyStoreOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list view backs both the field and the click listener, so it is looked up once; the
    // description string only appears in the error raised when the view is absent or of the wrong
    // type.
    view = finder.findRequiredView(source, R.id.property_all_order_layout_main_expandable_list_view, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.property_all_order_layout_main_expandable_list_view, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View itemView, int position,
          long id) {
          target.onItemClick(parent, itemView, position, id);
        }
      });
    view = finder.findRequiredView(source, R.id.property_store_order_list_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.property_store_order_list_loading_layout, "field 'loadingProgressLayout'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the target's references to the views when the binding is released.
    target.mListView = null;
    target.loadingProgressLayout = null;
  }
}
