/*
 * Binds the goods detail screen's views to the activity's fields by resource id, and clears them
 * again. bind looks up each id in source, casts the view to the field's type and assigns it. It
 * also attaches a click listener to the back layout that calls comebackClick. unbind sets the same
 * eight fields back to null, so no code may use them after that.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.tencent.smtt.sdk.WebView;
import com.view.LoadingProgressLayout;

public class MikigooGoodsDetailActivity$$ViewBinder<T extends MikigooGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the inflated
    // layout, so every id here has to exist in the layout the activity sets.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "field 'comebackLayout' and method 'comebackClick'");
    target.comebackLayout = finder.castView(view, R.id.pub_rgt_img_left_layout, "field 'comebackLayout'");
    // The debouncing listener forwards a click on the back layout to comebackClick, which ends the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.goods_introduce, "field 'goodsIntroduce'");
    target.goodsIntroduce = finder.castView(view, R.id.goods_introduce, "field 'goodsIntroduce'");
    view = finder.findRequiredView(source, R.id.saled_service, "field 'saledService'");
    target.saledService = finder.castView(view, R.id.saled_service, "field 'saledService'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.mikigoo_goods_detail_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.mikigoo_goods_detail_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.webview_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.webview_progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tentcent_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.tentcent_webview, "field 'webView'");
  }

  /**
   * Only the fields are cleared here; the click listener set during bind stays on the back layout
   * view.
   */
  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.comebackLayout = null;
    target.goodsIntroduce = null;
    target.saledService = null;
    target.radioGroup = null;
    target.loadingProgressLayout = null;
    target.progressBar = null;
    target.webView = null;
  }
}
