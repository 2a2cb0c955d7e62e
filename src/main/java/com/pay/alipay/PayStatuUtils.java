/*
 * Maps a payment status code string to the text shown for it; null and every code not listed get
 * the failure text.
 */
package com.pay.alipay;

/**
 * 支付状态码对应的提示文字
 */
public class PayStatuUtils {

    public static String getStrByPayStatu(String statu) {
        // Checked first because switching on a null string would throw a NullPointerException.
        if (statu == null) {
            return "支付失败";
        }
        switch (statu) {
            case "9000":
                return "支付成功";
            case "8000":
                return "支付结果确认中";
            case "5000":
                return "重复请求";
            case "6001":
                return "支付已取消";
            case "6002":
                return "网络连接出错";
            case "6004":
                return "支付结果未知";
            default:
                return "支付失败";
        }
    }
}
