/*
 * Offers the two rent types and opens PublishRentHouseActivity with the chosen one in the
 * "rent_type" extra, staying open behind it. It listens on the EventBus from initData until
 * onDestroy. It closes itself when a true value is posted under the tag "finish_publish_type".
 */
package com.brivofen.fookiiapp.activity.publish_of_mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscribe;

/**
 * 出租方式
 */
public class PropertyRentHouseTypeActivity extends BaseActivity {

    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_rent_house_type_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        isBaseActivityTrue = false;
        EventBus.getDefault().register(this);
        titleTxt.setText("出租方式");
    }

    @Override
    protected void setListener() {
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void clickComebackBtn() {
        finish();
    }

    @OnClick({R.id.publish_joint_rent_type_layout, R.id.publish_entire_rent_type_layout})
    void clickJointRentTypeBtn(View view) {
        // The joint layout sends 2; any other view routed to this handler, here the entire-rent
        // layout, sends 1.
        int rent_type = 1;
        if (view.getId() == R.id.publish_joint_rent_type_layout) {
            rent_type = 2;
        }
        Intent intent = new Intent(getApplicationContext(), PublishRentHouseActivity.class);
        intent.putExtra("rent_type", rent_type);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(tag = "finish_publish_type")
    void onFinishPublishType(boolean isFinish) {
        if (isFinish)
            finish();
    }
}
