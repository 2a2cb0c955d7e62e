/*
 * Connects each field of the feedback list row holder to its view in an inflated row. bind looks
 * up each view by resource id through the Finder, which fails if a required view is absent, and
 * casts it to the field's declared type. unbind clears the same ten fields, so the holder no
 * longer references the row's views. ButterKnife.bind in the holder's constructor is what reaches
 * bind, passing the row view as source.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

// Generated code from Butter Knife. Do not modify!
public class FeedbackMessageAdapter$ViewHolder$$ViewBinder<T extends FeedbackMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field names only appear in the error the finder raises when an id is missing from
   * the row layout or the view cannot be cast to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feedback_message_ziizaa_text, "field 'ziizaaText'");
    target.ziizaaText = finder.castView(view, R.id.feedback_message_ziizaa_text, "field 'ziizaaText'");
    view = finder.findRequiredView(source, R.id.feedback_message_person_time_text, "field 'personTimeText'");
    target.personTimeText = finder.castView(view, R.id.feedback_message_person_time_text, "field 'personTimeText'");
    view = finder.findRequiredView(source, R.id.feedback_message_person_text, "field 'personText'");
    target.personText = finder.castView(view, R.id.feedback_message_person_text, "field 'personText'");
    view = finder.findRequiredView(source, R.id.feedback_message_person_layout, "field 'personLayout'");
    target.personLayout = finder.castView(view, R.id.feedback_message_person_layout, "field 'personLayout'");
    view = finder.findRequiredView(source, R.id.feedback_message_ziizaa_layout, "field 'ziizaaLayout'");
    target.ziizaaLayout = finder.castView(view, R.id.feedback_message_ziizaa_layout, "field 'ziizaaLayout'");
    view = finder.findRequiredView(source, R.id.feedback_message_layout, "field 'feedbackMessageLayout'");
    target.feedbackMessageLayout = finder.castView(view, R.id.feedback_message_layout, "field 'feedbackMessageLayout'");
    // The dash line is declared as a plain View, so the found view is assigned directly with no
    // castView step.
    view = finder.findRequiredView(source, R.id.feedback_dash_line, "field 'dashLineView'");
    target.dashLineView = view;
    view = finder.findRequiredView(source, R.id.feedback_reply_button, "field 'replyButton'");
    target.replyButton = finder.castView(view, R.id.feedback_reply_button, "field 'replyButton'");
    view = finder.findRequiredView(source, R.id.feedback_message_person_button, "field 'personButton'");
    target.personButton = finder.castView(view, R.id.feedback_message_person_button, "field 'personButton'");
    view = finder.findRequiredView(source, R.id.feedback_new_notice_img, "field 'newNoticeImageview'");
    target.newNoticeImageview = finder.castView(view, R.id.feedback_new_notice_img, "field 'newNoticeImageview'");
  }

  /**
   * Sets each field bound above back to null; any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.ziizaaText = null;
    target.personTimeText = null;
    target.personText = null;
    target.personLayout = null;
    target.ziizaaLayout = null;
    target.feedbackMessageLayout = null;
    target.dashLineView = null;
    target.replyButton = null;
    target.personButton = null;
    target.newNoticeImageview = null;
  }
}
