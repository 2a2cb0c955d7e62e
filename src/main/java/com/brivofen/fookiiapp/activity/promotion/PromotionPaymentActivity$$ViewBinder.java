/*
 * Connects PromotionPaymentActivity's thirteen view fields (title, delivery way, subcribeEdit,
 * goods image, name, price, count, two amount texts, three payment radio buttons and address) to
 * views found by id, and routes clicks from four views to the single onClick(View) method.
 * findRequiredView fails with the quoted description when an id is missing from source, and
 * castView fails on a type mismatch. unbind nulls the same thirteen fields.
 */
package com.brivofen.fookiiapp.activity.promotion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class PromotionPaymentActivity$$ViewBinder<T extends PromotionPaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each field assignment or listener uses the view from
    // the lookup just above it.
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.promotion_payment_order_delivery_way_txt, "field 'deliveryWayTxt'");
    target.deliveryWayTxt = finder.castView(view, R.id.promotion_payment_order_delivery_way_txt, "field 'deliveryWayTxt'");
    view = finder.findRequiredView(source, R.id.specical_events_payment_beizhu_edit, "field 'subcribeEdit'");
    target.subcribeEdit = finder.castView(view, R.id.specical_events_payment_beizhu_edit, "field 'subcribeEdit'");
    view = finder.findRequiredView(source, R.id.promotion_payment_order_goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.promotion_payment_order_goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.promotion_payment_order_goods_name_txt, "field 'goodsNameTxt'");
    target.goodsNameTxt = finder.castView(view, R.id.promotion_payment_order_goods_name_txt, "field 'goodsNameTxt'");
    view = finder.findRequiredView(source, R.id.promotion_payment_order_goods_price_txt, "field 'goodsPriceTxt'");
    target.goodsPriceTxt = finder.castView(view, R.id.promotion_payment_order_goods_price_txt, "field 'goodsPriceTxt'");
    view = finder.findRequiredView(source, R.id.promotion_payment_order_goods_count_txt, "field 'goodsCountTxt'");
    target.goodsCountTxt = finder.castView(view, R.id.promotion_payment_order_goods_count_txt, "field 'goodsCountTxt'");
    view = finder.findRequiredView(source, R.id.promotion_payment_order_amount_txt, "field 'amountTxt'");
    target.amountTxt = finder.castView(view, R.id.promotion_payment_order_amount_txt, "field 'amountTxt'");
    // The three radio buttons are bound as separate fields; the activity's getPayAway later reads
    // which of them is checked.
    view = finder.findRequiredView(source, R.id.promotion_payment_order_radio_btn1, "field 'radioBtn1'");
    target.radioBtn1 = finder.castView(view, R.id.promotion_payment_order_radio_btn1, "field 'radioBtn1'");
    view = finder.findRequiredView(source, R.id.promotion_payment_order_radio_btn2, "field 'radioBtn2'");
    target.radioBtn2 = finder.castView(view, R.id.promotion_payment_order_radio_btn2, "field 'radioBtn2'");
    view = finder.findRequiredView(source, R.id.promotion_payment_order_radio_btn3, "field 'radioBtn3'");
    target.radioBtn3 = finder.castView(view, R.id.promotion_payment_order_radio_btn3, "field 'radioBtn3'");
    view = finder.findRequiredView(source, R.id.promotion_payment_order_fact_amount_txt, "field 'factAmountTxt'");
    target.factAmountTxt = finder.castView(view, R.id.promotion_payment_order_fact_amount_txt, "field 'factAmountTxt'");
    view = finder.findRequiredView(source, R.id.promotion_payment_order_address_txt, "field 'addressTxt'");
    target.addressTxt = finder.castView(view, R.id.promotion_payment_order_address_txt, "field 'addressTxt'");
    // The back layout, pay button, reduce button and increase button each get their own debouncing
    // listener, but all four pass the clicked view to the same target.onClick, which tells them
    // apart by id.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Taps on the pay button that arrive before the previous click has finished dispatching are
    // dropped by the debouncing listener, so one quick double tap does not reach the order commit
    // twice.
    view = finder.findRequiredView(source, R.id.promotion_payment_paid_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.promotion_payment_order_reduce_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.promotion_payment_order_increase_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the thirteen field references are cleared; the four click listeners stay on their views
   * and still hold the target.
   */
  @Override
  public void unbind(T target) {
    target.titleTxt = null;
    target.deliveryWayTxt = null;
    target.subcribeEdit = null;
    target.goodsImg = null;
    target.goodsNameTxt = null;
    target.goodsPriceTxt = null;
    target.goodsCountTxt = null;
    target.amountTxt = null;
    target.radioBtn1 = null;
    target.radioBtn2 = null;
    target.radioBtn3 = null;
    target.factAmountTxt = null;
    target.addressTxt = null;
  }
}
