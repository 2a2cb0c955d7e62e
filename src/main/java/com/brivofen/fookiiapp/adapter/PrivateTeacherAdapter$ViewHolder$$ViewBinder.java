/*
 * Binds the five view fields of PrivateTeacherAdapter.ViewHolder (image, name, gender and subject,
 * service region, and the individual-or-institution label) to one row, and releases them again.
 * Each field is looked up by id, cast to its declared type and stored on target, and unbind nulls
 * the same five.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PrivateTeacherAdapter$ViewHolder$$ViewBinder<T extends PrivateTeacherAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so the row layout must contain all five ids or bind throws, naming
   * the quoted field.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.private_teacher_img, "field 'teacherImg'");
    target.teacherImg = finder.castView(view, R.id.private_teacher_img, "field 'teacherImg'");
    view = finder.findRequiredView(source, R.id.teacher_name, "field 'teacherName'");
    target.teacherName = finder.castView(view, R.id.teacher_name, "field 'teacherName'");
    view = finder.findRequiredView(source, R.id.teacher_gender_subject, "field 'teacherGenderSubject'");
    target.teacherGenderSubject = finder.castView(view, R.id.teacher_gender_subject, "field 'teacherGenderSubject'");
    view = finder.findRequiredView(source, R.id.teacher_serviceregion, "field 'teacherServiceregion'");
    target.teacherServiceregion = finder.castView(view, R.id.teacher_serviceregion, "field 'teacherServiceregion'");
    view = finder.findRequiredView(source, R.id.teacher_personal, "field 'teacherPersonal'");
    target.teacherPersonal = finder.castView(view, R.id.teacher_personal, "field 'teacherPersonal'");
  }

  /**
   * Clears all five references so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.teacherImg = null;
    target.teacherName = null;
    target.teacherGenderSubject = null;
    target.teacherServiceregion = null;
    target.teacherPersonal = null;
  }
}
