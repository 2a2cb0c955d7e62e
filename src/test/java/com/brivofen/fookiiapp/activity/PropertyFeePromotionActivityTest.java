/*
 * Checks the fee page when it is reached through the estate's fee offer rather than the home grid.
 * offerFeePage clicks the current home banner and takes the offer page's JavaScript interface from
 * its WebView. It then calls stepToPropertyFee with a discount and activity 71, which opens
 * PropertyFeeMainActivity with that offer applied. The discount comes off the 512.00 of checked
 * bills, and the order records the reduced amount together with the activity id.
 */
package com.brivofen.fookiiapp.activity;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.fragment.PropertyHomepageFragment;
import com.support.rollviewpager.RollPagerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The estate's fee offer (home banner → offer page, whose page calls stepToPropertyFee)
 * takes its discount off the bill; a discount that covers the bill needs no payment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class PropertyFeePromotionActivityTest extends JobTestBase {

    @Before
    public void signedIn() throws Exception {
        HomeSteps.signIn();
    }

    /** Home → the offer banner (activity 71, the first page) → the offer page → its button with that discount. */
    private static PropertyFeeMainActivity offerFeePage(String promoteFee) {
        PropertyHomepageFragment home = HomeSteps.home();
        ViewPager banners = ((RollPagerView) home.getView().findViewById(R.id.property_homepage_viewpager)).getViewPager();
        // Waits for more than one banner page before clicking the current one.
        idleUntil(() -> banners.getAdapter().getCount() > 1);
        ((View) banners.getAdapter().instantiateItem(banners, banners.getCurrentItem())).performClick();
        // Instantiating the current page gives its view, whose click opens the offer page returned
        // here.
        PropertyFeePromotionActivity offer = HomeSteps.next(PropertyFeePromotionActivity.class);
        PropertyFeePromotionActivity.PromotionJsInterface page = (PropertyFeePromotionActivity.PromotionJsInterface)
                shadowOf((android.webkit.WebView) offer.mWebView.getView()).getJavascriptInterface("jsInterface");
        // Calls the interface as the page's script would, through the object registered under the
        // name jsInterface, passing the discount text and activity id 71.
        page.stepToPropertyFee(promoteFee, "71");
        PropertyFeeMainActivity fee = HomeSteps.next(PropertyFeeMainActivity.class);
        // Waits for the bills to show before the caller reads the totals.
        idleUntil(() -> fee.scrollView.getVisibility() == View.VISIBLE);
        return fee;
    }

    /**
     * Unlike the main test's pay, this clicks at once without idling the looper, so each test
     * waits for its own result afterwards.
     */
    private static void pay(PropertyFeeMainActivity fee) {
        HomeSteps.waitOutTapGuard(); // the app's fast-click guard compares wall-clock times
        fee.findViewById(R.id.property_fee_main_pay_button).performClick();
    }

    @Test
    public void discountTakenOffThePayment() throws Exception {
        // Worked case: 512.00 selected minus a 50.00 discount gives 462.00 to pay, and the order
        // stores amount 462.00 with activity 71.
        PropertyFeeMainActivity fee = offerFeePage("50.00");
        assertEquals(View.VISIBLE, fee.promoteLayout.getVisibility());
        assertEquals("￥50.00", fee.promoteTxt.getText().toString());
        assertEquals("￥512.00", fee.selectPriceTxt.getText().toString());
        assertEquals("￥462.00", fee.practicalTxt.getText().toString());

        // The Alipay answer is set to paid before the click; the wait then follows bill 102's
        // state on the server.
        PayTask.setNextOrderPaid();
        pay(fee);
        idleUntil(() -> "1".equals(server.find("fees", "row_id", "102").getString("state")));
        JSONObject order = server.find("fee_orders", "activity_id", "71");
        assertEquals("462.00", order.getString("amount"));
        assertEquals("1", order.getString("state"));
    }

    @Test
    public void discountCoveringTheBillNeedsNoPayment() throws Exception {
        // The server's offer is raised to 600.00 as well, so the stored offer and the passed fee
        // agree. Since 600.00 exceeds 512.00, the payable total shows 0.00 rather than a negative
        // amount.
        server.find("fee_promotions", "act_id", "71").put("promote_fee", "600.00");
        PropertyFeeMainActivity fee = offerFeePage("600.00");
        assertEquals("￥0.00", fee.practicalTxt.getText().toString());

        // With nothing to pay, the click goes straight to the success page and no payment answer
        // is set. The order stores amount 0.00, and bill 101 becomes paid.
        pay(fee);
        PropertyFeePaySuccessActivity done = HomeSteps.next(PropertyFeePaySuccessActivity.class);
        assertEquals("支付成功", ((TextView) done.findViewById(R.id.property_fee_pay_success_statu_txt)).getText().toString());
        assertEquals("0.00", server.find("fee_orders", "activity_id", "71").getString("amount"));
        assertEquals("1", server.find("fees", "row_id", "101").getString("state"));

        // Done: the fee page drops the offer and reloads; nothing is left to pay.
        done.findViewById(R.id.property_fee_pay_success_comeback_btn).performClick();
        idleUntil(() -> fee.noContentLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, fee.noContentLayout.getVisibility());
        assertEquals(View.GONE, fee.scrollView.getVisibility());
    }
}
