/*
 * Binds the four views of the feedback record row holder from the row by resource id, casting each
 * one to its field's type. unbind sets those four fields back to null. The holder's constructor
 * reaches bind through ButterKnife.bind.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

// Generated code from Butter Knife. Do not modify!
public class FeedbackRecordAdapter$ViewHolder$$ViewBinder<T extends FeedbackRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type makes the finder throw an error that names the field
   * from the quoted description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feedback_record_ziizaa_text, "field 'replyText'");
    target.replyText = finder.castView(view, R.id.feedback_record_ziizaa_text, "field 'replyText'");
    view = finder.findRequiredView(source, R.id.feedback_record_ziizaa_time_text, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.feedback_record_ziizaa_time_text, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.feedback_record_reply_layout, "field 'replyLayout'");
    target.replyLayout = finder.castView(view, R.id.feedback_record_reply_layout, "field 'replyLayout'");
    view = finder.findRequiredView(source, R.id.feedback_record_ziizaa_img, "field 'iconImg'");
    target.iconImg = finder.castView(view, R.id.feedback_record_ziizaa_img, "field 'iconImg'");
  }

  @Override public void unbind(T target) {
    target.replyText = null;
    target.timeText = null;
    target.replyLayout = null;
    target.iconImg = null;
  }
}
