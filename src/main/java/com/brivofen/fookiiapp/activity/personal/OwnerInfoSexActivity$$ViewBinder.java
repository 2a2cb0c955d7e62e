/*
 * Binds the sex-selection layout. It stores the title and the three check images (men, women,
 * privacy) in the activity, and attaches click listeners that forward taps on the back area and on
 * the three option rows to the activity. Rows and images are separate views: a tap anywhere in a
 * row selects it, while only the image is shown or hidden. bind throws if any id is missing or a
 * view has the wrong type. unbind nulls the four stored fields and leaves all four listeners in
 * place.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class OwnerInfoSexActivity$$ViewBinder<T extends OwnerInfoSexActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.zj_owner_info_sex_men_img, "field 'menImage'");
    target.menImage = finder.castView(view, R.id.zj_owner_info_sex_men_img, "field 'menImage'");
    view = finder.findRequiredView(source, R.id.zj_owner_info_sex_women_img, "field 'womenImage'");
    target.womenImage = finder.castView(view, R.id.zj_owner_info_sex_women_img, "field 'womenImage'");
    view = finder.findRequiredView(source, R.id.zj_owner_info_sex_privacy_img, "field 'privacyImage'");
    target.privacyImage = finder.castView(view, R.id.zj_owner_info_sex_privacy_img, "field 'privacyImage'");
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
    // Each row is looked up only to attach its listener and is not stored on the activity.
    view = finder.findRequiredView(source, R.id.zj_owner_info_sex_men_layout, "method 'setSexToMen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setSexToMen();
      }
    });
    view = finder.findRequiredView(source, R.id.zj_owner_info_sex_women_layout, "method 'setSexToWomen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setSexToWomen();
      }
    });
    view = finder.findRequiredView(source, R.id.zj_owner_info_sex_privacy_layout, "method 'setSexToPrivacy'");
    // Debouncing keeps a fast double tap from committing the same choice twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setSexToPrivacy();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.menImage = null;
    target.womenImage = null;
    target.privacyImage = null;
  }
}
