/*
 * Overrides onResp of WXEntryActivity so that WeChat's pay replies arrive here.
 */
package com.brivofen.fookiiapp.wxapi;

import com.pay.wx.WxPay;
import com.support.eventbus.EventBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Receives WeChat Pay's answer (WXEntryActivity hands the intent to the SDK with WxPay's app id). A
 * pay response marks WeChat's answer received, posts its code to "wx_result_notice" and closes this
 * activity.
 */
public class WXPayEntryActivity extends WXEntryActivity {

	@Override
	public void onResp(BaseResp resp) {
		// Only pay responses are saved and posted; any other response type just closes the
		// activity.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			WxPay.saveHasNoResultForWx(true);
			// errCode is sent as a String under the tag, so subscribers must accept a String, for
			// example "0" for errCode 0.
			EventBus.getDefault().post(String.valueOf(resp.errCode), "wx_result_notice");
		}
		finish();
	}
}
