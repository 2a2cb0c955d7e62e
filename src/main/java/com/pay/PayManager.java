/*
 * Routes a payment to one provider by payWay, recording before any provider runs whether WeChat
 * Pay was started. Alipay answers come back through PayCallback by way of AlipayPayer, while
 * UnionPay and WeChat answer elsewhere.
 */
package com.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.pay.alipay.AlipayPayer;
import com.pay.alipay.AlipayResult;
import com.pay.wx.WxPay;
import com.unionpay.UnionPayActivity;

/**
 * 按支付方式把订单交给支付方: 1 支付宝, 2 银联, 3 微信
 */
public class PayManager {
    public static final int PAY_ALIPAY = 1;
    public static final int PAY_UNION = 2;
    public static final int PAY_WX = 3;

    /**
     * 支付宝的结果经 callback 返回; 微信的结果由微信回到应用后通知, 请求未能发出时经 callback 返回 -1;
     * 银联的结果经 activity 的 onActivityResult (pay_result) 返回; 其他方式无支付方接单, 经 callback 返回 -1
     *
     * @param subject 订单标题前缀, 后接订单号
     */
    public void payByWay(Activity activity, String subject, String orderSn, String prepayId, int payWay,
                         String amount, String notifyUrl, PayCallback callback) {
        // Because of short-circuiting, WxPay.pay runs only for PAY_WX, and false is recorded for
        // every other way.
        boolean wxPayStarted = payWay == PAY_WX && WxPay.pay(activity, prepayId);
        WxPay.saveWxPay(wxPayStarted);
        if (payWay == PAY_ALIPAY) {
            new AlipayPayer(activity, callback).pay(orderSn, orderSn, subject + orderSn, amount, notifyUrl);
        } else if (payWay == PAY_UNION) {
            UnionPayActivity.startPay(activity, prepayId);
        } else if (!wxPayStarted) {
            callback.payResult(-1, "");
        }
    }

    /**
     * 支付宝支付服务器已签名的订单: metaData 为订单信息, signature 为其签名
     */
    public void payFeeByAlipay(Activity activity, String signType, String signature, String metaData, String subject,
                               String orderSn, String amount, String notifyUrl, PayCallback callback) {
        WxPay.saveWxPay(false);
        // Example: metaData a="1", signature S and signType T give a="1"&sign="S"&sign_type="T".
        String orderInfo = metaData + "&sign=\"" + signature + "\"&sign_type=\"" + signType + "\"";
        new AlipayPayer(activity, callback).payOrder(orderInfo);
    }

    /**
     * 支付宝结果里所付订单的各项(如 total_fee), 其中金额另存为 orderAmount; 未付款时为空对象
     */
    public static JSONObject getOrderInfoByAlipyResult(String payResult) {
        JSONObject orderInfo = new JSONObject();
        String result = new AlipayResult(payResult).getResult();
        if (TextUtils.isEmpty(result)) {
            return orderInfo;
        }
        // Each pair splits at its first '=', so any later '=' stays in the value; pairs with no
        // '=', or starting with one, are skipped, and all quotes are removed.
        for (String pair : result.split("&")) {
            int split = pair.indexOf('=');
            if (split > 0) {
                orderInfo.put(pair.substring(0, split), pair.substring(split + 1).replace("\"", ""));
            }
        }
        // Example: out_trade_no="A1"&total_fee="0.01" yields out_trade_no A1, total_fee 0.01 and
        // orderAmount 0.01. With no total_fee, orderAmount gets the null that getString returns.
        orderInfo.put("orderAmount", orderInfo.getString("total_fee"));
        return orderInfo;
    }
}
