/*
 * Receives responses from the WeChat SDK. onCreate and onNewIntent both pass the delivering intent
 * to the IWXAPI, which calls back into onResp. onResp turns the error code into a toast and closes
 * the activity. Requests arriving through onReq are ignored.
 */
package com.brivofen.fookiiapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brivofen.fookiiapp.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.view.CustomToast;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * Set in onCreate; onNewIntent is only called on an existing instance, so it finds this
	 * already built.
	 */
	IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps getIntent() pointing at the latest delivery.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
        int result = 0;
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			result = R.string.errcode_success;
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = R.string.errcode_cancel;
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = R.string.errcode_deny;
			break;
		default:
			result = R.string.errcode_unknown;
			break;
		}
		// The last argument is true only for ERR_OK, so cancel, deny and unknown codes all show as
		// non-success; finish() then closes the screen once the single response is handled.
		CustomToast.showToast(getApplicationContext(), result,
				resp.errCode == BaseResp.ErrCode.ERR_OK);
		finish();
	}
}
