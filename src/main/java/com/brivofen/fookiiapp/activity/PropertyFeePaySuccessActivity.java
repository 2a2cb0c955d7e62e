/*
 * Shows the outcome of a property-fee payment, turning the payStatu string extra into display text
 * through PayStatuUtils. Leaving by the finish button or the back key posts update_property_fee.
 * The main fee screen handles that post by asking its presenter to reload fee and promotion
 * status.
 */
package com.brivofen.fookiiapp.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pay.alipay.PayStatuUtils;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.support.eventbus.EventBus;

/**
 * 物业缴费支付结果页面
 * 
 */
public class PropertyFeePaySuccessActivity extends BaseActivity {
	@Bind(R.id.pub_rgt_txt_left_layout)
	RelativeLayout comebackLayout;
	@Bind(R.id.pub_rgt_txt_center_title)
	TextView titleTxt;

	@Bind(R.id.property_fee_pay_success_statu_txt)
	TextView paidStatuTxt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.property_fee_pay_success_layout);
	}

	@Override
	protected void findView() {
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		titleTxt.setText("支付结果");

		String payStatu = getIntent().getStringExtra("payStatu");
		paidStatuTxt.setText(PayStatuUtils
				.getStrByPayStatu(payStatu));// 缴费结果

		// INVISIBLE hides the back area while keeping its space in the layout, leaving the finish
		// button and the back key as the ways out.
		comebackLayout.setVisibility(View.INVISIBLE);// 隐藏返回键
	}

	@Override
	protected void setListener() {

	}

	/**
	 * 完成点击
	 */
	@OnClick(R.id.property_fee_pay_success_comeback_btn)
	void comebackClick() {
		EventBus.getDefault().post(true, "update_property_fee");
		finish();
	}

	/**
	 * 按下手机返回键时执行完成操作
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the first ACTION_DOWN of a back press runs comebackClick; key repeats and ACTION_UP
		// skip it, and every event still reaches super afterwards.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			comebackClick();
		}
		return super.dispatchKeyEvent(event);
	}
}
