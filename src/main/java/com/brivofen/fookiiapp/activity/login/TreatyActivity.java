/*
 * Screen that shows the agreement page: onCreate sets the layout, findView binds the title view,
 * initData writes the register_agreement3 string resource into it, and the back button closes the
 * screen.
 */
package com.brivofen.fookiiapp.activity.login;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;

public class TreatyActivity extends BaseActivity {
    @Bind(R.id.pub_rgt_img_center_title) TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.treaty_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        // Needs text already bound by findView, otherwise it is still null here.
        text.setText(getResources().getString(R.string.register_agreement3));
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void comebackClick(){
        finish();
    }


}
