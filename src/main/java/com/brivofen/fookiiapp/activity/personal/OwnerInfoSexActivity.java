/*
 * Lets the user choose men, women or privacy for the owner's sex. initData passes the launching
 * intent to OwnerSexPresenter, which sets the title through inteTetle and can mark the current
 * choice through the three init view methods. A tap on a row first updates the check images
 * locally, then asks the presenter to commit using that row's layout id. The result Bundle comes
 * back through finishViewForResult and is posted on the event bus under "update_owner_info" before
 * the screen closes. findView must bind the views before initData runs.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.view.ProfileOptionsView;
import com.brivofen.fookiiapp.presenter.OwnerSexPresenter;
import com.support.eventbus.EventBus;

public class OwnerInfoSexActivity extends BaseActivity implements ProfileOptionsView {
    @Bind(R.id.pub_rgt_txt_center_title)
    TextView titleTxt;
    @Bind(R.id.zj_owner_info_sex_men_img)
    ImageView menImage;
    @Bind(R.id.zj_owner_info_sex_women_img)
    ImageView womenImage;
    @Bind(R.id.zj_owner_info_sex_privacy_img)
    ImageView privacyImage;
    private OwnerSexPresenter presenter;

    public OwnerInfoSexActivity() {
        this.presenter = new OwnerSexPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zj_owner_info_sex_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        presenter.initOwnerSexConfig(getIntent());
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.pub_rgt_txt_left_layout)
    void comebackClick(){
        finish();
    }

    @OnClick(R.id.zj_owner_info_sex_men_layout)
    void setSexToMen(){
        initMenView();
        // The row's layout id is the only value passed to say which choice was made.
        presenter.commitSexModify(R.id.zj_owner_info_sex_men_layout);
    }

    @OnClick(R.id.zj_owner_info_sex_women_layout)
    void setSexToWomen(){
        initWomenView();
        presenter.commitSexModify(R.id.zj_owner_info_sex_women_layout);
    }

    @OnClick(R.id.zj_owner_info_sex_privacy_layout)
    void setSexToPrivacy(){
        initPrivacyView();
        presenter.commitSexModify(R.id.zj_owner_info_sex_privacy_layout);
    }

    @Override
    public void initMenView() {
        // Each of the three init methods makes exactly one image VISIBLE and the other two GONE,
        // so after any of them a single check mark shows.
        menImage.setVisibility(View.VISIBLE);
        womenImage.setVisibility(View.GONE);
        privacyImage.setVisibility(View.GONE);
    }

    @Override
    public void inteTetle(String title) {
        titleTxt.setText(title);
    }

    @Override
    public void initWomenView() {
        menImage.setVisibility(View.GONE);
        womenImage.setVisibility(View.VISIBLE);
        privacyImage.setVisibility(View.GONE);
    }

    @Override
    public void initPrivacyView() {
        menImage.setVisibility(View.GONE);
        womenImage.setVisibility(View.GONE);
        privacyImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishViewForResult(Bundle resultMap) {
        // Uses the same tag and Bundle payload as the birthday and detail screens.
        EventBus.getDefault().post(resultMap, "update_owner_info");
        finish();
    }
}
