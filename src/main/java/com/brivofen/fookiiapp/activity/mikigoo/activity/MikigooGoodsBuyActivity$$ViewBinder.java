/*
 * Binds the buy screen's views to MikigooGoodsBuyActivity's fields and routes its UI events to the
 * activity's handler methods. bind looks up each view by id through the Finder, casts it to the
 * field's type, and attaches a listener wherever the activity has a handler. unbind clears the
 * same view fields. bind must run before the activity reads any of these fields, and after unbind
 * they are null again.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class MikigooGoodsBuyActivity$$ViewBinder<T extends MikigooGoodsBuyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with its quoted description if the id is absent from source.
   * A layout missing any of these ids therefore stops binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_attr_image, "field 'goodImage'");
    target.goodImage = finder.castView(view, R.id.goods_attr_image, "field 'goodImage'");
    view = finder.findRequiredView(source, R.id.goods_attr_name_text, "field 'goodNameText'");
    target.goodNameText = finder.castView(view, R.id.goods_attr_name_text, "field 'goodNameText'");
    view = finder.findRequiredView(source, R.id.goods_attr_price_text, "field 'goodPriceText'");
    target.goodPriceText = finder.castView(view, R.id.goods_attr_price_text, "field 'goodPriceText'");
    view = finder.findRequiredView(source, R.id.goods_attr_num_edit, "field 'goodNumEdit' and method 'textChangeListener'");
    target.goodNumEdit = finder.castView(view, R.id.goods_attr_num_edit, "field 'goodNumEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.textChangeListener();
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.goods_attr_stock_num_text, "field 'goodStoreText'");
    target.goodStoreText = finder.castView(view, R.id.goods_attr_stock_num_text, "field 'goodStoreText'");
    view = finder.findRequiredView(source, R.id.goods_attr_layout, "field 'prodAttrLayout'");
    target.prodAttrLayout = finder.castView(view, R.id.goods_attr_layout, "field 'prodAttrLayout'");
    view = finder.findRequiredView(source, R.id.goods_attr_total_price_layout, "field 'totalPriceLayout'");
    target.totalPriceLayout = finder.castView(view, R.id.goods_attr_total_price_layout, "field 'totalPriceLayout'");
    view = finder.findRequiredView(source, R.id.goods_attr_total_price_txt, "field 'totalPriceText'");
    target.totalPriceText = finder.castView(view, R.id.goods_attr_total_price_txt, "field 'totalPriceText'");
    view = finder.findRequiredView(source, R.id.goods_attr_num_reduce_button, "field 'numReduceButton' and method 'reduceButtonClick'");
    target.numReduceButton = finder.castView(view, R.id.goods_attr_num_reduce_button, "field 'numReduceButton'");
    // The click goes through ButterKnife's debouncing listener, so a burst of repeated taps does
    // not run reduceButtonClick several times for the same press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.reduceButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.goods_attr_num_increase_button, "field 'numIncreaseBtn' and method 'increaceBtnClick'");
    target.numIncreaseBtn = finder.castView(view, R.id.goods_attr_num_increase_button, "field 'numIncreaseBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.increaceBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.goods_attr_commit_button, "field 'commitButton' and method 'commitBtnClick'");
    target.commitButton = finder.castView(view, R.id.goods_attr_commit_button, "field 'commitButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.commitBtnClick();
      }
    });
    // The back layout is not kept in a field; only its click is routed. That is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.comebackClick();
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners attached in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.goodImage = null;
    target.goodNameText = null;
    target.goodPriceText = null;
    target.goodNumEdit = null;
    target.goodStoreText = null;
    target.prodAttrLayout = null;
    target.totalPriceLayout = null;
    target.totalPriceText = null;
    target.numReduceButton = null;
    target.numIncreaseBtn = null;
    target.titleText = null;
    target.commitButton = null;
  }
}
