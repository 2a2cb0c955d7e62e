/*
 * Wires the feedback form's views into a FeedbackActivity. bind finds each view by resource id in
 * the source, casts it into the matching target field, and attaches the click and text-change
 * callbacks; unbind clears those fields again. Every lookup goes through findRequiredView, so a
 * layout missing one of these ids makes binding fail instead of leaving a field null. The
 * descriptive strings only name the field or method for that failure message. Each handler
 * captures the final target, so it calls into the activity that was bound.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * The single view variable is reused for several lookups, so each castView and listener call
     * must come right after its own findRequiredView and before view is reassigned.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "field 'comebackLayout' and method 'comebackClick'");
        target.comebackLayout = finder.castView(view, R.id.pub_rgt_img_left_layout, "field 'comebackLayout'");
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap on back calls comebackClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.comebackClick();
            }
        });
        view = finder.findRequiredView(source, R.id.pub_rgt_img_right_layout, "field 'messageLayout' and method 'stepToFeedbackMessage'");
        target.messageLayout = finder.castView(view, R.id.pub_rgt_img_right_layout, "field 'messageLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.stepToFeedbackMessage();
            }
        });
        // These two edits get fields only and no watcher; their text is read on demand through
        // getQuestion and getSuggest.
        target.shitEdit = finder.castView(finder.findRequiredView(source, R.id.feedback_shit_edit, "field 'shitEdit'"), R.id.feedback_shit_edit, "field 'shitEdit'");
        target.suggestEdit = finder.castView(finder.findRequiredView(source, R.id.feedback_suggest_edit, "field 'suggestEdit'"), R.id.feedback_suggest_edit, "field 'suggestEdit'");
        view = finder.findRequiredView(source, R.id.feedback_address_edit, "field 'addressEdit' and method 'addressTextChange'");
        target.addressEdit = finder.castView(view, R.id.feedback_address_edit, "field 'addressEdit'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override public void afterTextChanged(Editable s) { }
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            // Only onTextChanged forwards, and it passes no arguments, so addressTextChange
            // rereads the field itself on every change, including a deletion down to an empty
            // string.
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.addressTextChange();
            }
        });
        // Same pattern as the address field: each change to the phone edit calls phoneTextChange,
        // which pairs phoneEdit with callImg.
        view = finder.findRequiredView(source, R.id.feedback_phone_edit, "field 'phoneEdit' and method 'phoneTextChange'");
        target.phoneEdit = finder.castView(view, R.id.feedback_phone_edit, "field 'phoneEdit'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override public void afterTextChanged(Editable s) { }
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.phoneTextChange();
            }
        });
        view = finder.findRequiredView(source, R.id.feedback_qq_edit, "field 'qqEdit' and method 'qqTextChange'");
        target.qqEdit = finder.castView(view, R.id.feedback_qq_edit, "field 'qqEdit'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override public void afterTextChanged(Editable s) { }
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.qqTextChange();
            }
        });
        // Plain field bindings for the title and for the icons that the three text watchers
        // update.
        target.titleText = finder.castView(finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'"), R.id.pub_rgt_img_center_title, "field 'titleText'");
        target.messageImg = finder.castView(finder.findRequiredView(source, R.id.pub_rgt_img_right_img, "field 'messageImg'"), R.id.pub_rgt_img_right_img, "field 'messageImg'");
        target.addressImg = finder.castView(finder.findRequiredView(source, R.id.feedback_address_img, "field 'addressImg'"), R.id.feedback_address_img, "field 'addressImg'");
        target.callImg = finder.castView(finder.findRequiredView(source, R.id.feedback_call_img, "field 'callImg'"), R.id.feedback_call_img, "field 'callImg'");
        target.qqImg = finder.castView(finder.findRequiredView(source, R.id.feedback_qq_img, "field 'qqImg'"), R.id.feedback_qq_img, "field 'qqImg'");
        // The send button gets a click handler but no field, so unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.feedback_send_Button, "method 'sendBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.sendBtnClick();
            }
        });
    }

    /**
     * Clears the twelve bound fields; the listeners set in bind stay attached to the views
     * themselves.
     */
    @Override public void unbind(T target) {
        target.comebackLayout = null;
        target.messageLayout = null;
        target.shitEdit = null;
        target.suggestEdit = null;
        target.addressEdit = null;
        target.phoneEdit = null;
        target.qqEdit = null;
        target.titleText = null;
        target.messageImg = null;
        target.addressImg = null;
        target.callImg = null;
        target.qqImg = null;
    }
}
