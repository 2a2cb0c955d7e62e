package com.brivofen.fookiiapp.activity.property_store;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;

/**
 * Connects the search results screen to its layout. bind looks up the goods grid, the total price
 * text, the title text and the loading layout by id and stores them on the target. It then
 * attaches click listeners that call the target's back and pay handlers, and unbind clears the
 * four view fields.
 */
public class PropertyStoreSearchActivity$$ViewBinder<T extends PropertyStoreSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridview, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'totalPriceText'");
    target.totalPriceText = finder.castView(view, R.id.total_price, "field 'totalPriceText'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.property_store_search_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.property_store_search_loading_layout, "field 'loadingProgressLayout'");
    // The back and pay areas have no field on the target, so their views are used only to attach
    // listeners. A missing view still fails because findRequiredView is used.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.comebackBtnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.goto_pay, "method 'commitOrderBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.commitOrderBtnClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.gridView = null;
    target.totalPriceText = null;
    target.titleText = null;
    target.loadingProgressLayout = null;
  }
}
