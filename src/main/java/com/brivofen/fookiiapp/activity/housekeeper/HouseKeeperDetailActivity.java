/*
 * Shows one housekeeper's profile and serves as the HousekeeperDetailView that
 * HouseKeeperDetailPresenter is built with. The presenter receives the launch Intent in onCreate.
 * The setter and state methods here are the interface it calls to fill in text and the photo, and
 * to switch loadingProgressLayout between the loading, empty and no-network states. The view
 * fields those methods write are filled by ButterKnife through the companion ViewBinder, so they
 * are null until binding has run. Tapping the call button is passed to the presenter, which can
 * read the shown number and hand back an Intent to start.
 */
package com.brivofen.fookiiapp.activity.housekeeper;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.view.HousekeeperDetailView;
import com.brivofen.fookiiapp.presenter.HouseKeeperDetailPresenter;
import com.utils.imageloader.ImageLoader;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

public class HouseKeeperDetailActivity extends BaseActivity implements HousekeeperDetailView {

    @Bind(R.id.pub_rgt_txt_left_layout)
    RelativeLayout comebackLayout;
    @Bind(R.id.pub_rgt_txt_center_title)
    TextView titleText;
    @Bind(R.id.housekeeper_detail_loading_layout)
    LoadingProgressLayout loadingProgressLayout;
    @Bind(R.id.housekeeper_detail_img)
    ImageView housekeeperimg;
    @Bind(R.id.housekeeper_detail_name)
    TextView housekeeperName;
    @Bind(R.id.housekeepe_type)
    TextView housekeeperType;
    @Bind(R.id.housekeepe_Id_age_gender)
    TextView housekeeperIdgenderage;
    @Bind(R.id.housekeeper_detail_subject)
    TextView housekeepersubject;
    @Bind(R.id.housekeeper_detail_servicecity)
    TextView housekeeperServicecity;
    @Bind(R.id.housekeeper_detail_servicezone)
    TextView housekeeperServiceZone;
    @Bind(R.id.housekeeper_detail_address)
    TextView housekeeperaddress;
    @Bind(R.id.housekeeper_detail_nativeplace)
    TextView housekeeperNativ;
    @Bind(R.id.housekeeper_detail_describe)
    TextView housekeeperdescribe;
    @Bind(R.id.housekeeper_detail_nametwo)
    TextView housekeeperNametwo;
    @Bind(R.id.housekeeper_detail_phone)
    TextView housekeeperPhone;
    @Bind(R.id.housekeeper_detail_verify)
    TextView housekeeperDetailVerify;

    /**
     * The presenter is created in the constructor, before onCreate, so it holds this activity
     * while the view fields are still null.
     */
    private HouseKeeperDetailPresenter presenter;

    public HouseKeeperDetailActivity() {
        presenter=new HouseKeeperDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind can only find the views once this layout is inflated, and the presenter
        // is started only after the content view is set.
        setContentView(R.layout.housekeeper_detail_layout);
        presenter.inteHouseKeeperDetail(getApplicationContext(),getIntent());
    }

    @Override
    protected void findView() {
        // Assigns every @Bind field and both @OnClick handlers through the companion ViewBinder,
        // which fails if any required id is missing from the layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // This depends on findView having bound titleText and loadingProgressLayout first. The
        // spinner stays visible until dissLoadView or one of the error views replaces it.
        titleText.setText("保姆详情");
        loadingProgressLayout.showLoadingView();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume and onPause pass the same page name so the Baidu Mobile Stats service can pair
        // start and end into one visit. The two strings must stay identical.
        StatService.onPageStart(this, "保姆详细页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "保姆详细页");
    }

    @OnClick(R.id.pub_rgt_txt_left_layout)
    void comebackClick(){
        finish();
    }

    @OnClick(R.id.housekeeper_detail_call)
    void clickMobile(){
        // The call action is left to the presenter. It can read the number back through
        // getHousekeeperTel and launch the dial step through stepToCallPhone.
        presenter.clickTeacherPhone();
    }
    @Override
    public void showLoadingView() {
        loadingProgressLayout.showLoadingView();
    }

    @Override
    public void showNoDataView(String message) {
        // The empty state and the no-network state reuse the same error view and differ only in
        // the drawable they show.
        loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
    }

    @Override
    public void dissLoadView() {
        loadingProgressLayout.dissLoadingView();
    }

    @Override
    public void showToast(int resId) {
        CustomToast.showToast(getApplicationContext(), resId, false);
    }

    @Override
    public void showNoNetErrorView() {
        loadingProgressLayout.showErrorView(R.drawable.no_net_error);
    }

    @Override
    public void setHousekeeperDetailBottomName(String name) {
        housekeeperNametwo.setText(name);
    }

    @Override
    public void setHousekeeperDetailName(String name) {
        housekeeperName.setText(name);
    }

    @Override
    public void setHousekeeperGenderidage(String gender_id_age) {
        housekeeperIdgenderage.setText(gender_id_age);
    }

    @Override
    public void setHousekeeperZhujaiTime(String text) {
        housekeeperType.setText(text);
    }

    @Override
    public void setHousekeeperTel(String tel) {
        housekeeperPhone.setText(tel);
    }

    @Override
    public String getHousekeeperTel() {
        // The phone number is read back from the displayed text and trimmed. For example, " 555
        // 0100 " gives "555 0100", and a TextView that was never set gives an empty string.
        return housekeeperPhone.getText().toString().trim();
    }

    @Override
    public void setHousekeeperSubject(String subject) {
        housekeepersubject.setText(subject);
    }

    @Override
    public void setHousekeeperServiceCity(String city) {
        housekeeperServicecity.setText(city);
    }

    @Override
    public void setHousekeeperServicezone(String zone) {
        housekeeperServiceZone.setText(zone);
    }

    @Override
    public void sethousekeeperDetailVerify(int Verify, String save) {
        housekeeperDetailVerify.setText(save);
    }

    @Override
    public void setHousekeeperAddress(String address) {
        housekeeperaddress.setText(address);
    }

    @Override
    public void setHousekeeperNativeplace(String native_place) {
        housekeeperNativ.setText(native_place);
    }

    @Override
    public void setHousekeeperDescribe(String describe) {
        housekeeperdescribe.setText(describe);
    }

    @Override
    public void setHousekeeperImg(String img) {
        // Network loading is handed to the shared ImageLoader instance, which places the fetched
        // picture into housekeeperimg.
        ImageLoader.getImageLoader().showNetImage(img,housekeeperimg);
    }

    @Override
    public void stepToCallPhone(Intent intent) {
        // Starts whatever Intent the presenter built; this activity adds nothing to it.
        startActivity(intent);
    }
}
