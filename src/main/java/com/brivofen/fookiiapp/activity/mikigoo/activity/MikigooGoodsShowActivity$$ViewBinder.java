/*
 * Binds the goods display screen's widgets and click handlers onto a MikigooGoodsShowActivity, and
 * clears those widget references again later. bind looks up each view by its layout id in the
 * source and stores it in the matching field of the target, then wires six tappable views to the
 * activity's navigation and purchase methods. unbind only nulls the stored fields. bind must
 * therefore run after the layout has been inflated and before any code reads those fields.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class MikigooGoodsShowActivity$$ViewBinder<T extends MikigooGoodsShowActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs in a fixed order: the twenty-four widget fields first (with all_appraise stored in
   * between), then the click handlers; the view that is fetched is reused through the local
   * variable so a single lookup serves both a field and a listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the inflated
    // layout, and castView fails when the view cannot be cast to the field's declared type, so a
    // renamed id or changed widget class shows up at bind time rather than as a later null
    // pointer.
    target.sellNum = finder.castView((View) finder.findRequiredView(source, R.id.sell_num, "field 'sellNum'"), R.id.sell_num, "field 'sellNum'");
    target.goodsName = finder.castView((View) finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'"), R.id.goods_name, "field 'goodsName'");
    target.priceTv = finder.castView((View) finder.findRequiredView(source, R.id.price, "field 'priceTv'"), R.id.price, "field 'priceTv'");
    target.goodAppraise = finder.castView((View) finder.findRequiredView(source, R.id.good_appraise, "field 'goodAppraise'"), R.id.good_appraise, "field 'goodAppraise'");
    target.goodAppraiseText = finder.castView((View) finder.findRequiredView(source, R.id.good_appraise_text, "field 'goodAppraiseText'"), R.id.good_appraise_text, "field 'goodAppraiseText'");
    target.middAppraise = finder.castView((View) finder.findRequiredView(source, R.id.middle_appraise, "field 'middAppraise'"), R.id.middle_appraise, "field 'middAppraise'");
    target.middAppraiseText = finder.castView((View) finder.findRequiredView(source, R.id.middle_appraise_text, "field 'middAppraiseText'"), R.id.middle_appraise_text, "field 'middAppraiseText'");
    target.badAppraise = finder.castView((View) finder.findRequiredView(source, R.id.bad_appraise, "field 'badAppraise'"), R.id.bad_appraise, "field 'badAppraise'");
    target.badAppraiseText = finder.castView((View) finder.findRequiredView(source, R.id.bad_appraise_text, "field 'badAppraiseText'"), R.id.bad_appraise_text, "field 'badAppraiseText'");
    // all_appraise is the only view that is both kept as a field and given a click handler, which
    // is why its description names both the field and stepToAppraise and why the found view is
    // held in the local before casting.
    view = finder.findRequiredView(source, R.id.all_appraise, "field 'allAppraise' and method 'stepToAppraise'");
    target.allAppraise = finder.castView(view, R.id.all_appraise, "field 'allAppraise'");
    // The debouncing listener from ButterKnife suppresses rapid repeated taps before forwarding to
    // the activity method, so each handler here gets at most one call per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.stepToAppraise();
      }
    });
    target.xiangouTimeText = finder.castView((View) finder.findRequiredView(source, R.id.goods_xianshi, "field 'xiangouTimeText'"), R.id.goods_xianshi, "field 'xiangouTimeText'");
    target.xiangouPriceText = finder.castView((View) finder.findRequiredView(source, R.id.goods_xianshi_price, "field 'xiangouPriceText'"), R.id.goods_xianshi_price, "field 'xiangouPriceText'");
    target.addCollect = finder.castView((View) finder.findRequiredView(source, R.id.shoucang, "field 'addCollect'"), R.id.shoucang, "field 'addCollect'");
    target.titleText = finder.castView((View) finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'"), R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.goodsWeightTv = finder.castView((View) finder.findRequiredView(source, R.id.show_goods_weight_msg, "field 'goodsWeightTv'"), R.id.show_goods_weight_msg, "field 'goodsWeightTv'");
    target.originAreaTv = finder.castView((View) finder.findRequiredView(source, R.id.show_goods_address_msg, "field 'originAreaTv'"), R.id.show_goods_address_msg, "field 'originAreaTv'");
    target.carriageTv = finder.castView((View) finder.findRequiredView(source, R.id.show_goods_carriage_price, "field 'carriageTv'"), R.id.show_goods_carriage_price, "field 'carriageTv'");
    target.weightMsgTv = finder.castView((View) finder.findRequiredView(source, R.id.show_goods_carriage_msg, "field 'weightMsgTv'"), R.id.show_goods_carriage_msg, "field 'weightMsgTv'");
    target.rollPagerView = finder.castView((View) finder.findRequiredView(source, R.id.mikigoo_show_goods_viewpager, "field 'rollPagerView'"), R.id.mikigoo_show_goods_viewpager, "field 'rollPagerView'");
    target.ptrFrameLayout = finder.castView((View) finder.findRequiredView(source, R.id.mikigoo_show_goods_ptr_framelayout, "field 'ptrFrameLayout'"), R.id.mikigoo_show_goods_ptr_framelayout, "field 'ptrFrameLayout'");
    target.scrollView = finder.castView((View) finder.findRequiredView(source, R.id.mikigoo_show_goods_scrollview, "field 'scrollView'"), R.id.mikigoo_show_goods_scrollview, "field 'scrollView'");
    target.loadingProgressLayout = finder.castView((View) finder.findRequiredView(source, R.id.mikigoo_show_goods_loading_layout, "field 'loadingProgressLayout'"), R.id.mikigoo_show_goods_loading_layout, "field 'loadingProgressLayout'");
    target.imgnumber = finder.castView((View) finder.findRequiredView(source, R.id.mikigoo_show_goods_imgnumber, "field 'imgnumber'"), R.id.mikigoo_show_goods_imgnumber, "field 'imgnumber'");
    target.framelayout = finder.castView((View) finder.findRequiredView(source, R.id.mikigoo_show_goods_framelayout, "field 'framelayout'"), R.id.mikigoo_show_goods_framelayout, "field 'framelayout'");
    // From here on the views are looked up only to attach click handlers; none of them is stored
    // on the target, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.buy, "method 'buyBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.buyBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.show_goods_shopping_button, "method 'stepToScart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.stepToScart();
      }
    });
    view = finder.findRequiredView(source, R.id.add_cart, "method 'stepToGoodsShow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.stepToGoodsShow();
      }
    });
    view = finder.findRequiredView(source, R.id.goods_detail, "method 'stepToGoodsDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.stepToGoodsDetail();
      }
    });
  }

  /**
   * Sets every field that bind assigned back to null so the activity no longer holds its widgets;
   * the click listeners set in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.sellNum = null;
    target.goodsName = null;
    target.priceTv = null;
    target.goodAppraise = null;
    target.goodAppraiseText = null;
    target.middAppraise = null;
    target.middAppraiseText = null;
    target.badAppraise = null;
    target.badAppraiseText = null;
    target.allAppraise = null;
    target.xiangouTimeText = null;
    target.xiangouPriceText = null;
    target.addCollect = null;
    target.titleText = null;
    target.goodsWeightTv = null;
    target.originAreaTv = null;
    target.carriageTv = null;
    target.weightMsgTv = null;
    target.rollPagerView = null;
    target.ptrFrameLayout = null;
    target.scrollView = null;
    target.loadingProgressLayout = null;
    target.imgnumber = null;
    target.framelayout = null;
  }
}
