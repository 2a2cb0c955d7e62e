package com.pay;

/**
 * 支付结果回调, 在主线程调用
 */
public interface PayCallback {

    /**
     * @param result 0 支付成功; 其他为支付状态码(支付宝 resultStatus, 订单未能交给支付方时为 -1)
     * @param json   支付方返回的原始结果, 可用 PayManager.getOrderInfoByAlipyResult 取订单信息
     */
    void payResult(int result, String json);
}
