/*
 * Attaches each view of the teacher detail screen to its field on the activity and wires two click
 * handlers, then clears those fields again on unbind. For every view, bind looks the id up in the
 * source with findRequiredView, which fails with the quoted description if the id is missing.
 * castView then casts the view to the field's type. The fields must already exist on
 * PrivateTeacherDetailActivity, and the handler methods must be reachable from this package.
 */
package com.brivofen.fookiiapp.activity.privateteacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;

public class PrivateTeacherDetailActivity$$ViewBinder<T extends PrivateTeacherDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The view lookups run against source, so the activity's content view must already be set, as
   * onCreate does, before bind is called. Otherwise every required lookup fails on the first id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This one view serves both a field and a click handler, so it is looked up once and reused
    // for the cast and the listener.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "field 'comebackLayout' and method 'comebackClick'");
    target.comebackLayout = finder.castView(view, R.id.pub_rgt_txt_left_layout, "field 'comebackLayout'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled. A quick double tap on back therefore calls comebackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.comebackClick();
      }
    });
    // The remaining plain fields use the same find-then-cast pattern without listeners. Adding a
    // field means adding a matching line here and a matching null in unbind.
    target.titleText = finder.castView(finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleText'"), R.id.pub_rgt_txt_center_title, "field 'titleText'");
    target.teacherimg = finder.castView(finder.findRequiredView(source, R.id.teacher_detail_img, "field 'teacherimg'"), R.id.teacher_detail_img, "field 'teacherimg'");
    target.teacherName = finder.castView(finder.findRequiredView(source, R.id.teacher_detail_name, "field 'teacherName'"), R.id.teacher_detail_name, "field 'teacherName'");
    target.teacherIdgender = finder.castView(finder.findRequiredView(source, R.id.teacher_Id_gender, "field 'teacherIdgender'"), R.id.teacher_Id_gender, "field 'teacherIdgender'");
    target.teachersubject = finder.castView(finder.findRequiredView(source, R.id.teacher_detail_subject, "field 'teachersubject'"), R.id.teacher_detail_subject, "field 'teachersubject'");
    target.teacherServicecity = finder.castView(finder.findRequiredView(source, R.id.teacher_detail_servicecity, "field 'teacherServicecity'"), R.id.teacher_detail_servicecity, "field 'teacherServicecity'");
    target.teacherServiceZone = finder.castView(finder.findRequiredView(source, R.id.teacher_detail_servicezone, "field 'teacherServiceZone'"), R.id.teacher_detail_servicezone, "field 'teacherServiceZone'");
    target.teacheraddress = finder.castView(finder.findRequiredView(source, R.id.teacher_detail_address, "field 'teacheraddress'"), R.id.teacher_detail_address, "field 'teacheraddress'");
    target.teacherNativ = finder.castView(finder.findRequiredView(source, R.id.teacher_detail_nativeplace, "field 'teacherNativ'"), R.id.teacher_detail_nativeplace, "field 'teacherNativ'");
    target.teacherdescribe = finder.castView(finder.findRequiredView(source, R.id.teacher_detail_describe, "field 'teacherdescribe'"), R.id.teacher_detail_describe, "field 'teacherdescribe'");
    target.teacherNametwo = finder.castView(finder.findRequiredView(source, R.id.teacher_detail_nametwo, "field 'teacherNametwo'"), R.id.teacher_detail_nametwo, "field 'teacherNametwo'");
    target.teacherPhone = finder.castView(finder.findRequiredView(source, R.id.teacher_detail_phone, "field 'teacherPhone'"), R.id.teacher_detail_phone, "field 'teacherPhone'");
    target.teacherRenZheng = finder.castView(finder.findRequiredView(source, R.id.teacher_detail_renzheng, "field 'teacherRenZheng'"), R.id.teacher_detail_renzheng, "field 'teacherRenZheng'");
    target.loadingProgressLayout = finder.castView(finder.findRequiredView(source, R.id.teacher_detail_loading_layout, "field 'loadingProgressLayout'"), R.id.teacher_detail_loading_layout, "field 'loadingProgressLayout'");
    // The call button gets only a click handler and no field. For that reason, unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.teacher_detail_call, "method 'clickMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMobile();
      }
    });
  }

  /**
   * unbind nulls exactly the fifteen fields set in bind, so the activity stops holding its views.
   * The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.comebackLayout = null;
    target.titleText = null;
    target.teacherimg = null;
    target.teacherName = null;
    target.teacherIdgender = null;
    target.teachersubject = null;
    target.teacherServicecity = null;
    target.teacherServiceZone = null;
    target.teacheraddress = null;
    target.teacherNativ = null;
    target.teacherdescribe = null;
    target.teacherNametwo = null;
    target.teacherPhone = null;
    target.teacherRenZheng = null;
    target.loadingProgressLayout = null;
  }
}
