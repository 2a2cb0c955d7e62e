/*
 * Attaches the door-opening record screen's list, title and loading layout to a
 * RecordForOpenDoorsActivity by id, and wires the back button to finishView. unbind clears the
 * three fields. Every lookup is required, so each id must exist in the layout the activity sets.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

public class RecordForOpenDoorsActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.personal.RecordForOpenDoorsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.keys_list_listview, "field 'mListView'");
    target.mListView = (XListView) finder.castView(view, R.id.keys_list_listview, "field 'mListView'");
    view = (View) finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = (TextView) finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    view = (View) finder.findRequiredView(source, R.id.keys_list_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = (LoadingProgressLayout) finder.castView(view, R.id.keys_list_loading_layout, "field 'loadingProgressLayout'");
    // The back button is looked up only to receive a debounced click listener and is not stored in
    // a field.
    view = (View) finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'finishView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.finishView();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.titleText = null;
    target.loadingProgressLayout = null;
  }
}
