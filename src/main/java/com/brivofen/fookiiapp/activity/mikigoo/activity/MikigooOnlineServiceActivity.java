/*
 * Shows customer service contacts (three QQ numbers, a phone number and a service time) and
 * forwards taps on them to OnlineServicePresenter. The presenter is built with this activity as
 * its ServiceInfoView, and initData asks it to fill the screen. The setters, showToast and
 * showNoNetView are the ServiceInfoView methods it can use to update the screen. QQ taps pass the
 * number's index and the text currently shown. onDestroy unbinds the views after the base class is
 * destroyed.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.b.ServiceInfoView;
import com.brivofen.fookiiapp.activity.mikigoo.presenter.OnlineServicePresenter;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

/**
 @Description: 在线客服界面视图
 */
public class MikigooOnlineServiceActivity extends BaseActivity implements ServiceInfoView {
    @Bind(R.id.qq1)
    TextView qq1Txt;
    @Bind(R.id.qq2)
    TextView qq2Txt;
    @Bind(R.id.qq3)
    TextView qq3Txt;
    @Bind(R.id.mytelphone)
    TextView telPhoneTxt;
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleText;
    @Bind(R.id.property_setting_inline_telphone_txt)
    TextView serviceTimeTxt;
    @Bind(R.id.setting_inline_service)
    LoadingProgressLayout loadingProgressLayout;
    /**
     * Created during field initialization, with this activity as its view, so it already exists
     * when any lifecycle method runs.
     */
    private OnlineServicePresenter presenter = new OnlineServicePresenter(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.property_setting_inline_service);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Relies on findView having bound the views, since the presenter can call the setters
        // below.
        presenter.initOnlineServiceView(this);
        titleText.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "美国生活馆在线客服页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "美国生活馆在线客服页");
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void clickComebackBtn() {
        this.finish();
    }

    @OnClick(R.id.mytelphone)
    void clickTelPhoneBtn() {
        // getTelPhone below returns the trimmed text of the phone view.
        presenter.callTelphone(this);
    }

    @OnClick(R.id.qq1)
    void clickQQ1Btn(){
        // The number is read back from the view and trimmed, so a tap before the presenter sets it
        // passes whatever text the layout holds.
        String qqNumber = qq1Txt.getText().toString().trim();
        presenter.onClickStartWPA(1,qqNumber);
    }
    @OnClick(R.id.qq2)
    void clickQQ2Btn(){
        String qqNumber = qq2Txt.getText().toString().trim();
        presenter.onClickStartWPA(2,qqNumber);
    }
    @OnClick(R.id.qq3)
    void clickQQ3Btn(){
        String qqNumber = qq3Txt.getText().toString().trim();
        presenter.onClickStartWPA(3,qqNumber);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy nulls the view fields, so a presenter callback arriving
        // after this point would find them null.
        ButterKnife.unbind(this);
    }

    @Override
    public void setServiceQQ1(String qq1) {
        // Only the first QQ value goes through getNoEmpty; the other setters pass their value
        // straight to setText.
        qq1Txt.setText(StringUtils.getNoEmpty(qq1));
    }

    @Override
    public void setServiceQQ2(String qq2) {
        qq2Txt.setText(qq2);
    }

    @Override
    public void setServiceQQ3(String qq3) {
        qq3Txt.setText(qq3);
    }

    @Override
    public void setServiceTime(String time) {
        serviceTimeTxt.setText(time);
    }

    @Override
    public void setTelPhone(String telPhone) {
        telPhoneTxt.setText(telPhone);
    }

    @Override
    public void showToast(String msg) {
        CustomToast.showToast(getApplicationContext(), msg, true);
    }

    @Override
    public String getTelPhone() {
        // Returns the trimmed text of the phone view, which is whatever setTelPhone last set.
        return telPhoneTxt.getText().toString().trim();
    }

    @Override
    public void showNoNetView() {
        // Shows the no-network error image in the loading layout.
        loadingProgressLayout.showErrorView(R.drawable.no_net_error);
    }
}
