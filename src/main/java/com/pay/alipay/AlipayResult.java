/*
 * Splits a raw Alipay answer at ';' and keeps the resultStatus and result values; memo and any
 * other parts are ignored.
 */
package com.pay.alipay;

import android.text.TextUtils;

/**
 * 解析支付宝返回的结果, 格式如 resultStatus={9000};memo={};result={订单信息}
 */
public class AlipayResult {
    /**
     * Both start as "", so a null or empty answer, or one lacking a part, yields "" rather than
     * null.
     */
    private String resultStatus = "";
    private String result = "";

    public AlipayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus={")) {
                resultStatus = valueOf(part);
            } else if (part.startsWith("result={")) {
                result = valueOf(part);
            }
        }
    }

    private static String valueOf(String part) {
        // Takes the text between the first '{' and the last '}', so resultStatus={9000} gives 9000
        // and any braces inside result survive.
        return part.substring(part.indexOf('{') + 1, part.lastIndexOf('}'));
    }

    /**
     * 9000 成功, 8000 处理中, 4000 失败, 6001 用户取消, 6002 网络错误
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * 支付成功时为所付的订单信息, 否则为空
     */
    public String getResult() {
        return result;
    }
}
