/*
 * Form screen for publishing or editing a rental listing, either whole or shared, that leaves its
 * logic to a RentHousePresenter and implements HouseRentPublishView so the presenter can read and
 * fill the form. ButterKnife binds the views. initData prefills the contact fields, then passes
 * the launching Intent to the presenter. The getters expose the form as trimmed strings, with each
 * facility check box given as "1" or "0". The setters and the two show methods let the presenter
 * fill the form and switch between the whole-rent and shared-rent layouts. The shared-rent type is
 * chosen from a bottom dialog that is rebuilt on each tap.
 */
package com.brivofen.fookiiapp.activity.publish_of_mine;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.presenter.RentHousePresenter;
import com.brivofen.fookiiapp.view.HouseRentPublishView;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.widget.BigImageViewPager;

import java.util.ArrayList;

/**
 * 整租 合租 普通发布
 *
 */
public class PublishRentHouseActivity extends BaseActivity implements HouseRentPublishView {
    /**
     * Bound fields are package-private because the generated binder assigns them directly.
     */
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleTxt; // 标题
    @Bind(R.id.publish_rent_house_comunity_name_txt)
    TextView houseNameTxt; // 小区名字

    @Bind(R.id.publish_rent_house_more_layout)
    FrameLayout moreHouseLayout; // 更多房源布局

    @Bind(R.id.publish_rent_house_shape_layout)
    LinearLayout houseShapeLayout; // 户型布局
    @Bind(R.id.publish_rent_house_bedroom_count_edit)
    EditText bedroomCountEdit; // 室
    @Bind(R.id.publish_rent_house_hall_count_edit)
    EditText hallCountEdit; // 厅
    @Bind(R.id.publish_rent_house_bathroom_count_edit)
    EditText bathroomEdit; // 卫

    /**
     * Holds the most recently built joint-type dialog; each JointTypeClickListener dismisses
     * whatever this refers to at the moment it fires.
     */
    AlertDialog jointTypeDialog; // 合租类型
    @Bind(R.id.publish_rent_house_joint_type_layout)
    LinearLayout jointTypeLayout; // 合租类型布局
    @Bind(R.id.publish_rent_house_joint_type_txt)
    TextView jointTypeTxt; // 合租类型

    @Bind(R.id.publish_rent_house_area_edit)
    EditText areaEdit; // 面积
    @Bind(R.id.publish_rent_house_price_edit)
    EditText priceEdit; // 价格

    @Bind(R.id.publish_rent_house_facilities_bed_check)
    CheckBox facilitiesBedCheck;
    @Bind(R.id.publish_rent_house_facilities_wifi_check)
    CheckBox facilitiesWifiCheck;
    @Bind(R.id.publish_rent_house_facilities_tv_check)
    CheckBox facilitiesTvCheck;
    @Bind(R.id.publish_rent_house_facilities_washer_check)
    CheckBox facilitiesWasherCheck;
    @Bind(R.id.publish_rent_house_facilities_heating_check)
    CheckBox facilitiesHeatingCheck;
    @Bind(R.id.publish_rent_house_facilities_air_conditioner_check)
    CheckBox facilitiesAirConditionerCheck;
    @Bind(R.id.publish_rent_house_facilities_icebox_check)
    CheckBox facilitiesIceboxCheck;
    @Bind(R.id.publish_rent_house_facilities_heater_check)
    CheckBox facilitiesHeaterCheck;

    @Bind(R.id.publish_rent_house_title_edit)
    EditText titleEdit;

    @Bind(R.id.pubilsh_rent_house_floor_layout)
    LinearLayout floorLayout;
    @Bind(R.id.publish_rent_house_floor_edit)
    EditText floorEdit; // 楼层
    @Bind(R.id.publish_rent_house_total_floor_edit)
    EditText totalFloorEdit; // 总楼层

    @Bind(R.id.publish_rent_house_contact_name_edit)
    EditText contactEdit;
    @Bind(R.id.publish_rent_house_mobile_edit)
    EditText mobileEdit;

    @Bind(R.id.publish_rent_house_add_image)
    ImageView addImg; // 添加照片

    @Bind(R.id.publish_rent_house_photo_layout)
    LinearLayout photoLayout; // 照片布局

    @Bind(R.id.publish_rent_house_subcribe_edit)
    EditText subcribeEdit; // 简介

    @Bind(R.id.publish_rent_house_commit_btn)
    Button commitBtn;

    /**
     * Created on the first showLoadingDialog call and then kept; dissDialog only dismisses it and
     * never clears the field.
     */
    private ProgressDialog loadingDialog;

