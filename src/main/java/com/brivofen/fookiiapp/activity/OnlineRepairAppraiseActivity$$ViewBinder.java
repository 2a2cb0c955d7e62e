/*
 * Binds the appraise screen's views and click handlers onto an OnlineRepairAppraiseActivity
 * instance. bind looks up each view by id in source and casts it to the type of the matching
 * target field. Three of those views also get listeners that call back into the target: debounced
 * clicks for the commit text and the back layout, and an item-click listener on the picture grid.
 * unbind clears the nine view fields; the back layout has no field, so it has nothing to clear.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class OnlineRepairAppraiseActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.OnlineRepairAppraiseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field or method in the error ButterKnife raises when a
    // required view is absent from the layout.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    // This view is both stored in commitBtn and given a listener; the listener captures the final
    // target, so each tap calls commitClick on that same activity.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_right_txt, "field 'commitBtn' and method 'commitClick'");
    target.commitBtn = finder.castView(view, R.id.pub_rgt_txt_right_txt, "field 'commitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitClick();
      }
    });
    view = finder.findRequiredView(source, R.id.online_repair_appraise_company_image, "field 'corpLogoImg'");
    target.corpLogoImg = finder.castView(view, R.id.online_repair_appraise_company_image, "field 'corpLogoImg'");
    view = finder.findRequiredView(source, R.id.online_repair_appraise_company_name, "field 'corpNameTxt'");
    target.corpNameTxt = finder.castView(view, R.id.online_repair_appraise_company_name, "field 'corpNameTxt'");
    view = finder.findRequiredView(source, R.id.online_repair_appraise_time_txt, "field 'timeTxt'");
    target.timeTxt = finder.castView(view, R.id.online_repair_appraise_time_txt, "field 'timeTxt'");
    view = finder.findRequiredView(source, R.id.online_repair_appraise_content, "field 'contentTxt'");
    target.contentTxt = finder.castView(view, R.id.online_repair_appraise_content, "field 'contentTxt'");
    // The grid is later cast to AdapterView to attach the item listener, so the view with this id
    // must be an AdapterView.
    view = finder.findRequiredView(source, R.id.online_repair_appraise_pic_layout, "field 'gridView' and method 'picItemClick'");
    target.gridView = finder.castView(view, R.id.online_repair_appraise_pic_layout, "field 'gridView'");
    ((android.widget.AdapterView<?>) view).setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(
        android.widget.AdapterView<?> p0,
        android.view.View p1,
        int p2,
        long p3
      ) {
        target.picItemClick(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.online_repair_appraise_ratingbar, "field 'appaiseRatingBar'");
    target.appaiseRatingBar = finder.castView(view, R.id.online_repair_appraise_ratingbar, "field 'appaiseRatingBar'");
    view = finder.findRequiredView(source, R.id.online_repair_appraise_edit, "field 'appraiseEdit'");
    target.appraiseEdit = finder.castView(view, R.id.online_repair_appraise_edit, "field 'appraiseEdit'");
    // Looked up only to attach its listener; no field is assigned.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comebackClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls each bound field so the target no longer refers to the views after unbinding.
    target.titleText = null;
    target.commitBtn = null;
    target.corpLogoImg = null;
    target.corpNameTxt = null;
    target.timeTxt = null;
    target.contentTxt = null;
    target.gridView = null;
    target.appaiseRatingBar = null;
    target.appraiseEdit = null;
  }
}
