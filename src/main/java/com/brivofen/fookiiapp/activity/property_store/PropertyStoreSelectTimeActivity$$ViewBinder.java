/*
 * Connects PropertyStoreSelectTimeActivity's two day buttons and two lists to its fields, and
 * routes their clicks to its handlers. unbind later clears the same four fields. bind must run
 * against a view tree that holds all four ids before the activity touches those fields.
 */
package com.brivofen.fookiiapp.activity.property_store;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class PropertyStoreSelectTimeActivity$$ViewBinder<T extends PropertyStoreSelectTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing this view stops binding at once rather than leaving leftBtn null.
    view = finder.findRequiredView(source, R.id.property_store_select_time_left_btn, "field 'leftBtn' and method 'leftBtnClick'");
    target.leftBtn = finder.castView(view, R.id.property_store_select_time_left_btn, "field 'leftBtn'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap runs leftBtnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.leftBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.property_store_select_time_right_btn, "field 'rightBtn' and method 'rightBtnClick'");
    target.rightBtn = finder.castView(view, R.id.property_store_select_time_right_btn, "field 'rightBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rightBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.property_store_select_time_left_list, "field 'leftList' and method 'leftListItemClick'");
    target.leftList = finder.castView(view, R.id.property_store_select_time_left_list, "field 'leftList'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener () {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.leftListItemClick(parent, itemView, position, id);
      }
    });
    view = finder.findRequiredView(source, R.id.property_store_select_time_right_list, "field 'rightList' and method 'rightListItemClick'");
    target.rightList = finder.castView(view, R.id.property_store_select_time_right_list, "field 'rightList'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener () {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.rightListItemClick(parent, itemView, position, id);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners set in bind stay on the views.
    target.leftBtn = null;
    target.rightBtn = null;
    target.leftList = null;
    target.rightList = null;
  }
}
