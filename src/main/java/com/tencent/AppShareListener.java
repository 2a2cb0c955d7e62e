/*
 * Handles taps on a PubAlert share menu by position. Positions 0 and 1 share the download page
 * through WeixinShareApi, to a WeChat chat and to Moments. Position 3 copies the download link
 * through PersonalShare, and any other position does nothing. The Activity given to the
 * constructor supplies context and resources for every action.
 */
package com.tencent;

import android.app.Activity;

import com.brivofen.fookiiapp.R;
import com.view.PubAlert;

public class AppShareListener implements PubAlert.ItemClickListener {
    private Activity mActivity;

    public AppShareListener(Activity myActivity) {

        this.mActivity = myActivity;
    }

    @Override
    public void onItemClick(int position) {
        // Indexes are fixed here, so reordering the menu items changes which action each tap runs.
        if (position == 0) {
            // 发送到微信

            weiXinShare(mActivity, WeixinShareApi.WEChAT_FRIEND);

        } else if (position == 1) {
            // 分享到朋友圈
            weiXinShare(mActivity, WeixinShareApi.WECHAT_MOMENTS);
        } else if (position == 2) {
            // 此项不处理
        } else if (position == 3) {
            // 复制下载链接
            String downloadUrl = "http://m.appsite.example/download.php";
            PersonalShare.setClipBoard(downloadUrl, mActivity);
        }
    }



    private void weiXinShare(Activity mActivity, int location) {
        WeixinShareApi weixin = new WeixinShareApi(mActivity);
        String appName = mActivity.getResources().getString(R.string.app_name);

        // The title comes from shareTitle, and the description is the app name, "APP", two spaces
        // and the URL. A drawable resource is the thumbnail, and location selects chat or Moments.
        weixin.showShareWeiXiFriQuan(mActivity.getResources().getString(R.string.shareTitle), "http://m.appsite.example/download.php", appName + "APP" + "  " + "http://m.appsite.example/download.php", R.drawable.fookii_log_2, location);
    }
}
