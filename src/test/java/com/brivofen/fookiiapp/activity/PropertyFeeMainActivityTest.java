/*
 * Drives the fee page of PropertyFeeMainActivity end to end on Robolectric. Each test signs in,
 * reaches the page from home, and pays through Alipay's PayTask, WeChat's SDK channel or
 * UnionPay's cashier activity. It then checks both the screen and the records held by the
 * inherited server. The pay helper is the single place that clicks the pay button, and it idles
 * until a given condition holds. Test data is changed on the server before the page is opened, so
 * the page's load reads it.
 */
package com.brivofen.fookiiapp.activity;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.promotion.OrderListActivityTest;
import com.brivofen.fookiiapp.fragment.PropertyHomepageFragment;
import com.brivofen.fookiiapp.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.unionpay.UnionPayActivity;
import com.utils.tools.SharedpreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The owner opens the fee page from the home grid and pays the unpaid months. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat") // its classes lack stack map frames; instrumented they verify
public class PropertyFeeMainActivityTest extends JobTestBase {

    @Before
    public void signedIn() throws Exception {
        // Runs before every test, so each one starts from a signed-in home screen, which
        // openFromHome relies on.
        HomeSteps.signIn();
    }

    /** Home (its house's is_check stored) → grid "物业缴费" → the fee page. */
    static PropertyFeeMainActivity openFromHome(String isCheck) {
        PropertyHomepageFragment home = HomeSteps.home();
        // Waits for home to store the house's is_check flag before the grid click, so the page
        // opened next reads the expected value. The tests pass "1" for a verified owner and "0"
        // after clearing the binding's is_verified.
        idleUntil(() -> isCheck.equals(SharedpreferencesUtil.getString("is_check")));
        HomeSteps.clickFunction(home, R.string.property_fee);
        // HomeSteps.next returns the activity that the grid click started, here the fee page.
        return HomeSteps.next(PropertyFeeMainActivity.class);
    }

