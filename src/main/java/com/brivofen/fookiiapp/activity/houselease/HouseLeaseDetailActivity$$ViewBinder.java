/*
 * Wires the house lease detail screen's layout views into the activity's fields and click methods.
 * bind handles one view id at a time: findRequiredView looks the id up under source, castView
 * checks it against the field's type, and the result is stored in the matching field of target.
 * Two ids also get DebouncingOnClickListener handlers that forward to the activity's comebackClick
 * and clickMobile. unbind is the inverse for the fields only, setting each bound field back to
 * null.
 */
package com.brivofen.fookiiapp.activity.houselease;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class HouseLeaseDetailActivity$$ViewBinder<T extends HouseLeaseDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids makes bind fail with an
   * exception. The quoted text passed with each id is used only to name the field or method in
   * that failure message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A single lookup serves both the comebackLayout field and its click handler, because both are
    // declared on the same id; the view found here is reused for the listener below.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "field 'comebackLayout' and method 'comebackClick'");
    target.comebackLayout = finder.castView(view, R.id.pub_rgt_txt_left_layout, "field 'comebackLayout'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been let
    // through, so a rapid second tap does not call comebackClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.comebackClick();
      }
    });
    // The remaining field bindings follow the same pattern: look up the id, then cast the view to
    // the field's declared type, which fails if the layout uses a different widget class.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.house_detailxq_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.house_detailxq_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.house_detail_main_banner, "field 'rollPagerView'");
    target.rollPagerView = finder.castView(view, R.id.house_detail_main_banner, "field 'rollPagerView'");
    view = finder.findRequiredView(source, R.id.house_detail_tetel_all, "field 'tetelallText'");
    target.tetelallText = finder.castView(view, R.id.house_detail_tetel_all, "field 'tetelallText'");
    view = finder.findRequiredView(source, R.id.house_detail_prise, "field 'housepriseText'");
    target.housepriseText = finder.castView(view, R.id.house_detail_prise, "field 'housepriseText'");
    view = finder.findRequiredView(source, R.id.house_detail_type, "field 'housetypeText'");
    target.housetypeText = finder.castView(view, R.id.house_detail_type, "field 'housetypeText'");
    view = finder.findRequiredView(source, R.id.house_detail_mianji, "field 'housemianjiText'");
    target.housemianjiText = finder.castView(view, R.id.house_detail_mianji, "field 'housemianjiText'");
    view = finder.findRequiredView(source, R.id.house_detail_huxing, "field 'househuxingText'");
    target.househuxingText = finder.castView(view, R.id.house_detail_huxing, "field 'househuxingText'");
    view = finder.findRequiredView(source, R.id.house_detail_loucen, "field 'houseloucengText'");
    target.houseloucengText = finder.castView(view, R.id.house_detail_loucen, "field 'houseloucengText'");
    view = finder.findRequiredView(source, R.id.house_detail_describe, "field 'hosuedescribeText'");
    target.hosuedescribeText = finder.castView(view, R.id.house_detail_describe, "field 'hosuedescribeText'");
    view = finder.findRequiredView(source, R.id.house_detail_wuye, "field 'housexiaoquText'");
    target.housexiaoquText = finder.castView(view, R.id.house_detail_wuye, "field 'housexiaoquText'");
    view = finder.findRequiredView(source, R.id.house_detail_wuye_address, "field 'houseaddressText'");
    target.houseaddressText = finder.castView(view, R.id.house_detail_wuye_address, "field 'houseaddressText'");
    view = finder.findRequiredView(source, R.id.house_detail_wuyexia, "field 'housewuyeText'");
    target.housewuyeText = finder.castView(view, R.id.house_detail_wuyexia, "field 'housewuyeText'");
    view = finder.findRequiredView(source, R.id.house_detail_phone, "field 'hosuephoneText'");
    target.hosuephoneText = finder.castView(view, R.id.house_detail_phone, "field 'hosuephoneText'");
    // The eight RadioButton fields are bound like the text fields. The activity later collects
    // them into its own list in a fixed order, and that order does not depend on the order used
    // here.
    view = finder.findRequiredView(source, R.id.house_detail_radiochuang, "field 'houseDetailRadiochuang'");
    target.houseDetailRadiochuang = finder.castView(view, R.id.house_detail_radiochuang, "field 'houseDetailRadiochuang'");
    view = finder.findRequiredView(source, R.id.house_detail_radiokuangdai, "field 'houseDetailRadiokuangdai'");
    target.houseDetailRadiokuangdai = finder.castView(view, R.id.house_detail_radiokuangdai, "field 'houseDetailRadiokuangdai'");
    view = finder.findRequiredView(source, R.id.house_detail_radiodianshi, "field 'houseDetailRadiodianshi'");
    target.houseDetailRadiodianshi = finder.castView(view, R.id.house_detail_radiodianshi, "field 'houseDetailRadiodianshi'");
    view = finder.findRequiredView(source, R.id.house_detail_radioxiyi, "field 'houseDetailRadioxiyi'");
    target.houseDetailRadioxiyi = finder.castView(view, R.id.house_detail_radioxiyi, "field 'houseDetailRadioxiyi'");
    view = finder.findRequiredView(source, R.id.house_detail_radionuanqi, "field 'houseDetailRadionuanqi'");
    target.houseDetailRadionuanqi = finder.castView(view, R.id.house_detail_radionuanqi, "field 'houseDetailRadionuanqi'");
    view = finder.findRequiredView(source, R.id.house_detail_radiokongtiao, "field 'houseDetailRadiokongtiao'");
    target.houseDetailRadiokongtiao = finder.castView(view, R.id.house_detail_radiokongtiao, "field 'houseDetailRadiokongtiao'");
    view = finder.findRequiredView(source, R.id.house_detail_radiobingxiang, "field 'houseDetailRadiobingxiang'");
    target.houseDetailRadiobingxiang = finder.castView(view, R.id.house_detail_radiobingxiang, "field 'houseDetailRadiobingxiang'");
    view = finder.findRequiredView(source, R.id.house_detail_radioreshuiqi, "field 'houseDetailRadioreshuiqi'");
    target.houseDetailRadioreshuiqi = finder.castView(view, R.id.house_detail_radioreshuiqi, "field 'houseDetailRadioreshuiqi'");
    // The call button is looked up only to attach its click handler. No field holds it, which is
    // why unbind has no line for it.
    view = finder.findRequiredView(source, R.id.house_detail_call, "method 'clickMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickMobile();
      }
    });
  }

  /**
   * Only fields are cleared here. The click listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.comebackLayout = null;
    target.titleText = null;
    target.loadingProgressLayout = null;
    target.rollPagerView = null;
    target.tetelallText = null;
    target.housepriseText = null;
    target.housetypeText = null;
    target.housemianjiText = null;
    target.househuxingText = null;
    target.houseloucengText = null;
    target.hosuedescribeText = null;
    target.housexiaoquText = null;
    target.houseaddressText = null;
    target.housewuyeText = null;
    target.hosuephoneText = null;
    // Clearing these radio button fields does not empty the activity's radioButtons list, which
    // keeps its own references to the same buttons.
    target.houseDetailRadiochuang = null;
    target.houseDetailRadiokuangdai = null;
    target.houseDetailRadiodianshi = null;
    target.houseDetailRadioxiyi = null;
    target.houseDetailRadionuanqi = null;
    target.houseDetailRadiokongtiao = null;
    target.houseDetailRadiobingxiang = null;
    target.houseDetailRadioreshuiqi = null;
  }
}
