/*
 * Connects PromotionGoodsDetailActivity to its layout. bind looks up sixteen required views
 * (title, loading layout, seller header, goods body and small goods summary), casts each to its
 * field's type and stores it on the target. It then attaches debouncing click listeners to four
 * more views, which call clickComebackBtn, clickContactBtn, clickPaidBtn and
 * clickSellerInfoLayout. unbind nulls the sixteen fields, so they are valid only between the two
 * calls.
 */
package com.brivofen.fookiiapp.activity.promotion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class PromotionGoodsDetailActivity$$ViewBinder<T extends PromotionGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair follows the same rule. findRequiredView fails with the quoted description when the
    // id is missing, and castView fails the same way when the view is not of the field's type, so
    // a mismatched layout surfaces at bind time.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titlebarTxt'");
    target.titlebarTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titlebarTxt'");
    view = finder.findRequiredView(source, R.id.specical_events_detail_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.specical_events_detail_loading_layout, "field 'loadingProgressLayout'");
    // Seller header: avatar image, owner name, the idetity line and the address.
    view = finder.findRequiredView(source, R.id.promotion_goods_seller_detail_img, "field 'sellerDetailImg'");
    target.sellerDetailImg = finder.castView(view, R.id.promotion_goods_seller_detail_img, "field 'sellerDetailImg'");
    view = finder.findRequiredView(source, R.id.promotion_goods_seller_owner_name_txt, "field 'ownerNameTxt'");
    target.ownerNameTxt = finder.castView(view, R.id.promotion_goods_seller_owner_name_txt, "field 'ownerNameTxt'");
    view = finder.findRequiredView(source, R.id.promotion_goods_seller_idetity_name_txt, "field 'idetityNameTxt'");
    target.idetityNameTxt = finder.castView(view, R.id.promotion_goods_seller_idetity_name_txt, "field 'idetityNameTxt'");
    view = finder.findRequiredView(source, R.id.promotion_goods_seller_address_txt, "field 'addressTxt'");
    target.addressTxt = finder.castView(view, R.id.promotion_goods_seller_address_txt, "field 'addressTxt'");
    // Goods body: large image, time, title, tips and the WebView that receives the HTML
    // description.
    view = finder.findRequiredView(source, R.id.promotion_goods_detail_big_img, "field 'detailBigImg'");
    target.detailBigImg = finder.castView(view, R.id.promotion_goods_detail_big_img, "field 'detailBigImg'");
    view = finder.findRequiredView(source, R.id.promotion_goods_detail_seller_time_txt, "field 'sellerTimeTxt'");
    target.sellerTimeTxt = finder.castView(view, R.id.promotion_goods_detail_seller_time_txt, "field 'sellerTimeTxt'");
    view = finder.findRequiredView(source, R.id.promotion_goods_detail_content_title_txt, "field 'contentTitleTxt'");
    target.contentTitleTxt = finder.castView(view, R.id.promotion_goods_detail_content_title_txt, "field 'contentTitleTxt'");
    view = finder.findRequiredView(source, R.id.promotion_goods_detail_content_tips_txt, "field 'contentTipsTxt'");
    target.contentTipsTxt = finder.castView(view, R.id.promotion_goods_detail_content_tips_txt, "field 'contentTipsTxt'");
    view = finder.findRequiredView(source, R.id.promotion_goods_detail_content_webview, "field 'contentWebview'");
    target.contentWebview = finder.castView(view, R.id.promotion_goods_detail_content_webview, "field 'contentWebview'");
    // Small goods summary: image, title, price, sold count, and the stock line whose colour the
    // activity changes.
    view = finder.findRequiredView(source, R.id.promotion_goods_detail_small_img, "field 'smallGoodsImg'");
    target.smallGoodsImg = finder.castView(view, R.id.promotion_goods_detail_small_img, "field 'smallGoodsImg'");
    view = finder.findRequiredView(source, R.id.promotion_goods_detail_small_title_txt, "field 'smallTitleTxt'");
    target.smallTitleTxt = finder.castView(view, R.id.promotion_goods_detail_small_title_txt, "field 'smallTitleTxt'");
    view = finder.findRequiredView(source, R.id.promotion_goods_detail_small_price_txt, "field 'smallPriceTxt'");
    target.smallPriceTxt = finder.castView(view, R.id.promotion_goods_detail_small_price_txt, "field 'smallPriceTxt'");
    view = finder.findRequiredView(source, R.id.promotion_goods_detail_small_seller_count_txt, "field 'smallSellerCountTxt'");
    target.smallSellerCountTxt = finder.castView(view, R.id.promotion_goods_detail_small_seller_count_txt, "field 'smallSellerCountTxt'");
    view = finder.findRequiredView(source, R.id.promotion_goods_detail_small_seller_kucun_txt, "field 'smallSellerKucunTxt'");
    target.smallSellerKucunTxt = finder.castView(view, R.id.promotion_goods_detail_small_seller_kucun_txt, "field 'smallSellerKucunTxt'");
    // The four click targets keep no field. Each listener only forwards to the target method named
    // in its description.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'clickComebackBtn'");
    // Debouncing drops a tap that lands while an earlier click is still pending, so a quick double
    // tap on pay or contact runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickComebackBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.promotion_goods_detail_contact_btn, "method 'clickContactBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickContactBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.promotion_goods_detail_pay_btn, "method 'clickPaidBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickPaidBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.promotion_goods_seller_detail_layout, "method 'clickSellerInfoLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSellerInfoLayout();
      }
    });
  }

  /**
   * Listeners set in bind remain on their views after this; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.titlebarTxt = null;
    target.loadingProgressLayout = null;
    target.sellerDetailImg = null;
    target.ownerNameTxt = null;
    target.idetityNameTxt = null;
    target.addressTxt = null;
    target.detailBigImg = null;
    target.sellerTimeTxt = null;
    target.contentTitleTxt = null;
    target.contentTipsTxt = null;
    target.contentWebview = null;
    target.smallGoodsImg = null;
    target.smallTitleTxt = null;
    target.smallPriceTxt = null;
    target.smallSellerCountTxt = null;
    target.smallSellerKucunTxt = null;
  }
}
