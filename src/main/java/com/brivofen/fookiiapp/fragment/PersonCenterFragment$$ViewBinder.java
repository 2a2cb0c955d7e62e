/*
 * Connects PersonCenterFragment's profile layout to the fragment. bind looks up each view by id,
 * stores the ten that back fields and attaches click listeners that call the fragment's handler
 * methods. unbind nulls those ten fields. Views that carry only a click handler, such as the
 * publish, share and settings rows, are never stored, so unbind leaves them and their listeners
 * untouched.
 */
package com.brivofen.fookiiapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.CircularImage;

public class PersonCenterFragment$$ViewBinder<T extends PersonCenterFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so a layout missing any of these ids makes binding fail
     * with the quoted description naming the field or method that needed it.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.person_center_no_login_layout, "field 'noLoginLayout'");
        target.noLoginLayout = finder.castView(view, R.id.person_center_no_login_layout, "field 'noLoginLayout'");
        // One view can serve both roles: it is looked up once, cast into the field, and the same
        // instance gets the click listener.
        view = finder.findRequiredView(source, R.id.person_center_order_layout, "field 'orderLayout' and method 'stepToPropertyStoreOrder'");
        target.orderLayout = finder.castView(view, R.id.person_center_order_layout, "field 'orderLayout'");
        // DebouncingOnClickListener drops a click that arrives right after one it has just
        // handled, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                // target is captured as final, so the listener keeps calling the bound fragment
                // instance even after unbind has cleared its fields.
                target.stepToPropertyStoreOrder();
            }
        });
        view = finder.findRequiredView(source, R.id.person_center_ecom_order_layout, "field 'ecomOrderLayout' and method 'stepToEcomOrder'");
        target.ecomOrderLayout = finder.castView(view, R.id.person_center_ecom_order_layout, "field 'ecomOrderLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.stepToEcomOrder();
            }
        });
        view = finder.findRequiredView(source, R.id.person_center_login_layout, "field 'loginLayout'");
        target.loginLayout = finder.castView(view, R.id.person_center_login_layout, "field 'loginLayout'");
        // The profile photo both fills ownerPhotoImg, where showLoginView loads the avatar, and
        // starts the owner detail flow when tapped.
        view = finder.findRequiredView(source, R.id.person_center_photo_image, "field 'ownerPhotoImg' and method 'stepToOwnerDetail'");
        target.ownerPhotoImg = finder.castView(view, R.id.person_center_photo_image, "field 'ownerPhotoImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.stepToOwnerDetail();
            }
        });
        view = finder.findRequiredView(source, R.id.person_center_username_text, "field 'ownerNameTxt'");
        target.ownerNameTxt = finder.castView(view, R.id.person_center_username_text, "field 'ownerNameTxt'");
        view = finder.findRequiredView(source, R.id.person_center_say_hello_txt, "field 'sayHelloTxt'");
        target.sayHelloTxt = finder.castView(view, R.id.person_center_say_hello_txt, "field 'sayHelloTxt'");
        view = finder.findRequiredView(source, R.id.person_center_system_notice_flag_img, "field 'systemNoticeFlagImg'");
        target.systemNoticeFlagImg = finder.castView(view, R.id.person_center_system_notice_flag_img, "field 'systemNoticeFlagImg'");
        view = finder.findRequiredView(source, R.id.person_center_scrollview, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.person_center_scrollview, "field 'scrollView'");
        // The add account layout is stored in the addAccoutTxt field and cast to that field's
        // declared type, which the layout must match or the cast fails.
        view = finder.findRequiredView(source, R.id.person_center_add_account_layout, "field 'addAccoutTxt' and method 'stepToChildAccount'");
        target.addAccoutTxt = finder.castView(view, R.id.person_center_add_account_layout, "field 'addAccoutTxt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.stepToChildAccount();
            }
        });
        // From here on only methods are bound. These views are not cast, so their layout type does
        // not matter as long as they take a click listener.
        view = finder.findRequiredView(source, R.id.person_center_publish_layout, "method 'clickPublishOfMineBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.clickPublishOfMineBtn();
            }
        });
        view = finder.findRequiredView(source, R.id.person_center_share_layout, "method 'shareApp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.shareApp();
            }
        });
        view = finder.findRequiredView(source, R.id.person_center_common_setting_layout, "method 'stepToCommonSet'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.stepToCommonSet();
            }
        });
        view = finder.findRequiredView(source, R.id.person_center_suggest_layout, "method 'stepToFeedback'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.stepToFeedback();
            }
        });
        view = finder.findRequiredView(source, R.id.person_center_key_of_mine, "method 'stepToKeysOfMine'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.stepToKeysOfMine();
            }
        });
        view = finder.findRequiredView(source, R.id.person_center_record_for_open_door, "method 'stepToRecordForOpenDoors'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.stepToRecordForOpenDoors();
            }
        });
        // The login button calls the fragment's public stepToLogin, which also implements the view
        // interface.
        view = finder.findRequiredView(source, R.id.person_center_login_button, "method 'stepToLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.stepToLogin();
            }
        });
        // The notice row opens the notice list. Its flag image, bound above as
        // systemNoticeFlagImg, is shown or hidden separately by the fragment.
        view = finder.findRequiredView(source, R.id.person_center_system_notice_layout, "method 'stepToSystemNotice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.stepToSystemNotice();
            }
        });
    }

    /**
     * Only fields are cleared. Click listeners set in bind stay on their views and keep target
     * reachable from them for as long as those views live.
     */
    @Override public void unbind(T target) {
        target.noLoginLayout = null;
        target.orderLayout = null;
        target.ecomOrderLayout = null;
        target.loginLayout = null;
        target.ownerPhotoImg = null;
        target.ownerNameTxt = null;
        target.sayHelloTxt = null;
        target.systemNoticeFlagImg = null;
        target.scrollView = null;
        target.addAccoutTxt = null;
    }
}
