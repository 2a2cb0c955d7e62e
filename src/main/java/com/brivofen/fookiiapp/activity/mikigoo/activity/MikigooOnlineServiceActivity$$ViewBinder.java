/*
 * Connects the online service screen's layout to its activity. bind looks up each required view
 * and stores six TextViews and the loading layout in the target. It routes clicks on the three QQ
 * views, the phone view and the back area to activity methods through debouncing listeners. unbind
 * nulls the seven stored fields; the back area is never stored. bind must run on an inflated
 * layout before any of these fields is read.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;

public class MikigooOnlineServiceActivity$$ViewBinder<T extends MikigooOnlineServiceActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
        target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
        view = finder.findRequiredView(source, R.id.qq1, "");
        target.qq1Txt = finder.castView(view, R.id.qq1, "");
        // Each QQ view is both a stored field and a click target, so the same view reference gets
        // the listener right after the cast.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickQQ1Btn();
            }
        });
        view = finder.findRequiredView(source, R.id.qq2, "");
        target.qq2Txt = finder.castView(view, R.id.qq2, "");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickQQ2Btn();
            }
        });
        view = finder.findRequiredView(source, R.id.qq3, "");
        target.qq3Txt = finder.castView(view, R.id.qq3, "");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickQQ3Btn();
            }
        });
        // The phone view likewise serves as both a field and a click target, which is why its
        // description names both.
        view = finder.findRequiredView(source, R.id.mytelphone, "field 'telPhoneTxt' and method 'clickTelPhoneBtn'");
        target.telPhoneTxt = finder.castView(view, R.id.mytelphone, "field 'telPhoneTxt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickTelPhoneBtn();
            }
        });
        view = finder.findRequiredView(source, R.id.property_setting_inline_telphone_txt, "field 'serviceTimeTxt'");
        target.serviceTimeTxt = finder.castView(view, R.id.property_setting_inline_telphone_txt, "field 'serviceTimeTxt'");
        // This id holds the loading layout. The activity uses it only to show the no-network error
        // view.
        view = finder.findRequiredView(source, R.id.setting_inline_service, "field 'loadingProgressLayout'");
        target.loadingProgressLayout = finder.castView(view, R.id.setting_inline_service, "field 'loadingProgressLayout'");
        // The back area is looked up only to attach clickComebackBtn.
        view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'clickComebackBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickComebackBtn();
            }
        });
    }

    /**
     * Clears each field set in bind; the click listeners remain attached to the views.
     */
    @Override public void unbind(T target) {
        target.titleText = null;
        target.qq1Txt = null;
        target.qq2Txt = null;
        target.qq3Txt = null;
        target.telPhoneTxt = null;
        target.serviceTimeTxt = null;
        target.loadingProgressLayout = null;
    }
}
