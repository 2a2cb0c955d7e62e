/*
 * Finds the list and loading-layout views of a PromotionOrderFragment by resource id and assigns
 * them to its fields, then clears both fields on unbind. The fragment calls ButterKnife.bind on
 * every onCreateView, so these views are looked up again for each new binding.
 */
package com.brivofen.fookiiapp.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

public class PromotionOrderFragment$$ViewBinder<T extends PromotionOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.promotion_order_list_loadinglayout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.promotion_order_list_loadinglayout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.promotion_order_list_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.promotion_order_list_listview, "field 'mListView'");
  }

  /**
   * Reached through ButterKnife.unbind in onDestroyView; after this, the fragment's null checks on
   * mListView skip list calls.
   */
  @Override public void unbind(T target) {
    target.loadingProgressLayout = null;
    target.mListView = null;
  }
}
