/*
 * Binds the views of the goods web detail screen onto the activity's fields and wires up its back
 * button. bind looks up each view by id in the source, casts it to the field's type and stores it
 * on the target. unbind clears those fields again so the activity no longer holds them.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.tencent.smtt.sdk.WebView;
import com.view.LoadingProgressLayout;

public class MikigooGoodsWebDetailActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooGoodsWebDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so every id
    // used here must exist in the layout the activity sets.
    view = finder.findRequiredView(source, R.id.mikigoo_goods_detail_progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.mikigoo_goods_detail_progressbar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.mikigoo_goods_detail_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.mikigoo_goods_detail_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.mikigoo_goods_detail_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.mikigoo_goods_detail_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.mikigoo_goods_detail_no_data_layout, "field 'noDataLayout'");
    target.noDataLayout = finder.castView(view, R.id.mikigoo_goods_detail_no_data_layout, "field 'noDataLayout'");
    // The back layout is looked up only to attach a listener. No field keeps it, which is why
    // unbind does not touch it.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'clickComebackBtn'");
    // The debouncing listener drops taps that arrive right after one has been handled, so a quick
    // double tap calls clickComebackBtn only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComebackBtn();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.progressBar = null;
    target.webView = null;
    target.loadingProgressLayout = null;
    target.noDataLayout = null;
  }
}
