/*
 * Buys special offers through PromotionPaymentActivity. orderForm() goes from the offer list to
 * the offer's detail and taps 立即购买. click() idles the main looper after each tap so the work the
 * tap posted has run. The tests check the price arithmetic, the limit set by stock, the need for a
 * chosen pay way, and the pay ways allowed per offer. After a paid purchase, the server's order,
 * stock and sales records are checked.
 */
package com.brivofen.fookiiapp.activity.promotion;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static com.brivofen.fookiiapp.activity.promotion.PromotionSteps.offers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Buying an offer (quantity within stock, a pay way chosen), paid through the payment stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class PromotionPaymentActivityTest extends JobTestBase {

    @Before
    public void signedIn() throws Exception {
        HomeSteps.signIn();
    }

    /** The offer's "立即购买": its order form. */
    private static PromotionPaymentActivity orderForm(int offer) {
        // The detail's stock text is awaited before 立即购买 is tapped, so the form opens for a fully
        // loaded offer.
        offers()[offer].performClick();
        PromotionGoodsDetailActivity detail = HomeSteps.next(PromotionGoodsDetailActivity.class);
        idleUntil(() -> detail.smallSellerKucunTxt.getText().length() > 0);
        detail.findViewById(R.id.promotion_goods_detail_pay_btn).performClick();
        return HomeSteps.next(PromotionPaymentActivity.class);
    }

    /** A click on a ButterKnife-bound view, then what it posted (its debounce ends). */
    private static void click(PromotionPaymentActivity form, int id) {
        form.findViewById(id).performClick();
        // Idling runs what the click posted, so the next assertion sees its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buyTwoAndPay() {
        PromotionPaymentActivity form = orderForm(0);
        assertEquals("送货上门", form.deliveryWayTxt.getText().toString());
        assertEquals("1幢1单元101", form.addressTxt.getText().toString());
        // With a quantity of 1 the amount is the unit price, 59.90.
        assertEquals("￥59.90", form.amountTxt.getText().toString());
        click(form, R.id.promotion_payment_order_increase_btn);
        assertEquals("2", form.goodsCountTxt.getText().toString());
        // Two units: 2 × 59.90 = 119.80 to pay.
        assertEquals("￥119.80", form.factAmountTxt.getText().toString());
        form.subcribeEdit.setText("放门口");

        // The PayTask result is set before the pay tap, because the app calls PayTask during that
        // tap's work.
        PayTask.setNextOrderPaid();
        click(form, R.id.promotion_payment_paid_btn);
        OrderListActivity orders = HomeSteps.next(OrderListActivity.class);
        assertEquals("特价活动订单", orders.titleText.getText().toString());
        assertEquals("支付成功!", HomeSteps.toast());
        // The order is found by its message, the one field unique to this purchase; its amount
        // matches the 119.80 shown.
        JSONObject order = server.find("promotion_orders", "order_msg", "放门口");
        assertEquals("119.80", order.getString("order_amount"));
        idleUntil(() -> order.getIntValue("pay_state") == 2);
        assertEquals(2, order.getIntValue("pay_state"));
        // After two units, stock goes from 8 to 6 and sales from 12 to 14, matching the 已售出12件
        // shown in the list.
        assertEquals(6, server.find("promotions", "id", "401").getIntValue("limit_nums"));
        assertEquals(14, server.find("promotions", "id", "401").getIntValue("sale_nums"));
    }

    @Test
    public void quantityWithinStockAndAPayWayChosen() {
        PromotionPaymentActivity form = orderForm(0);
        // Seven presses from the starting 1 reach 8, which is the stock left. The ninth press is
        // refused and the count stays at 8.
        for (int i = 1; i < 8; i++) click(form, R.id.promotion_payment_order_increase_btn);
        assertEquals("8", form.goodsCountTxt.getText().toString());
        click(form, R.id.promotion_payment_order_increase_btn);
        assertEquals("购买数量超出库存", HomeSteps.toast());
        assertEquals("8", form.goodsCountTxt.getText().toString());
        // 8 × 59.90 = 479.20.
        assertEquals("￥479.20", form.amountTxt.getText().toString());

        // Unchecking the default pay way leaves none chosen. The pay tap then stops with a toast,
        // and the order table keeps only its one existing order.
        form.radioBtn1.setChecked(false);
        click(form, R.id.promotion_payment_paid_btn);
        assertEquals("请选择支付方式!", HomeSteps.toast());
        assertEquals(1, server.list("promotion_orders").size());
    }

    @Test
    public void onlyThePayWaysOfTheOfferAreOffered() {
        PromotionPaymentActivity form = orderForm(1); // Alipay and WeChat Pay, no UnionPay
        // The pay ways' visibility is set once the offer's data arrives, so it is polled.
        // radioBtn2 is hidden for this offer, and radioBtn1 stays checked as the default.
        idleUntil(() -> form.radioBtn2.getVisibility() == View.GONE);
        assertEquals(View.GONE, form.radioBtn2.getVisibility());
        assertEquals(View.VISIBLE, form.radioBtn1.getVisibility());
        assertEquals(View.VISIBLE, form.radioBtn3.getVisibility());
        assertTrue(form.radioBtn1.isChecked());
    }
}
