/*
 * Fills a PropertyStoreGoodsFragment's pull-to-refresh layout and goods grid from an inflated
 * view, failing through the finder if either id is missing, and clears both references on unbind.
 */
package com.brivofen.fookiiapp.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PropertyStoreGoodsFragment$$ViewBinder<T extends PropertyStoreGoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.property_store_main_refresh_ptrlayout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.property_store_main_refresh_ptrlayout, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, R.id.property_store_goods_grid, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.property_store_goods_grid, "field 'mGridView'");
  }

  /**
   * Only the two field references are dropped; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.ptrFrameLayout = null;
    target.mGridView = null;
  }
}
