/*
 * Shows the details of one leased house and forwards user actions to HouseDetailPresenter.
 * onCreate sets the layout and hands the presenter the starting intent and the banner view. The
 * HouseDetailView methods are how the presenter pushes results back: the setters write into the
 * bound text views, and the facility codes and image list are passed straight back to the
 * presenter along with the widgets it needs. The loading layout is shown in initData and later
 * switched to content, a no-data view or a no-network view through the matching view methods.
 */
package com.brivofen.fookiiapp.activity.houselease;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.presenter.HouseDetailPresenter;
import com.brivofen.fookiiapp.view.HouseDetailView;
import com.support.rollviewpager.RollPagerView;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import java.util.ArrayList;

public class HouseLeaseDetailActivity extends BaseActivity implements HouseDetailView {


    @Bind(R.id.pub_rgt_txt_left_layout)
    RelativeLayout comebackLayout;
    @Bind(R.id.pub_rgt_txt_center_title)
    TextView titleText;
    @Bind(R.id.house_detailxq_loading_layout)
    LoadingProgressLayout loadingProgressLayout;
    @Bind(R.id.house_detail_main_banner)
    RollPagerView rollPagerView;
    @Bind(R.id.house_detail_tetel_all)
    TextView tetelallText;
    @Bind(R.id.house_detail_prise)
    TextView housepriseText;
    @Bind(R.id.house_detail_type)
    TextView housetypeText;
    @Bind(R.id.house_detail_mianji)
    TextView housemianjiText;
    @Bind(R.id.house_detail_huxing)
    TextView househuxingText;
    @Bind(R.id.house_detail_loucen)
    TextView houseloucengText;
    @Bind(R.id.house_detail_describe)
    TextView hosuedescribeText;
    @Bind(R.id.house_detail_wuye)
    TextView housexiaoquText;
    @Bind(R.id.house_detail_wuye_address)
    TextView houseaddressText;
    @Bind(R.id.house_detail_wuyexia)
    TextView housewuyeText;
    @Bind(R.id.house_detail_phone)
    TextView hosuephoneText;
    @Bind(R.id.house_detail_radiochuang)
    RadioButton houseDetailRadiochuang;
    @Bind(R.id.house_detail_radiokuangdai)
    RadioButton houseDetailRadiokuangdai;
    @Bind(R.id.house_detail_radiodianshi)
    RadioButton houseDetailRadiodianshi;
    @Bind(R.id.house_detail_radioxiyi)
    RadioButton houseDetailRadioxiyi;
    @Bind(R.id.house_detail_radionuanqi)
    RadioButton houseDetailRadionuanqi;
    @Bind(R.id.house_detail_radiokongtiao)
    RadioButton houseDetailRadiokongtiao;
    @Bind(R.id.house_detail_radiobingxiang)
    RadioButton houseDetailRadiobingxiang;
    @Bind(R.id.house_detail_radioreshuiqi)
    RadioButton houseDetailRadioreshuiqi;

    /**
     * Created while the activity object is constructed, before onCreate runs, so none of the bound
     * views exist yet at that point.
     */
    private HouseDetailPresenter presenter = new HouseDetailPresenter(this);
    /**
     * Filled once by addRadioButten and handed whole to the presenter whenever facility codes
     * arrive.
     */
    private ArrayList<RadioButton> radioButtons = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any view lookup, because ButterKnife.bind in findView can
        // only resolve ids that exist in this content view.
        setContentView(R.layout.house_detail_layout);
        // rollPagerView is passed as the field holds it at this moment. The views must already be
        // bound by this line, or the presenter receives null for the banner.
        presenter.intehouseDetailView(getApplicationContext(), getIntent(), rollPagerView);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleText.setText("房屋信息");
        // The loading view stays up until dissLoadView or one of the error views replaces it.
        loadingProgressLayout.showLoadingView();
        // Meant to run once. A second call would append the same eight buttons again and double
        // the list the presenter sees.
        addRadioButten();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one in onPause exactly so the stats service can pair the
        // start and end of each visit.
        StatService.onPageStart(this, "房屋租赁详细页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "房屋租赁详细页");
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.pub_rgt_txt_left_layout)
    void comebackClick() {
        finish();
    }

