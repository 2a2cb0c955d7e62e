/*
 * Connects MikigooAddAppraiseActivity's six view fields and its two buttons to views in its
 * content layout. bind finds each required view by id, casts it to the field's type and stores it
 * on the target. It then gives the back layout and the submit button debounced click listeners
 * that call comebackClick and appraiseBtnClick. unbind clears the six fields, but both listeners
 * stay on their views.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;

public class MikigooAddAppraiseActivity$$ViewBinder<T extends MikigooAddAppraiseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = (TextView) finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.ratingBar1, "field 'ratingBar'");
    target.ratingBar = (RatingBar) finder.castView(view, R.id.ratingBar1, "field 'ratingBar'");
    // The review text box comes from the layout id content and is stored in contentText, which the
    // activity reads when the review is submitted.
    view = finder.findRequiredView(source, R.id.content, "field 'contentText'");
    target.contentText = (EditText) finder.castView(view, R.id.content, "field 'contentText'");
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = (ImageView) finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = (TextView) finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.add_appraise_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = (LoadingProgressLayout) finder.castView(view, R.id.add_appraise_loading_layout, "field 'loadingProgressLayout'");
    // The back layout and the submit button both reuse the local view variable. Each listener
    // captures only target, so reassigning view later does not affect an earlier listener.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.appraise_button, "method 'appraiseBtnClick'");
    // This debouncing filters repeat taps within a short span, and appraiseBtnClick adds its own
    // double-click check on top of it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.appraiseBtnClick();
      }
    });
  }

  /**
   * Only the fields are cleared here; the two listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.ratingBar = null;
    target.contentText = null;
    target.goodsImg = null;
    target.goodsName = null;
    target.loadingProgressLayout = null;
  }
}
