/*
 * Wires MikigooAppraiseActivity's views to its fields and click methods through Butter Knife's
 * ViewBinder contract. bind looks up each required view by id in the source, casts it to the
 * field's type and stores it on the target. For the four grade layouts and the back layout, bind
 * also installs a click listener that calls the matching target method. unbind nulls the same
 * twelve fields, so bind must have run before any of them is read, and they must not be read after
 * unbind.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

public class MikigooAppraiseActivity$$ViewBinder<T extends MikigooAppraiseActivity> implements ButterKnife.ViewBinder<T> {

  @SuppressWarnings("unchecked")
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_appraise_layout, "field 'allAppraiseLayout' and method 'allAppraiseClick'");
    target.allAppraiseLayout = finder.<LinearLayout>castView(view, R.id.all_appraise_layout, "field 'allAppraiseLayout'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.allAppraiseClick();
      }
    });
    view = finder.findRequiredView(source, R.id.good_appraise, "field 'goodAppraise' and method 'goodAppraiseClick'");
    target.goodAppraise = finder.<LinearLayout>castView(view, R.id.good_appraise, "field 'goodAppraise'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goodAppraiseClick();
      }
    });
    view = finder.findRequiredView(source, R.id.middle_appraise, "field 'middAppraise' and method 'middleAppraiseClick'");
    target.middAppraise = finder.<LinearLayout>castView(view, R.id.middle_appraise, "field 'middAppraise'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.middleAppraiseClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bad_appraise, "field 'badAppraise' and method 'badAppraiseClick'");
    target.badAppraise = finder.<LinearLayout>castView(view, R.id.bad_appraise, "field 'badAppraise'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.badAppraiseClick();
      }
    });
    // From here on, views are bound as fields only and get no listener.
    view = finder.findRequiredView(source, R.id.all_appraise, "field 'allAppraise'");
    target.allAppraise = finder.<TextView>castView(view, R.id.all_appraise, "field 'allAppraise'");
    view = finder.findRequiredView(source, R.id.good_appraise_num, "field 'good_appraise_num'");
    target.good_appraise_num = finder.<TextView>castView(view, R.id.good_appraise_num, "field 'good_appraise_num'");
    // The id is midd_appraise_num while the field is middle_appraise_num, and both the lookup and
    // the cast must use the same id.
    view = finder.findRequiredView(source, R.id.midd_appraise_num, "field 'middle_appraise_num'");
    target.middle_appraise_num = finder.<TextView>castView(view, R.id.midd_appraise_num, "field 'middle_appraise_num'");
    view = finder.findRequiredView(source, R.id.bad_appraise_num, "field 'bad_appraise_num'");
    target.bad_appraise_num = finder.<TextView>castView(view, R.id.bad_appraise_num, "field 'bad_appraise_num'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    // castView throws if the found view is not an XListView, so the layout must use that widget
    // for this id.
    target.listView = finder.<XListView>castView(view, R.id.listView, "field 'listView'");
    // This is the back control. Its listener calls comebackClick, which finishes the activity.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "field 'comebackLayout' and method 'comebackClick'");
    target.comebackLayout = finder.<RelativeLayout>castView(view, R.id.pub_rgt_img_left_layout, "field 'comebackLayout'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.<TextView>castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.appraise_goods_list_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.<LoadingProgressLayout>castView(view, R.id.appraise_goods_list_loading_layout, "field 'loadingProgressLayout'");
  }

  /**
   * unbind only clears the fields. The click listeners stay on the views and keep their reference
   * to target.
   */
  @Override public void unbind(T target) {
    target.allAppraiseLayout = null;
    target.goodAppraise = null;
    target.middAppraise = null;
    target.badAppraise = null;
    target.allAppraise = null;
    target.good_appraise_num = null;
    target.middle_appraise_num = null;
    target.bad_appraise_num = null;
    target.listView = null;
    target.comebackLayout = null;
    target.titleText = null;
    target.loadingProgressLayout = null;
  }
}
