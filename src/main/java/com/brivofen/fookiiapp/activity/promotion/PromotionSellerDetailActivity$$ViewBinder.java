/*
 * Connects PromotionSellerDetailActivity's title, seller image, activity name, organization name,
 * address and intro fields to views found by id, and makes the back layout call the no-argument
 * onClick through a debouncing listener. findRequiredView fails with the quoted description when
 * an id is missing, and castView fails when a view's type does not match its field.
 */
package com.brivofen.fookiiapp.activity.promotion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class PromotionSellerDetailActivity$$ViewBinder<T extends PromotionSellerDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.promotion_seller_pic_img, "field 'sellerImg'");
    target.sellerImg = finder.castView(view, R.id.promotion_seller_pic_img, "field 'sellerImg'");
    view = finder.findRequiredView(source, R.id.promotion_seller_detail_name_txt, "field 'activityNameTxt'");
    target.activityNameTxt = finder.castView(view, R.id.promotion_seller_detail_name_txt, "field 'activityNameTxt'");
    view = finder.findRequiredView(source, R.id.promotion_seller_detail_organization_name_txt, "field 'organizationNameTxt'");
    target.organizationNameTxt = finder.castView(view, R.id.promotion_seller_detail_organization_name_txt, "field 'organizationNameTxt'");
    view = finder.findRequiredView(source, R.id.promotion_seller_detail_address_txt, "field 'addressTxt'");
    target.addressTxt = finder.castView(view, R.id.promotion_seller_detail_address_txt, "field 'addressTxt'");
    view = finder.findRequiredView(source, R.id.promotion_seller_detail_intro_txt, "field 'introTxt'");
    target.introTxt = finder.castView(view, R.id.promotion_seller_detail_intro_txt, "field 'introTxt'");
    // The target's onClick takes no argument, so the clicked view passed to doClick is not
    // forwarded.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  /**
   * Only the six view fields are cleared; the back-layout listener stays set and still holds the
   * target.
   */
  @Override
  public void unbind(T target) {
    target.titleTxt = null;
    target.sellerImg = null;
    target.activityNameTxt = null;
    target.organizationNameTxt = null;
    target.addressTxt = null;
    target.introTxt = null;
  }
}
