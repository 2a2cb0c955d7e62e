/*
 * Detail screen for a promotion's seller. PromotionSellerPresenter takes the launching intent and
 * fills in the image, names, address and intro by calling the SellerDetailView setters here. Views
 * are bound in findView, and initData dereferences titleTxt, so findView's binding must have run
 * before initData.
 */
package com.brivofen.fookiiapp.activity.promotion;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.presenter.PromotionSellerPresenter;
import com.brivofen.fookiiapp.view.SellerDetailView;
import com.utils.imageloader.ImageLoader;

/**
 *  <特惠活动卖家详情>
 */
public class PromotionSellerDetailActivity extends BaseActivity implements SellerDetailView{
    /**
     * Created with this activity as its view at field initialisation, before any field is bound.
     */
    PromotionSellerPresenter presenter=new PromotionSellerPresenter(this);

    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleTxt;
    @Bind(R.id.promotion_seller_pic_img)
    ImageView sellerImg;
    @Bind(R.id.promotion_seller_detail_name_txt)
    TextView activityNameTxt;
    @Bind(R.id.promotion_seller_detail_organization_name_txt)
    TextView organizationNameTxt;
    @Bind(R.id.promotion_seller_detail_address_txt)
    TextView addressTxt;
    @Bind(R.id.promotion_seller_detail_intro_txt)
    TextView introTxt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promotion_seller_detail_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleTxt.setText("详情");
        // The whole launching intent is handed over; the activity reads no extras itself.
        presenter.initView(getIntent());
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    public void onClick() {
        finish();
    }

    @Override
    public void showSellerImg(String url) {
        ImageLoader.getImageLoader().showNetImage(url,sellerImg);

    }

    @Override
    public void setSellerName(String name) {
        // The seller name is shown in the field called activityNameTxt, which is bound to the
        // detail name text view.
        activityNameTxt.setText(name);
    }

    @Override
    public void setOrganazitionName(String name) {
        organizationNameTxt.setText(name);
    }

    @Override
    public void setAddress(String addr) {
        addressTxt.setText(addr);
    }

    @Override
    public void setIntro(String intro) {
        introTxt.setText(intro);
    }
}
