/*
 * Wraps the WeChat Open SDK to share a web page link, with title, description and thumbnail,
 * either to a chat or to Moments. The IWXAPI handle is static: the first construction creates it
 * and registers the app id, and every later instance reuses it. A constructor call must therefore
 * come before any share. Each share first checks that WeChat is installed, then wraps a
 * WXWebpageObject in a WXMediaMessage and sends it as a SendMessageToWX request.
 */
package com.tencent;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brivofen.fookiiapp.common.CommonHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.view.CustomToast;

public class WeixinShareApi {
    /**
     * Shared by all instances and created with the Context of the first Activity that constructs
     * this class.
     */
    private static IWXAPI api;
    private Activity activity;
    /**
     * 微信好友场景
     */
    public static final int WEChAT_FRIEND = 1;
    /**
     * 微信朋友圈场景
     */
    public static final int WECHAT_MOMENTS = 2;

    // APP_ID 替换为你的应用从官方网站申请到的合法appId
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public WeixinShareApi(Activity activity) {
        this.activity = activity;
        String appId = null;
        if (api == null) {
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            appId = APP_ID;
            api = WXAPIFactory.createWXAPI(this.activity, appId, false);
            // 将应用的appId注册到微信
            api.registerApp(appId);
        }
    }

    /**
     * 分享微信朋友圈
     *
     * @param title  标题
     * @param url    分享链接
     * @param desc   描述
     * @param imgId  图片资源id
     * @param scence 1:微信好友场景，2：朋友圈场景
     */
    public void showShareWeiXiFriQuan(String title, String url, String desc,
                                      int imgId, int scence) {
        // 检测是否安装了微信
        if (!api.isWXAppInstalled()) {
            // When WeChat is missing, the only result is this toast and nothing is sent.
            CustomToast.showToast(this.activity, "请先安装微信客户端", false);
        } else {
            // 初始化一个WXWebpageObject对象
            WXWebpageObject webPage = new WXWebpageObject();
            // 填写网页的url
            webPage.webpageUrl = url;
            // 用WXWebpageObject对象初始化一个WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage(webPage);
            // 填写网页标题
            msg.title = title;
            // 填写网页介绍
            msg.description = desc;
            // 缩略图
            Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(),
                    imgId);
            // The image resource is decoded to a Bitmap, then CommonHelper.bmpToByteArray turns it
            // into the bytes the SDK reads from thumbData.
            msg.thumbData = CommonHelper.bmpToByteArray(bmp, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds serves as the request id, so two shares started in
            // the same millisecond would share it.
            req.transaction = String.valueOf(System.currentTimeMillis());
            // transaction字段用于唯一标识一个请求
            req.message = msg;
            // A scene value other than 1 or 2 leaves req.scene unassigned, so the SDK's default
            // scene applies.
            if (scence == WEChAT_FRIEND) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else if (scence == WECHAT_MOMENTS) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            api.sendReq(req);

        }
    }

}