    /** Clicks pay once the last toast and the app's one-second fast-click guard are over; waits until shown. */
    private static void pay(PropertyFeeMainActivity fee, BooleanSupplier shown) {
        // Idling advances only the looper's clock and not the wall clock, which is why the tap
        // guard needs its own wait on the next line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        HomeSteps.waitOutTapGuard(); // the guard compares wall-clock times
        fee.findViewById(R.id.property_fee_main_pay_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The assertion makes the pay fail at this point if the condition still does not hold when
        // idleUntil returns, rather than in a later, less telling check.
        idleUntil(shown);
        assertTrue(shown.getAsBoolean());
    }

    @Test
    public void payTheCheckedMonths() throws Exception {
        PropertyFeeMainActivity fee = openFromHome("1");
        // Waits for the bill area to show before reading the list and the totals.
        idleUntil(() -> fee.scrollView.getVisibility() == View.VISIBLE);
        assertEquals(2, fee.listView.getAdapter().getCount());
        assertEquals("￥512.00", fee.selectPriceTxt.getText().toString());
        assertEquals("￥512.00", fee.practicalTxt.getText().toString());
        assertEquals(View.GONE, fee.promoteLayout.getVisibility());
        assertTrue(fee.alipayRadioBtn.isChecked());

        // Unchecking all drops the selected total from 512.00 to 0.00. The pay click then only
        // toasts that a fee must be chosen, and the order table still holds one row, so no order
        // was created.
        fee.allCheckBox.performClick();
        assertEquals("￥0.00", fee.selectPriceTxt.getText().toString());
        pay(fee, () -> "请选择要缴纳的费用!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.list("fee_orders").size());
        // Checks both bills again, so the next clicks pay 101 and 102 together.
        fee.allCheckBox.performClick();

        // The payment stand-in answers unpaid: the app says so and reports it, the bills stay.
        Object before = fee.listView.getAdapter();
        // A new adapter object means the page reloaded its bills after the answer. Comparing
        // identity rather than content is needed because both bills are still listed.
        pay(fee, () -> fee.listView.getAdapter() != before);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        // The order for both bills records Alipay's result code 6001 with state 0, and bill 101
        // stays unpaid with state 0.
        JSONObject order = server.find("fee_orders", "fee_ids", "101,102");
        assertEquals("6001", order.getString("res_code"));
        assertEquals("0", order.getString("state"));
        assertEquals("0", server.find("fees", "row_id", "101").getString("state"));
        assertEquals(2, fee.listView.getAdapter().getCount());

        // Paid: both months are paid, the page has nothing left to pay.
        PayTask.setNextOrderPaid();
        // After the paid answer, the reload finds no unpaid bills and shows the empty-state
        // layout. Both bills then carry state 1.
        pay(fee, () -> fee.noContentLayout.getVisibility() == View.VISIBLE);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", server.find("fees", "row_id", "101").getString("state"));
        assertEquals("1", server.find("fees", "row_id", "102").getString("state"));
        assertEquals(1, server.all("fee_orders", "state", "0").size());
    }

    @Test
    public void notTheOwnerNorAllowedToPay() throws Exception {
        // Both changes are made before opening so that the page loads them: binding 51 becomes
        // unverified and corp 11 loses the property_fee_pay purview. openFromHome then waits for
        // is_check "0".
        server.find("bindings", "row_id", "51").put("is_verified", "0");
        server.find("corps", "corp_id", "11").getJSONArray("purview").remove("property_fee_pay");
        PropertyFeeMainActivity fee = openFromHome("0");
        // As a non-owner, the page toasts its refusal and shows neither the bills nor the error
        // layout.
        assertEquals("很抱歉，您还不是当前房产的业主，不能进行缴费", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, fee.scrollView.getVisibility());
        assertEquals(View.GONE, fee.errorLayout.getVisibility());

        // Without the purview property_fee_pay the pay button shows the estate's tip, no order is made.
        pay(fee, () -> ShadowDialog.getLatestDialog() != null);
        // The latest dialog is the tip; its content view with the id property_fee_pay_tip_content
        // tells it apart from other dialogs.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertTrue(tip.findViewById(R.id.property_fee_pay_tip_content) != null);
        assertEquals(1, server.list("fee_orders").size());
    }

    /** WeChat on the device as its SDK looks for it: the package com.tencent.mm, naming its pay entry. */
    private static void installWechat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        // Registers the package with Robolectric's package manager, so later package lookups made
        // by the app find it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** Pays with WeChat: the request goes to WeChat, which answers the app's pay entry through the SDK's channel. */
    private void payWithWechat(PropertyFeeMainActivity fee, int errCode) {
        fee.wxRadioBtn.performClick(); // each answer reloads the page, which chooses Alipay again
        // The condition is always true, so pay only clicks and idles; the started intent is
        // checked on the next lines instead.
        pay(fee, () -> true);
        Intent request = HomeSteps.nextIntent();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        // The request carries the prepay_id of the order just created, which is the last row of
        // fee_orders.
        assertEquals(last("fee_orders").getString("prepay_id"), request.getStringExtra("_wxapi_payreq_prepayid"));

        // Builds WeChat's reply in a bundle: the PayResp fields, the token key, and the app's
        // WXPayEntryActivity as the target.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.bundle = new Bundle();
        resp.toBundle(answer.bundle);
        answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = RuntimeEnvironment.getApplication();
        answer.targetPkgName = app.getPackageName();
        answer.targetClassName = WXPayEntryActivity.class.getName();
        answer.content = "weixin://sendresp";
        // Sending through MMessageActV2 starts WXPayEntryActivity, which handles the reply and
        // finishes at once. The fee page learns the result through it, not from an activity
        // result.
        MMessageActV2.send(app, answer);
        assertTrue(HomeSteps.next(WXPayEntryActivity.class).isFinishing());
    }

    /**
     * Returns the newest row of a table, taken as the last element of server.list. On an empty
     * table the index would be -1 and the call would throw.
     */
    private JSONObject last(String table) {
        return server.list(table).getJSONObject(server.list(table).size() - 1);
    }

    @Test
    public void wechatAnswersTheFeePageAndNoOtherOrder() throws Exception {
        // 我的订单, where an offer order was tried (unpaid), opened and left: its page takes no later answer.
        JSONObject offerOrder = server.find("promotion_orders", "order_sn", "PM202406101");
        // Clearing res_code lets the wait below tell when the offer order's own Alipay answer,
        // 6001, has been written.
        offerOrder.put("res_code", "");
        ListView offers = OrderListActivityTest.offerOrders();
        OrderListActivityTest.payRow(offers);
        idleUntil(() -> "6001".equals(offerOrder.getString("res_code")));
        // Leaves the order list page. The 6001 checks later show that WeChat's answers reach only
        // the fee page.
        HomeSteps.leave((Activity) offers.getContext());

        installWechat();
        PropertyFeeMainActivity fee = openFromHome("1");
        idleUntil(() -> fee.scrollView.getVisibility() == View.VISIBLE);
        // errCode -2 is the cancelled reply: the fee order records res_code -2 and the page toasts
        // a cancellation, while the offer order keeps 6001.
        payWithWechat(fee, -2);
        idleUntil(() -> "-2".equals(last("fee_orders").getString("res_code")));
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals("6001", offerOrder.getString("res_code"));

        Object before = fee.listView.getAdapter();
        // errCode 0 is success: the page reloads its bills, seen as a new adapter, and toasts
        // success.
        payWithWechat(fee, 0);
        idleUntil(() -> fee.listView.getAdapter() != before);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6001", offerOrder.getString("res_code"));
    }

    /** UnionPay's cashier answers as an activity result of the fee page. */
    private void payWithUnionPay(PropertyFeeMainActivity fee) {
        fee.unionRadioBtn.performClick(); // each answer reloads the page, which chooses Alipay again
        // Waits until the fee page has started an activity for a result and that intent names
        // UnionPayActivity.
        pay(fee, () -> shadowOf(fee).peekNextStartedActivityForResult() != null
                && UnionPayActivity.class.getName().equals(shadowOf(fee).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        ShadowActivity.IntentForResult started = shadowOf(fee).getNextStartedActivityForResult();
        // The tn extra carries the new order's prepay_id.
        assertEquals(last("fee_orders").getString("prepay_id"), started.intent.getStringExtra("tn"));
        // The cashier is opened with that same intent and finishes at once. Its result code and
        // data are handed back to the fee page as an activity result.
        UnionPayActivity cashier = HomeSteps.open(UnionPayActivity.class, started.intent);
        assertTrue(cashier.isFinishing());
        shadowOf(fee).receiveResult(started.intent, shadowOf(cashier).getResultCode(), shadowOf(cashier).getResultIntent());
    }

    @Test
    public void unionPayAnswersThroughThePagesResult() throws Exception {
        PropertyFeeMainActivity fee = openFromHome("1");
        idleUntil(() -> fee.scrollView.getVisibility() == View.VISIBLE);
        payWithUnionPay(fee);
        // The cashier's default answer is cancel: the order records res_code "cancel", and bill
        // 101 stays unpaid.
        idleUntil(() -> "cancel".equals(last("fee_orders").getString("res_code")));
        assertEquals("取消了支付", ShadowToast.getTextOfLatestToast());
        assertEquals("0", server.find("fees", "row_id", "101").getString("state"));

        // With a success answer set for the next cashier run, both bills end up paid and the empty
        // state shows.
        UnionPayActivity.setNextPayResult("success");
        payWithUnionPay(fee);
        idleUntil(() -> fee.noContentLayout.getVisibility() == View.VISIBLE);
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("1", server.find("fees", "row_id", "102").getString("state"));
    }
}
