/*
 * Opens an order's details from a tab of the mall order page, checks what they show and writes a
 * review from them. detail() taps the tab, clicks the order's row in the list and waits until the
 * details' goods list has rows. The review test checks the review row stored on the server, then
 * the order's goods flag and status afterwards. The other test checks that a shipped order and a
 * finished order show no review button.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * An order's details (consignee, payment, amount, goods); a received order's goods not yet
 * reviewed offer "评价", and the review is stored for the product and completes the order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class MikigooOrderDetailActivityTest extends JobTestBase {

    @Before
    public void start() throws Exception {
        MallOrderSteps.signIn();
    }

    /** The mall order page's list behind that entry, and there the order's details. */
    private static MikigooOrderDetailActivity detail(int entry, String orderSn) {
        // entry is the id of the tab to tap, such as R.id.state_4.
        MallOrderSteps.mallOrderPage().findViewById(entry).performClick();
        ListView list = MallOrderSteps.orderList().findViewById(R.id.main_expandable_list_view);
        View row = MallOrderSteps.row(list, "订单号：" + orderSn);
        list.performItemClick(row, list.getPositionForView(row), 0);
        MikigooOrderDetailActivity detail = HomeSteps.next(MikigooOrderDetailActivity.class);
        ListView goods = detail.findViewById(R.id.order_detail_expandableListview);
        // Waits for laid-out goods rows, so callers can search the screen for text and buttons.
        HomeSteps.idleUntil(() -> goods.getAdapter() != null && goods.getChildCount() > 0);
        return detail;
    }

    @Test
    public void reviewAReceivedProduct() throws Exception {
        MikigooOrderDetailActivity detail = detail(R.id.state_4, "2024062000705");
        View screen = detail.getWindow().getDecorView();
        assertEquals("订单号：2024062000705", ((TextView) detail.findViewById(R.id.order_detail_num_msg)).getText().toString());
        assertEquals("张三", ((TextView) detail.findViewById(R.id.username)).getText().toString());
        assertEquals("支付方式：支付宝支付", ((TextView) detail.findViewById(R.id.pay_type)).getText().toString());
        assertEquals("订单总金额：¥149.00", ((TextView) detail.findViewById(R.id.total_price)).getText().toString());
        assertTrue(HomeSteps.shows(screen, "鱼油软胶囊 180粒"));
        // Takes the first view with the appraisebutton id found anywhere on the screen.
        View review = MallOrderSteps.all(screen, R.id.appraisebutton).get(0);
        assertEquals("评价", ((TextView) review).getText().toString());

        review.performClick();
        MikigooAddAppraiseActivity write = HomeSteps.next(MikigooAddAppraiseActivity.class);
        assertEquals("鱼油软胶囊 180粒", ((TextView) write.findViewById(R.id.goods_name)).getText().toString());
        ((RatingBar) write.findViewById(R.id.ratingBar1)).setRating(4f);
        ((EditText) write.findViewById(R.id.content)).setText("第二次买了，效果不错。");
        MallOrderSteps.pause();
        write.findViewById(R.id.appraise_button).performClick();
        // The review screen finishes itself once the review is accepted.
        HomeSteps.idleUntil(write::isFinishing);
        assertEquals("评价成功,感谢您的评价", HomeSteps.toast());

        JSONObject stored = server.find("mall_reviews", "msg", "第二次买了，效果不错。");
        assertEquals("401", stored.getString("pid"));
        // The 4-star rating is stored as the float's text, 4.0.
        assertEquals("4.0", stored.getString("grade"));
        // The stored username is 张先生, not the consignee 张三 shown on the details.
        assertEquals("张先生", stored.getString("username"));
        JSONObject order = server.find("mall_orders", "order_sn", "2024062000705");
        // After the review, the first goods' is_evaluate flag reads 1 and the order's status reads
        // 4.
        assertEquals("1", order.getJSONArray("goods").getJSONObject(0).getString("is_evaluate"));
        assertEquals("4", order.getString("order_status"));
    }

    @Test
    public void onlyReceivedGoodsNotYetReviewedOfferAReview() throws Exception {
        MikigooOrderDetailActivity shipped = detail(R.id.state_3, "2024062000704");
        // The shipped order lists two goods rows, yet none of them has a review button.
        assertEquals(2, ((ListView) shipped.findViewById(R.id.order_detail_expandableListview)).getCount());
        assertTrue(MallOrderSteps.all(shipped.getWindow().getDecorView(), R.id.appraisebutton).isEmpty());
        // detail() is called a second time in the same test, reopening the order page on another
        // tab.
        MikigooOrderDetailActivity done = detail(R.id.state_5, "2024062000706");
        assertTrue(HomeSteps.shows(done.getWindow().getDecorView(), "儿童保温杯 350ml"));
        assertTrue(MallOrderSteps.all(done.getWindow().getDecorView(), R.id.appraisebutton).isEmpty());
        // No toast appeared during either visit.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
