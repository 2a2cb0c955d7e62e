/*
 * Fills a list row holder: nameTxt is looked up as a required view inside the row layout passed as
 * source, and unbind sets it back to null.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class DoorsKeyListActivity$ViewHolder$$ViewBinder<T extends DoorsKeyListActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.doors_listview_name_txt, "field 'nameTxt'");
    target.nameTxt = finder.castView(view, R.id.doors_listview_name_txt, "field 'nameTxt'");
  }

  @Override public void unbind(T target) {
    target.nameTxt = null;
  }
}
