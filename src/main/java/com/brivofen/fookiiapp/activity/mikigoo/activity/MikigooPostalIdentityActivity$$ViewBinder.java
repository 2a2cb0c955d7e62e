/*
 * Wires the postal identity screen's views into its activity. bind looks up each required view in
 * source, casts it to the type of the matching target field and stores it. It then attaches
 * debounced click listeners that call the activity's handlers. Each lookup reuses the one local
 * view variable, so each listener goes on the view found just before it. unbind only nulls the
 * seventeen view fields.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class MikigooPostalIdentityActivity$$ViewBinder<T extends MikigooPostalIdentityActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so if the layout lacks any of these ids, bind throws an
     * exception whose message includes the quoted field or method description, rather than leaving
     * a field null. castView also throws when the found view is not of the field's declared type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The title comes from the shared header ids with the pub_rgt_ prefix, which the problem
        // screen's binder also uses for its title and back button.
        view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
        target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
        view = finder.findRequiredView(source, R.id.setting_postalidentity_name_text, "field 'userNameTxt'");
        target.userNameTxt = finder.castView(view, R.id.setting_postalidentity_name_text, "field 'userNameTxt'");
        view = finder.findRequiredView(source, R.id.setting_postalidentity_email_edit, "field 'emailEdit'");
        target.emailEdit = finder.castView(view, R.id.setting_postalidentity_email_edit, "field 'emailEdit'");
        view = finder.findRequiredView(source, R.id.setting_postalidentity_type_text, "field 'typeText'");
        target.typeText = finder.castView(view, R.id.setting_postalidentity_type_text, "field 'typeText'");
        view = finder.findRequiredView(source, R.id.setting_postalidentity_type_name_check_layout, "field 'typeNameCheckLayout'");
        target.typeNameCheckLayout = finder.castView(view, R.id.setting_postalidentity_type_name_check_layout, "field 'typeNameCheckLayout'");
        view = finder.findRequiredView(source, R.id.setting_postalidentity_type_name_check, "field 'typeNameCheck'");
        target.typeNameCheck = finder.castView(view, R.id.setting_postalidentity_type_name_check, "field 'typeNameCheck'");
        view = finder.findRequiredView(source, R.id.setting_postalidentity_number_edit, "field 'numberEdit'");
        target.numberEdit = finder.castView(view, R.id.setting_postalidentity_number_edit, "field 'numberEdit'");
        // timeLayout is both a field and a click target, so the same view object is stored and
        // then given the clickTimeCheckBtn listener.
        view = finder.findRequiredView(source, R.id.setting_postalidentity_time_layout, "field 'timeLayout' and method 'clickTimeCheckBtn'");
        target.timeLayout = finder.castView(view, R.id.setting_postalidentity_time_layout, "field 'timeLayout'");
        // DebouncingOnClickListener drops a click that follows too closely on another debounced
        // click, so a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.clickTimeCheckBtn();
          }
        });
        view = finder.findRequiredView(source, R.id.setting_postalidentity_time_text, "field 'timeTxt'");
        target.timeTxt = finder.castView(view, R.id.setting_postalidentity_time_text, "field 'timeTxt'");
        // The checkbox's click listener, not a checked-change listener, drives timeCheckChange, so
        // calling setChecked from code (as setIsLongTime does) does not trigger it.
        view = finder.findRequiredView(source, R.id.setting_postalidentity_time_check, "field 'timeCheck' and method 'timeCheckChange'");
        target.timeCheck = finder.castView(view, R.id.setting_postalidentity_time_check, "field 'timeCheck'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.timeCheckChange();
          }
        });
        // The activity's clickCommitBtn adds its own fast-double-click check on top of this
        // debouncing.
        view = finder.findRequiredView(source, R.id.setting_postalidentity_commit_btn, "field 'commitBtn' and method 'clickCommitBtn'");
        target.commitBtn = finder.castView(view, R.id.setting_postalidentity_commit_btn, "field 'commitBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.clickCommitBtn();
          }
        });
        view = finder.findRequiredView(source, R.id.idsetting_postalidentity_tips_msg, "field 'tipsTxt'");
        target.tipsTxt = finder.castView(view, R.id.idsetting_postalidentity_tips_msg, "field 'tipsTxt'");
        view = finder.findRequiredView(source, R.id.setting_postalidentity_pic_a_layout, "field 'aPicLayout'");
        target.aPicLayout = finder.castView(view, R.id.setting_postalidentity_pic_a_layout, "field 'aPicLayout'");
        view = finder.findRequiredView(source, R.id.setting_postalidentity_pic_a_img, "field 'defaultAPicImg'");
        target.defaultAPicImg = finder.castView(view, R.id.setting_postalidentity_pic_a_img, "field 'defaultAPicImg'");
        view = finder.findRequiredView(source, R.id.idsetting_postalidentity_tips_layout, "field 'tipsLayout'");
        target.tipsLayout = finder.castView(view, R.id.idsetting_postalidentity_tips_layout, "field 'tipsLayout'");
        view = finder.findRequiredView(source, R.id.setting_postalidentity_b_body_layout, "field 'bBodyLayout'");
        target.bBodyLayout = finder.castView(view, R.id.setting_postalidentity_b_body_layout, "field 'bBodyLayout'");
        view = finder.findRequiredView(source, R.id.setting_postalidentity_pic_b_img, "field 'defaultBPicImg'");
        target.defaultBPicImg = finder.castView(view, R.id.setting_postalidentity_pic_b_img, "field 'defaultBPicImg'");
        // From here on, views are looked up only to attach listeners; none is stored in a field,
        // so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'clickComebackBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.clickComebackBtn();
          }
        });
        view = finder.findRequiredView(source, R.id.setting_postalidentity_type_layout, "method 'clickTypeBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.clickTypeBtn();
          }
        });
        // The tap targets pic_a and pic_b are separate ids from the pic_a_img and pic_b_img image
        // fields bound above.
        view = finder.findRequiredView(source, R.id.setting_postalidentity_pic_a, "method 'clickApic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.clickApic();
          }
        });
        view = finder.findRequiredView(source, R.id.setting_postalidentity_pic_b, "method 'clickBpic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.clickBpic();
          }
        });
      }

  /**
   * Clears only the field references; the click listeners set in bind, and the references they
   * hold to target, stay on the views.
   */
  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.userNameTxt = null;
    target.emailEdit = null;
    target.typeText = null;
    target.typeNameCheckLayout = null;
    target.typeNameCheck = null;
    target.numberEdit = null;
    target.timeLayout = null;
    target.timeTxt = null;
    target.timeCheck = null;
    target.commitBtn = null;
    target.tipsTxt = null;
    target.aPicLayout = null;
    target.defaultAPicImg = null;
    target.tipsLayout = null;
    target.bBodyLayout = null;
    target.defaultBPicImg = null;
  }
}