    /**
     * Created with this activity as its view while the object is being constructed, before
     * onCreate has bound any view field.
     */
    RentHousePresenter presenter = new RentHousePresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_rent_house_layout);
        // Binding has to follow setContentView, because the lookups search the activity's content
        // view.
        ButterKnife.bind(this);
    }

    @Override
    protected void findView() {
        // Running the binder again reassigns the same views and replaces their click listeners
        // with fresh ones.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        isBaseActivityTrue = false;
        // The contact fields are prefilled before the presenter is initialised, so any later
        // setMobile or setOwnerName call replaces these defaults.
        String mobile = LoginApi.getLoginAccount(); // 获取手机号
        mobileEdit.setText(mobile);

        String nickname = SharedpreferencesUtil.getString("nickname");
        contactEdit.setText(nickname);
        // The presenter receives the application context and the launching Intent, so extras
        // placed on that Intent reach it here.
        presenter.initRentHouseView(PublishRentHouseActivity.this.getApplicationContext(), PublishRentHouseActivity.this.getIntent());

    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.publish_rent_house_commit_btn)
    void clickCommitBtn() {
        // A second guard on top of the binder's debouncing: a commit tap inside CommonHelper's
        // double-click window is ignored.
        if (!CommonHelper.isFastDoubleClick()) {
            presenter.commitRentHouse(PublishRentHouseActivity.this.getApplicationContext());
        }
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void clickComebackBtn() {
        finish();
    }

    @OnClick(R.id.publish_rent_house_comunity_name_txt_and_more)
    void clickMoreHouseBtn() {
        // Unlike commit, this call passes the activity itself rather than the application context.
        presenter.showSelectWindow(PublishRentHouseActivity.this);
    }

    @OnClick(R.id.publish_rent_house_joint_type_txt)
    void clickJointTypeBtn() {
        // A new dialog is built on every tap and replaces the field, so a listener from an earlier
        // dialog would dismiss this newest one.
        jointTypeDialog = new AlertDialog.Builder(PublishRentHouseActivity.this).create();
        // This inflated copy is the dialog's view only until window.setContentView below replaces
        // the content with a fresh inflation of the same layout.
        View jointTypeLayout = getLayoutInflater().inflate(R.layout.publish_joint_rent_house_type_layout, null);
        jointTypeDialog.setView(jointTypeLayout); // 布局
        // show() comes before the window settings below, so gravity, size and background are
        // applied to a window the dialog has already created.
        jointTypeDialog.show();

        Window window = jointTypeDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Docks the dialog at the bottom of the screen at full width, with height sized to its
        // content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.publish_joint_rent_house_type_layout);
        // An empty BitmapDrawable leaves the window with no visible background frame.
        window.setBackgroundDrawable(new BitmapDrawable());
        jointTypeDialog.setCanceledOnTouchOutside(true);

        // These are looked up through the window, so they are the views from the setContentView
        // layout, which is the one on screen.
        TextView text1 = (TextView) window.findViewById(R.id.publish_rent_house_joint_type_text1);
        TextView text2 = (TextView) window.findViewById(R.id.publish_rent_house_joint_type_text2);
        TextView text3 = (TextView) window.findViewById(R.id.publish_rent_house_joint_type_text3);
        TextView text4 = (TextView) window.findViewById(R.id.publish_rent_house_joint_type_text4);
        TextView cancelTxt = (TextView) window.findViewById(R.id.publish_rent_house_joint_type_cancel);

        // The numbers 1 to 4 do not select a value, since the listener copies the tapped view's
        // own text; cancel gets 5, the only value the listener treats as close-only.
        text1.setOnClickListener(new JointTypeClickListener(1));
        text2.setOnClickListener(new JointTypeClickListener(2));
        text3.setOnClickListener(new JointTypeClickListener(3));
        text4.setOnClickListener(new JointTypeClickListener(4));
        cancelTxt.setOnClickListener(new JointTypeClickListener(5));
    }

    @OnClick(R.id.publish_rent_house_add_image)
    void clickAddPhotoBtn() {
        // performClick() re-enters this method through the bound click listener.
        presenter.selectPhoto(PublishRentHouseActivity.this, PublishRentHouseActivity.this.getSupportFragmentManager());
    }

    /**
     * An inner class, so it can reach jointTypeDialog and jointTypeTxt; its type number only
     * separates cancel (5) from the four choices.
     */
    class JointTypeClickListener implements View.OnClickListener {
        int type;

        public JointTypeClickListener(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // Dismissing comes first, so every button, cancel included, closes the dialog.
            jointTypeDialog.dismiss();
            switch (type) {
                case 5:
                    break;
                default:
                    // For example, tapping text2 copies text2's own label into jointTypeTxt, and
                    // getJointRentType later reads that label back trimmed.
                    jointTypeTxt.setText(((TextView) v).getText().toString());
                    break;
            }
        }
    }

    @Override
    public void showEntireRentView(String mainId) {
        // An empty mainId gives the publish title 发布整租; any other id gives the edit title 编辑整租.
        if (StringUtils.isEquals(mainId, "")) {
            titleTxt.setText("发布整租");
        } else {
            titleTxt.setText("编辑整租");
        }
        // Whole rent shows the room-count fields and hides the shared-rent type row, and
        // showJointRentView does the reverse, so exactly one of the two is visible after either
        // call.
        houseShapeLayout.setVisibility(View.VISIBLE);
        jointTypeLayout.setVisibility(View.GONE);
    }

    @Override
    public void showJointRentView(String mainId) {
        if (StringUtils.isEquals(mainId, "")) {
            titleTxt.setText("发布合租");
        } else {
            titleTxt.setText("编辑合租");
        }
        houseShapeLayout.setVisibility(View.GONE);
        jointTypeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public String getHouseName() {
        return houseNameTxt.getText().toString().trim();
    }

    @Override
    public String getBedroomCount() {
        // Counts come back as trimmed strings with no numeric check here; an empty field yields
        // "".
        return bedroomCountEdit.getText().toString().trim();
    }

    @Override
    public String getHallCount() {
        return hallCountEdit.getText().toString().trim();
    }

    @Override
    public String getBathroomCount() {
        return bathroomEdit.getText().toString().trim();
    }

    @Override
    public String getJointRentType() {
        return jointTypeTxt.getText().toString().trim();
    }

    @Override
    public String getAreaSize() {
        return areaEdit.getText().toString().trim();
    }

    @Override
    public String getRentPrice() {
        return priceEdit.getText().toString().trim();
    }

    @Override
    public String getSelectBed() {
        // A checked box is encoded as "1" and an unchecked one as "0", the same values the int
        // setters below compare against.
        return facilitiesBedCheck.isChecked() ? "1" : "0";
    }

    @Override
    public String getSelectWifi() {
        return facilitiesWifiCheck.isChecked() ? "1" : "0";
    }

    @Override
    public String getSelectTv() {
        return facilitiesTvCheck.isChecked() ? "1" : "0";
    }

    @Override
    public String getSelectWasher() {
        return facilitiesWasherCheck.isChecked() ? "1" : "0";
    }

    @Override
    public String getSelectHeating() {
        return facilitiesHeatingCheck.isChecked() ? "1" : "0";
    }

    @Override
    public String getSelectAirConditioner() {
        return facilitiesAirConditionerCheck.isChecked() ? "1" : "0";
    }

    @Override
    public String getSelectIcebox() {
        return facilitiesIceboxCheck.isChecked() ? "1" : "0";
    }

    @Override
    public String getSelectHeater() {
        return facilitiesHeaterCheck.isChecked() ? "1" : "0";
    }

    @Override
    public String getRentTitle() {
        return titleEdit.getText().toString().trim();
    }

    @Override
    public String getFloorNum() {
        return floorEdit.getText().toString().trim();
    }

    @Override
    public String getTotalFloorNum() {
        return totalFloorEdit.getText().toString().trim();
    }

    @Override
    public String getContactName() {
        return contactEdit.getText().toString().trim();
    }

    @Override
    public String getMobile() {
        return mobileEdit.getText().toString().trim();
    }

    @Override
    public String getRentSubcribe() {
        return subcribeEdit.getText().toString().trim();
    }

    @Override
    public void dissDialog() {
        // Does nothing when no loading dialog has ever been created.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoadingDialog() {
        // Only the first call creates and shows a dialog; the instance is kept after it is
        // dismissed, so later calls find it non-null and create nothing.
        if (loadingDialog == null) {
            loadingDialog = CommonHelper.showDialog(PublishRentHouseActivity.this, "", "正在加载数据...");
        }
    }

    @Override
    public void showToast(String msg) {
        CustomToast.showToast(getApplicationContext(), msg);
    }

    @Override
    public void setMoreHouseVisible(int visible) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE; setAddImgBtnVisible
        // follows the same convention.
        moreHouseLayout.setVisibility(visible);
    }

    @Override
    public void setCommunityTxt(String comunity) {
        houseNameTxt.setText(comunity);
    }

    @Override
    public void setJointTypeTxt(String jointType) {
        // The joint type passes through StringUtils.getNoEmpty before it is displayed; the other
        // text setters pass their text through unchanged.
        jointTypeTxt.setText(StringUtils.getNoEmpty(jointType));
    }

    @Override
    public void stepToLogin() {
        // Opens the password login screen without finishing this one, so the form stays beneath it
        // on the back stack.
        Intent intent = new Intent(getApplicationContext(), LoginByPasswordActivity.class);
        startActivity(intent);
    }

    @Override
    public void addPhotoView(View v) {
        // Views are appended at the end, so each photo view's position matches the order in which
        // it was added; removePhotoViewAt relies on those positions.
        photoLayout.addView(v);  // 添加图片
    }

    @Override
    public void removeImageViews() {
        photoLayout.removeAllViews(); // 移除所有
    }

    @Override
    public void performClick() {
        // Simulates a tap on the add-photo button, which runs clickAddPhotoBtn through the
        // binder's listener.
        addImg.performClick();
    }

    @Override
    public void setAddImgBtnVisible(int visible) {
        addImg.setVisibility(visible);
    }

    @Override
    public void removePhotoViewAt(int index) {
        // index counts photoLayout's current children, so the positions of later photos shift down
        // by one after each removal.
        photoLayout.removeViewAt(index);
    }

    @Override
    public void stepToShowBigImg(int index, ArrayList<String> photosUrlList) {
        Intent intent = new Intent(PublishRentHouseActivity.this.getApplicationContext(), BigImageViewPager.class);
        // The viewer gets a one-based position: an index of 0 is sent as currIndex 1.
        intent.putExtra("currIndex", (index + 1));
        intent.putExtra("imageUrl", photosUrlList);
        startActivity(intent);
    }

    @Override
    public void setCommitTxt(String btnName) {
        commitBtn.setText(btnName);
    }

    @Override
    public void setBathRoom(String bath) {
        bathroomEdit.setText(bath);
    }

    @Override
    public void setBedroom(String bedroom) {
        bedroomCountEdit.setText(bedroom);
    }

    @Override
    public void setHall(String hall) {
        hallCountEdit.setText(hall);
    }

    @Override
    public void setArea(String area) {
        areaEdit.setText(area);
    }

    @Override
    public void setPrice(String price) {
        priceEdit.setText(price);
    }

    @Override
    public void SetSelectBed(int selectBed) {
        // Only an exact 1 checks the box; 0, 2 or any other value leaves it unchecked, matching
        // the "1" and "0" strings the getters return.
        facilitiesBedCheck.setChecked(selectBed == 1);
    }

    @Override
    public void setSelectWifi(int selectWifi) {
        facilitiesWifiCheck.setChecked(selectWifi == 1);
    }

    @Override
    public void setSelectTv(int selectTv) {
        facilitiesTvCheck.setChecked(selectTv == 1);
    }

    @Override
    public void setSelectWasher(int selectWasher) {
        facilitiesWasherCheck.setChecked(selectWasher == 1);
    }

    @Override
    public void setSelectHeating(int selectHearting) {
        facilitiesHeatingCheck.setChecked(selectHearting == 1);
    }

    @Override
    public void setSelectAirConditioner(int selectAirConditioner) {
        facilitiesAirConditionerCheck.setChecked(selectAirConditioner == 1);
    }

    @Override
    public void setSelectIcebox(int selectIcebox) {
        facilitiesIceboxCheck.setChecked(selectIcebox == 1);
    }

    @Override
    public void setSelectHeater(int selectHeater) {
        facilitiesHeaterCheck.setChecked(selectHeater == 1);
    }

    /**
     * This overloads Activity.setTitle(CharSequence), so any call in this class that passes a
     * String fills titleEdit instead of the window title.
     */
    @Override
    public void setTitle(String title) {
        titleEdit.setText(title);
    }

    @Override
    public void setFloor(String floor) {
        floorEdit.setText(floor);
    }

    @Override
    public void setTotalFloor(String totalFloor) {
        totalFloorEdit.setText(totalFloor);
    }

    @Override
    public void setOwnerName(String ownerName) {
        contactEdit.setText(ownerName);
    }

    @Override
    public void setMobile(String mobile) {
        mobileEdit.setText(mobile);
    }

    @Override
    public void setIntro(String intro) {
        subcribeEdit.setText(intro);
    }

    @Override
    public void showPhotoViewForNet(ArrayList<String> photosUrlList) {
        // Passes the URL list straight back to the presenter together with this activity; the view
        // builds no photo views itself.
        presenter.showUploadImageView(PublishRentHouseActivity.this, photosUrlList);
    }
}