    @OnClick(R.id.house_detail_call)
    void clickMobile() {
        // The dial action itself is decided by the presenter. stepToCallPhone is the view-side
        // hook that launches whatever intent it is given.
        presenter.clickHouseDetailPhone();
    }

    @Override
    public void showLoadingView() {
        loadingProgressLayout.showLoadingView();
    }

    @Override
    public void setBannerVisible(int visible) {
    }

    @Override
    public void showNoDataView(String message) {
        // Both error paths reuse the same loading layout and differ only in the drawable shown.
        loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
    }

    @Override
    public void dissLoadView() {
        loadingProgressLayout.dissLoadingView();
    }

    @Override
    public void showToast(int strId) {
            CustomToast.showToast(getApplicationContext(),strId,false);
    }

    @Override
    public void showNoNetErrorView() {
        loadingProgressLayout.showErrorView(R.drawable.no_net_error);
    }

    @Override
    public void setHouseDetailDetailName(String housexiaoquname) {

    }

    @Override
    public void setHouseDetailDetailAllName(String housexiaoquallname) {
        tetelallText.setText(housexiaoquallname);
    }

    @Override
    public void sethouseTel(String mTel) {
        hosuephoneText.setText(mTel);
    }

    @Override
    public String gethouseTel() {
        // Trimmed, so any leading or trailing whitespace in the number last set through
        // sethouseTel is dropped.
        return hosuephoneText.getText().toString().trim();
    }

    @Override
    public void sethousewuyexia(String housewuye) {
        housewuyeText.setText(housewuye);
    }

    @Override
    public void sethousexiaoquAddress(String address) {
        houseaddressText.setText(address);
    }

    @Override
    public void sethousexiaoquName(String housexiaoquname) {
        housexiaoquText.setText(housexiaoquname);

    }

    @Override
    public void setHousedescrebe(String housedes) {
        hosuedescribeText.setText(housedes);
    }

    @Override
    public void setHousesheshi(ArrayList<Integer> housesheshi) {
        // Which button each code affects is decided by the presenter from the list order fixed in
        // addRadioButten.
        presenter.showRadioButtons(housesheshi, radioButtons);
    }

    @Override
    public void setHouseImg(ArrayList<String> houseimgs) {
        // Filling the banner is left to the presenter, which received rollPagerView in onCreate.
        presenter.showHouseImgForBanner(houseimgs);
    }

    @Override
    public void showHouseprise(String houseprise) {
        housepriseText.setText(houseprise);
    }

    @Override
    public void showHousetype(String housetype) {
        housetypeText.setText(housetype);
    }

    @Override
    public void showHousemianji(String housemianji) {
        housemianjiText.setText(housemianji);
    }

    @Override
    public void showHousehuxing(String househuxing) {
        househuxingText.setText(househuxing);

    }

    @Override
    public void showHouseloucen(String houseloucen) {
        houseloucengText.setText(houseloucen);


    }

    @Override
    public void stepToCallPhone(Intent intent) {
        startActivity(intent);
    }

    /**
     * The order of these adds fixes each button's index in the list given to the presenter, so
     * reordering them changes which facility each button represents.
     */
    public void addRadioButten() {
        radioButtons.add(houseDetailRadiochuang);
        radioButtons.add(houseDetailRadiokuangdai);
        radioButtons.add(houseDetailRadiodianshi);
        radioButtons.add(houseDetailRadioxiyi);
        radioButtons.add(houseDetailRadionuanqi);
        radioButtons.add(houseDetailRadiokongtiao);
        radioButtons.add(houseDetailRadiobingxiang);
        radioButtons.add(houseDetailRadioreshuiqi);
    }
}
