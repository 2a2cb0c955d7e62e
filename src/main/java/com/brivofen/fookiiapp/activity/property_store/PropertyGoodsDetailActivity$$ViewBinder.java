/*
 * Binds the views of the goods detail screen to the activity's fields and sends four of them to
 * click handlers. bind looks up each required view by id in the given source, casts it to the
 * field's type and stores it on the target. The increase, submit, back and reduce views also get a
 * DebouncingOnClickListener that calls one method on the target. unbind clears the fifteen fields
 * that bind filled, so the activity may only read them between the two calls.
 */
package com.brivofen.fookiiapp.activity.property_store;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.support.rollviewpager.RollPagerView;
import com.view.LoadingProgressLayout;

public class PropertyGoodsDetailActivity$$ViewBinder<T extends PropertyGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The string passed with each id is the description ButterKnife puts in its error when a
   * required view is missing. The single local view variable is reused for every lookup, so each
   * listener is attached right after its own lookup and before the variable is overwritten.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.property_goods_detail_name, "field 'goodsNameTxt'");
    target.goodsNameTxt = finder.castView(view, R.id.property_goods_detail_name, "field 'goodsNameTxt'");
    view = finder.findRequiredView(source, R.id.property_goods_detail_current_price, "field 'goodsCurrPriceTxt'");
    target.goodsCurrPriceTxt = finder.castView(view, R.id.property_goods_detail_current_price, "field 'goodsCurrPriceTxt'");
    view = finder.findRequiredView(source, R.id.property_goods_detail_prev_price, "field 'goodsPrevPriceTxt'");
    target.goodsPrevPriceTxt = finder.castView(view, R.id.property_goods_detail_prev_price, "field 'goodsPrevPriceTxt'");
    view = finder.findRequiredView(source, R.id.property_goods_detail_storage_count, "field 'storageTxt'");
    target.storageTxt = finder.castView(view, R.id.property_goods_detail_storage_count, "field 'storageTxt'");
    view = finder.findRequiredView(source, R.id.property_goods_detail_count, "field 'buyNumTxt'");
    target.buyNumTxt = finder.castView(view, R.id.property_goods_detail_count, "field 'buyNumTxt'");
    // The description names both the field and the method because this one view fills
    // increaceNumBtn and also triggers increaceBtnClick.
    view = finder.findRequiredView(source, R.id.property_goods_detail_increace_button, "field 'increaceNumBtn' and method 'increaceBtnClick'");
    target.increaceNumBtn = finder.castView(view, R.id.property_goods_detail_increace_button, "field 'increaceNumBtn'");
    // A debounced listener drops a second click that arrives before the next frame, so a fast
    // double tap calls the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.increaceBtnClick();
        }
      });
    // The submit button is handled the same way: it is stored in submitGoodsBtn and its click runs
    // submitBtnClick.
    view = finder.findRequiredView(source, R.id.property_goods_detail_submit_button, "field 'submitGoodsBtn' and method 'submitBtnClick'");
    target.submitGoodsBtn = finder.castView(view, R.id.property_goods_detail_submit_button, "field 'submitGoodsBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.submitBtnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.property_goods_detail_relativelayout, "field 'goodsDetailLayout'");
    target.goodsDetailLayout = finder.castView(view, R.id.property_goods_detail_relativelayout, "field 'goodsDetailLayout'");
    view = finder.findRequiredView(source, R.id.property_goods_detail_num_layout, "field 'goodsNumLayout'");
    target.goodsNumLayout = finder.castView(view, R.id.property_goods_detail_num_layout, "field 'goodsNumLayout'");
    view = finder.findRequiredView(source, R.id.property_goods_detail_webView, "field 'goodsWebView'");
    target.goodsWebView = finder.castView(view, R.id.property_goods_detail_webView, "field 'goodsWebView'");
    view = finder.findRequiredView(source, R.id.property_goods_detail_prompt_log, "field 'promotionLogImage'");
    target.promotionLogImage = finder.castView(view, R.id.property_goods_detail_prompt_log, "field 'promotionLogImage'");
    view = finder.findRequiredView(source, R.id.property_goods_detail_viewpager, "field 'rollPagerView'");
    target.rollPagerView = finder.castView(view, R.id.property_goods_detail_viewpager, "field 'rollPagerView'");
    view = finder.findRequiredView(source, R.id.property_store_goods_detail_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.property_store_goods_detail_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.property_store_goods_detail_banner_layout, "field 'bannerLayout'");
    target.bannerLayout = finder.castView(view, R.id.property_store_goods_detail_banner_layout, "field 'bannerLayout'");
    // The back and reduce views are looked up only to attach listeners. No field holds them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.comebackClick();
        }
      });
    view = finder.findRequiredView(source, R.id.property_goods_detail_reduce_button, "method 'reduceNumClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.reduceNumClick();
        }
      });
  }

  /**
   * Only the field references are nulled here; the listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.goodsNameTxt = null;
    target.goodsCurrPriceTxt = null;
    target.goodsPrevPriceTxt = null;
    target.storageTxt = null;
    target.buyNumTxt = null;
    target.increaceNumBtn = null;
    target.submitGoodsBtn = null;
    target.goodsDetailLayout = null;
    target.goodsNumLayout = null;
    target.goodsWebView = null;
    target.promotionLogImage = null;
    target.rollPagerView = null;
    target.loadingProgressLayout = null;
    target.bannerLayout = null;
  }
}
