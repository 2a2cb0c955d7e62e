/*
 * Connects PromotionGoodsListActivity's title text, loading layout and list view fields to the
 * views found in source by id, and makes the back layout call clickComebackBtn through a listener
 * that suppresses rapid repeat clicks. findRequiredView fails with the quoted field or method
 * description when an id is absent from source, and castView fails when the view is not of the
 * field's type.
 */
package com.brivofen.fookiiapp.activity.promotion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class PromotionGoodsListActivity$$ViewBinder<T extends PromotionGoodsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.specical_events_list_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.specical_events_list_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.specical_events_list_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.specical_events_list_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'clickComebackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickComebackBtn();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the three view fields are cleared; the click listener stays on the back layout view and
    // still holds the target.
    target.titleTxt = null;
    target.loadingProgressLayout = null;
    target.mListView = null;
  }
}
