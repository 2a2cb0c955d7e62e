/*
 * Binds FeedbackListActivity's back layout, list, title and loading layout by id, and attaches a
 * debounced click on the back layout that calls comebackClick. unbind nulls the four fields. Every
 * view is required, so a layout lacking one of these ids fails when bind runs.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;

public class FeedbackListActivity$$ViewBinder<T extends FeedbackListActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back view is looked up once and then used for both the field and the click listener.
        view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "field 'comeBackButton' and method 'comebackClick'");
        target.comeBackButton = finder.castView(view, R.id.pub_rgt_img_left_layout, "field 'comeBackButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.comebackClick();
            }
        });
        target.mListView = finder.castView(finder.findRequiredView(source, R.id.suggest_message_list, "field 'mListView'"), R.id.suggest_message_list, "field 'mListView'");
        target.titleText = finder.castView(finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'"), R.id.pub_rgt_img_center_title, "field 'titleText'");
        target.loadingProgressLayout = finder.castView(finder.findRequiredView(source, R.id.feedback_message_loading_layout, "field 'loadingProgressLayout'"), R.id.feedback_message_loading_layout, "field 'loadingProgressLayout'");
    }

    /**
     * Only the field references are cleared; the click listener stays on the view.
     */
    @Override public void unbind(T target) {
        target.comeBackButton = null;
        target.mListView = null;
        target.titleText = null;
        target.loadingProgressLayout = null;
    }
}
