/*
 * Binds FeedbackRecordActivity's title, back layout, record list, reply edit and loading layout by
 * id. It also attaches debounced clicks on the back layout and the send button that call
 * comebackClick and sendBtnClick. unbind clears the five fields. Every lookup uses
 * findRequiredView, so each id must exist in the inflated layout.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;

public class FeedbackRecordActivity$$ViewBinder<T extends FeedbackRecordActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.titleText = finder.castView(finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'"), R.id.pub_rgt_img_center_title, "field 'titleText'");
        // The back view serves both the comebackLayout field and its click listener, so the
        // listener is set before view is reused.
        view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "field 'comebackLayout' and method 'comebackClick'");
        target.comebackLayout = finder.castView(view, R.id.pub_rgt_img_left_layout, "field 'comebackLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.comebackClick();
            }
        });
        target.mListView = finder.castView(finder.findRequiredView(source, R.id.feedback_record_list, "field 'mListView'"), R.id.feedback_record_list, "field 'mListView'");
        target.replyEdit = finder.castView(finder.findRequiredView(source, R.id.feedback_recore_send_edit, "field 'replyEdit'"), R.id.feedback_recore_send_edit, "field 'replyEdit'");
        target.loadingProgressLayout = finder.castView(finder.findRequiredView(source, R.id.feedback_record_list_loading_layout, "field 'loadingProgressLayout'"), R.id.feedback_record_list_loading_layout, "field 'loadingProgressLayout'");
        // The send button gets a listener but no field, so it does not appear in unbind. The
        // debounce stops a double tap handled in the same pass from calling sendBtnClick twice.
        view = finder.findRequiredView(source, R.id.feedback_record_send_button, "method 'sendBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.sendBtnClick();
            }
        });
    }

    /**
     * Only the field references are dropped; the listeners stay on the views.
     */
    @Override public void unbind(T target) {
        target.titleText = null;
        target.comebackLayout = null;
        target.mListView = null;
        target.replyEdit = null;
        target.loadingProgressLayout = null;
    }
}
