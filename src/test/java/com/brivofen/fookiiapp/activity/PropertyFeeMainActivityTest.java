package com.brivofen.fookiiapp.activity;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.fragment.PropertyHomepageFragment;
import com.utils.tools.SharedpreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Job 44: the owner opens the fee page from the home grid and pays the unpaid months. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat") // its classes lack stack map frames; instrumented they verify
public class PropertyFeeMainActivityTest extends JobTestBase {

    @Before
    public void signedIn() throws Exception {
        HomeSteps.signIn();
    }

    /** Home (its house's is_check stored) → grid "物业缴费" → the fee page. */
    static PropertyFeeMainActivity openFromHome(String isCheck) {
        PropertyHomepageFragment home = HomeSteps.home();
        idleUntil(() -> isCheck.equals(SharedpreferencesUtil.getString("is_check")));
        HomeSteps.clickFunction(home, R.string.property_fee);
        return HomeSteps.next(PropertyFeeMainActivity.class);
    }

    /** Clicks pay once the last toast and the app's one-second fast-click guard are over; waits until shown. */
    private static void pay(PropertyFeeMainActivity fee, BooleanSupplier shown) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        HomeSteps.waitOutTapGuard(); // the guard compares wall-clock times
        fee.findViewById(R.id.property_fee_main_pay_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        idleUntil(shown);
        assertTrue(shown.getAsBoolean());
    }

    @Test
    public void payTheCheckedMonths() throws Exception {
        PropertyFeeMainActivity fee = openFromHome("1");
        idleUntil(() -> fee.scrollView.getVisibility() == View.VISIBLE);
        assertEquals(2, fee.listView.getAdapter().getCount());
        assertEquals("￥512.00", fee.selectPriceTxt.getText().toString());
        assertEquals("￥512.00", fee.practicalTxt.getText().toString());
        assertEquals(View.GONE, fee.promoteLayout.getVisibility());
        assertTrue(fee.alipayRadioBtn.isChecked());

        fee.allCheckBox.performClick();
        assertEquals("￥0.00", fee.selectPriceTxt.getText().toString());
        pay(fee, () -> "请选择要缴纳的费用!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.list("fee_orders").size());
        fee.allCheckBox.performClick();

        // The payment stand-in answers unpaid: the app says so and reports it, the bills stay.
        Object before = fee.listView.getAdapter();
        pay(fee, () -> fee.listView.getAdapter() != before);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        JSONObject order = server.find("fee_orders", "fee_ids", "101,102");
        assertEquals("6001", order.getString("res_code"));
        assertEquals("0", order.getString("state"));
        assertEquals("0", server.find("fees", "row_id", "101").getString("state"));
        assertEquals(2, fee.listView.getAdapter().getCount());

        // Paid: both months are paid, the page has nothing left to pay.
        PayTask.setNextOrderPaid();
        pay(fee, () -> fee.noContentLayout.getVisibility() == View.VISIBLE);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", server.find("fees", "row_id", "101").getString("state"));
        assertEquals("1", server.find("fees", "row_id", "102").getString("state"));
        assertEquals(1, server.all("fee_orders", "state", "0").size());
    }

    @Test
    public void notTheOwnerNorAllowedToPay() throws Exception {
        server.find("bindings", "row_id", "51").put("is_verified", "0");
        server.find("corps", "corp_id", "11").getJSONArray("purview").remove("property_fee_pay");
        PropertyFeeMainActivity fee = openFromHome("0");
        assertEquals("很抱歉，您还不是当前房产的业主，不能进行缴费", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, fee.scrollView.getVisibility());
        assertEquals(View.GONE, fee.errorLayout.getVisibility());

        // Without the purview property_fee_pay the pay button shows the estate's tip, no order is made.
        pay(fee, () -> ShadowDialog.getLatestDialog() != null);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertTrue(tip.findViewById(R.id.property_fee_pay_tip_content) != null);
        assertEquals(1, server.list("fee_orders").size());
    }
}
