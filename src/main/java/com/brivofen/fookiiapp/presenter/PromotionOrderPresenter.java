/*
 * Shows the promotion order list with paging and lets a listed order be paid again. Paging works
 * like the promotion list: loadMode 0, 1 or 2 routes each response to the first-page, refresh or
 * load-more display, and pageOffset moves by CommonHelper.PAGE_SIZE. Payment runs clickPayBtn,
 * then commitAgain on the server, then startPay through PayManager. startPay stores the order
 * number, amount and prepay id that the WeChat and UnionPay result methods later send to
 * commitPayResult, so those methods rely on a prior startPay.
 */
package com.brivofen.fookiiapp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pay.PayCallback;
import com.pay.PayManager;
import com.pay.alipay.PayStatuUtils;
import com.pay.wx.WxPay;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.config.ApiUrls;
import com.brivofen.fookiiapp.entity.PromotionOrderEntity;
import com.brivofen.fookiiapp.service.PromotionApi;
import com.brivofen.fookiiapp.service.PromotionApiImpl;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.api.PropertyFeeApi;
import com.brivofen.fookiiapp.view.PromotionOrderView;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 特价商品订单列表presenter
 */
public class PromotionOrderPresenter {
    private PromotionOrderView view;
    private PromotionApi orderService;

    /**
     * Set by startPay and read back by every pay-result path when reporting to the server.
     */
    private String prepayId;
    private String orderSn;
    private String orderAmount;
    private int pageOffset;
    private int loadMode;

    /**
     * Stored by clickPayBtn and used by startPay, commitPayResult and the refresh calls in
     * callbacks, so it is null until a payment has been started.
     */
    private Activity activity;

    public PromotionOrderPresenter(PromotionOrderView view) {
        this.view = view;
        orderService = new PromotionApiImpl();
    }

    public void initView(Context context) {
        loadMode = 0;
        pageOffset = 0;
        view.showLoadingView();

        loadOrders(context);
    }

    public void onRefresh(Context context) {
        loadMode = 1;
        pageOffset = 0;
        loadOrders(context);
    }

    public void onLoadMore(Context context) {
        loadMode = 2;
        pageOffset += CommonHelper.PAGE_SIZE;
        loadOrders(context);
    }

    /**
     * 加载订单数据
     *
     * @param context
     */
    private void loadOrders(Context context) {
        String accessToken = LoginApi.getAccessToken();
        orderService.getPromotionOrderList(context, accessToken, pageOffset, new ResponseResultCallBack() {

            @Override
            public void onError(Call call, Exception ex) {
                // Cancelled calls are ignored entirely. Otherwise, a failed load more rolls
                // pageOffset back by one page so the next attempt asks for the same offset.
                if (!call.isCanceled()) {
                    view.showToast(CommonHelper.getStr(R.string.net_error_msg));

                    if (loadMode == 0) {//第一次加载
                        view.showErrorView(R.drawable.no_net_error);
                    } else if (loadMode == 1) {//下拉刷新
                        view.stopRefesh();
                    } else if (loadMode == 2) {//加载更多
                        pageOffset -= CommonHelper.PAGE_SIZE;
                        view.stopLoadMore();
                    }

                }

            }

            @Override
            public void onResponse(ResponseEntity response) {
                ArrayList<PromotionOrderEntity> list = null;
                // A null or unsuccessful response counts as zero rows, and the load-more control
                // is shown only when a full page came back.
                if (response != null && response.isSuccess()) {
                    list = response.getEntitys(PromotionOrderEntity.class);
                }
                int rowSize = ListUtils.getSize(list);
                view.setLoadMoreVisible(rowSize >= CommonHelper.PAGE_SIZE);
                //展示订单
                if (loadMode == 0) {//第一次加载
                    showFirstPage(rowSize, list);
                } else if (loadMode == 1) {//下拉刷新
                    showRefreshedPage(rowSize, list);
                } else if (loadMode == 2) {//加载更多
                    showLoadMorePage(rowSize, list);
                }

            }
        });


    }

    /**
     * 展示第一页数据(首次加载)
     *
     * @param rowSize
     * @param list
     */
    private void showFirstPage(int rowSize, ArrayList<PromotionOrderEntity> list) {
        // The loading view is dismissed only on the non-empty path; an empty first page switches
        // to the no-content error view.
        if (rowSize == 0) {
            view.showErrorView(R.drawable.icon_for_no_content);
        } else {
            view.setAdapter(list);
            view.dissLoadingView();
        }
    }

    /**
     * 展示刷新页面
     *
     * @param rowSize
     * @param list
     */
    private void showRefreshedPage(int rowSize, ArrayList<PromotionOrderEntity> list) {
        view.stopRefesh();
        if (rowSize != 0) {
            view.updateRefreshView(list);
        }
    }

    /**
     * 展示加载更多页面
     *
     * @param rowSize
     * @param list
     */
    private void showLoadMorePage(int rowSize, ArrayList<PromotionOrderEntity> list) {
        view.stopLoadMore();
        if (rowSize != 0) {
            view.updateLoadMoreView(list);
        }
    }

