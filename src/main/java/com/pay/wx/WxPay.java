/*
 * Starts a WeChat payment for a server-made prepay id and keeps two static flags that other code
 * sets and reads around the payment: whether a payment was started and whether its result has come
 * back. pay builds the request, fills every field the signature covers, signs it last and sends
 * it. The payment result itself never comes back through this class.
 */
package com.pay.wx;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.UUID;

/**
 * 微信支付: 发起支付请求, 并记下是否已调起微信支付、是否已收到微信的结果
 * (结果由微信回到应用后另行通知, 见各页面的 hasGetResultForWX)
 */
public class WxPay {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String PARTNER_ID = "YOUR_WECHAT_PARTNER_ID";
    private static final String API_KEY = "YOUR_WECHAT_PAY_KEY";

    /**
     * Static, so both flags are shared by the whole process and change only through the setters.
     */
    private static boolean wxPay;
    private static boolean hasResult;

    public static void saveWxPay(boolean started) {
        wxPay = started;
    }

    public static boolean isWxPay() {
        return wxPay;
    }

    /**
     * @param hasResultForWx 是否已收到微信支付的结果; 发起支付前置为 false
     */
    public static void saveHasNoResultForWx(boolean hasResultForWx) {
        hasResult = hasResultForWx;
    }

    public static boolean hasResultForWX() {
        return hasResult;
    }

    /**
     * 把预支付订单交给微信; 未安装微信或请求未发出时返回 false
     */
    public static boolean pay(Context context, String prepayId) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, false);
        api.registerApp(APP_ID);
        if (!api.isWXAppInstalled()) {
            return false;
        }
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = PARTNER_ID;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        // A random UUID without its four hyphens leaves 32 hex characters.
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        // Seconds, not milliseconds: 12345678 ms gives "12345".
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // Signed only after every other field is set, since sign reads them all from req.
        req.sign = sign(req);
        return api.sendReq(req);
    }

    /**
     * 参数按名字排序后拼接, 末尾加商户密钥, 取 MD5 大写
     */
    private static String sign(PayReq req) {
        // Field names in alphabetical order, then the key; the string must list the same values
        // that req carries, so no field may change after signing.
        String text = "appid=" + req.appId + "&noncestr=" + req.nonceStr + "&package=" + req.packageValue
                + "&partnerid=" + req.partnerId + "&prepayid=" + req.prepayId + "&timestamp=" + req.timeStamp
                + "&key=" + API_KEY;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns a negative byte into 0-255, so each byte gives exactly two hex
                // digits and the 16 MD5 bytes make 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString().toUpperCase(Locale.US);
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required MessageDigest algorithm on Java platforms, so this is not expected
            // in practice.
            throw new IllegalStateException(e);
        }
    }
}