    /**
     * The order is first re-submitted with commitAgain. Only a successful reply starts payment; a
     * server refusal or a null reply shows a message and refreshes the list through onRefresh.
     */
    public void clickPayBtn(final Activity activity, final PromotionOrderEntity orderEntity) {
        this.activity = activity;
        String accessToken = LoginApi.getAccessToken();
        String orderSn = orderEntity.order_sn;

        view.showDialog("正在支付....");

        orderService.commitAgain(activity.getApplicationContext(), accessToken, orderSn, new ResponseResultCallBack() {

            @Override
            public void onError(Call call, Exception ex) {
                view.dissDialog();
                if (!call.isCanceled()) {
                    view.showToast(CommonHelper.getStr(R.string.net_error_msg));
                }
            }

            @Override
            public void onResponse(ResponseEntity response) {
                view.dissDialog();

                if (response != null) {
                    if (response.isSuccess())
                        startPay(orderEntity);
                    else {
                        view.showToast(response.msg);
                        onRefresh(activity);

                    }
                } else {//数据缺失,刷新页面
                    onRefresh(activity);
                    view.showToast("获取订单失败!");
                }

            }
        });
    }

    private void startPay(PromotionOrderEntity orderEntity) {
        orderSn = orderEntity.order_sn;
        prepayId = orderEntity.prepay_id;
        orderAmount = orderEntity.order_amount;
        int payWay = orderEntity.pay_way;

        // Before paying, the WeChat no-result flag is cleared and the WeChat pay flag is set;
        // hasGetResultForWX later reads both to decide whether to report a cancel.
        WxPay.saveHasNoResultForWx(false);//再次付款前置状态false

        PayManager payManager = new PayManager();
        String subject = "特价活动-订单号:";

        WxPay.saveWxPay(true);
        payManager.payByWay(activity, subject, orderSn, prepayId, payWay, orderAmount, ApiUrls.promotionAlipayNotifyUrl, new PayCallback() {

            @Override
            public void payResult(int statuCode, String unionResult) {
                String tipStr = "";
                // Status 0 is reported to the server as 9000: a callback with 0 commits "9000" and
                // refreshes the list. Any other code is looked up through PayStatuUtils for the
                // toast and committed unchanged.
                if (statuCode == 0) {
                    statuCode = 9000;
                    tipStr = "支付成功!";
                    onRefresh(activity);
                } else {
                    tipStr = StringUtils.getNoEmpty(PayStatuUtils.getStrByPayStatu(statuCode + ""));
                }

                view.showToast(tipStr);

                commitPayResult(orderSn, orderAmount, prepayId, statuCode + "");
            }
        });
    }

    /**
     * 提交支付结果
     *
     * @param orderSn
     * @param orderAmount
     * @param prepayId
     * @param code
     */
    private void commitPayResult(String orderSn, String orderAmount, String prepayId, String code) {
        String accessToken = LoginApi.getAccessToken();
        ApiParams params = PropertyFeeApi.getParamForCommitPayResult(accessToken, orderSn, orderAmount, prepayId, code);
        // Errors are dropped silently. Any response, successful or not, triggers a refresh with
        // the stored activity.
        orderService.commitResultForPay(activity, params, new ResponseResultCallBack() {

            @Override
            public void onError(Call call, Exception ex) {

            }

            @Override
            public void onResponse(ResponseEntity response) {
                onRefresh(activity);
            }
        });
    }


    public void showWxPayResult(String resultCodeStr) {
        // Only the part before the first colon is used: "-2:cancel" yields "-2" and a cancel
        // message. "0" means success, and any other code is shown as failure.
        String resultCode = resultCodeStr.split(":")[0];
        String tipStr = "";

        if (resultCode.equals("0")) {
            tipStr = "支付成功";
        } else if (resultCode.equals("-1")) {
            tipStr = "支付失败";
        } else if (resultCode.equals("-2")) {
            tipStr = "取消支付";
        } else {
            tipStr = "支付失败";
        }

        view.showToast(tipStr);

        commitPayResult(orderSn, orderAmount, prepayId, resultCode + "");

    }

    public void hasGetResultForWX() {
        boolean hasWxPay = WxPay.isWxPay();
        boolean hasGetResult = WxPay.hasResultForWX();

        // A WeChat payment that started but never recorded a result is treated as cancelled, and
        // the WeChat pay flag is then cleared.
        if (hasWxPay && !hasGetResult) {
            view.showToast("取消支付");
            WxPay.saveWxPay(false);
        }
    }

    public void showUnionPayResult(Intent data) {
        String str = "";
        String result = "";

        // The pay_result extra is compared ignoring case. A null Intent or an unmatched value
        // shows an empty toast, and the raw value (empty when there is no Intent) is still
        // committed.
        if (data != null) {
            result = data.getStringExtra("pay_result");

            if (result.equalsIgnoreCase("success")) {
                str = "支付成功！";
            } else if (result.equalsIgnoreCase("fail")) {
                str = "支付失败！";
            } else if (result.equalsIgnoreCase("cancel")) {
                str = "取消了支付";
            }
        }
        view.showToast(StringUtils.getNoEmpty(str));

        commitPayResult(orderSn, orderAmount, prepayId, result);
    }

    /**
     * Maps the trimmed payment name to a code: 支付宝 to 1, 银联支付 to 2, 微信支付 to 3. Empty or unknown
     * names give -1.
     */
    private int payWayToCode(String payType) {
        int payCode = -1;
        if (!StringUtils.isEmpty(payType)) {
            payType = payType.trim();

            if (payType.equals("支付宝")) {
                payCode = 1;
            } else if (payType.equals("银联支付")) {
                payCode = 2;
            } else if (payType.equals("微信支付")) {
                payCode = 3;
            }
        }

        return payCode;
    }
}
