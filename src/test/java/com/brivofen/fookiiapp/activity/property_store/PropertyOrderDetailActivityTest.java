/*
 * Walks a signed-in user from the store's order list into one shipped order and confirms its
 * receipt, checking both the screen and the server fixture inherited from JobTestBase. The steps
 * must run in order: sign-in in the @Before method, the store from StoreSteps, the order list, the
 * detail screen, then the confirm dialog. The seeded order S20240615501 starts as shipped, and
 * after confirming, its stored order_state must read "4". A second tap while the dialog is open is
 * refused with a toast. That shows the confirm button guards against repeated clicks as well as
 * opening the dialog.
 */
package com.brivofen.fookiiapp.activity.property_store;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static com.brivofen.fookiiapp.activity.property_store.StoreSteps.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.promotion.OrderListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The store's orders, one order's detail, and confirming the receipt of a shipped order. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class PropertyOrderDetailActivityTest extends JobTestBase {

    @Before
    public void signedIn() throws Exception {
        HomeSteps.signIn();
    }

    @Test
    public void confirmTheReceiptOfAShippedOrder() throws Exception {
        PropertyMainActivity store = StoreSteps.store();
        store.findViewById(R.id.zj_search_right_img_function_layout).performClick();
        OrderListActivity orders = HomeSteps.next(OrderListActivity.class);
        ListView list = (ListView) orders.findViewById(R.id.property_all_order_layout_main_expandable_list_view);
        // The ListView wraps its adapter in a HeaderViewListAdapter once it has header or footer
        // views. Waiting for that wrapper is how the test knows the list has been set up before it
        // reads rows from the wrapped adapter.
        idleUntil(() -> list.getAdapter() instanceof HeaderViewListAdapter);
        View row = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(0, null, list);
        assertEquals("订单号：S20240615501", text(row, R.id.property_see_order_num));
        assertEquals("已发货", text(row, R.id.property_see_order_state));
        // The ListView's own positions count header views, while the row above came from the
        // wrapped adapter's index 0. So the click names list position 1 to reach the same first
        // order.
        list.performItemClick(row, 1, 0);

        PropertyOrderDetailActivity detail = HomeSteps.next(PropertyOrderDetailActivity.class);
        // The detail screen fills its status only after its load finishes, so an empty status text
        // means it is not ready yet.
        idleUntil(() -> detail.paymentStatusTxt.getText().length() > 0);
        assertEquals("已发货", detail.paymentStatusTxt.getText().toString());
        assertEquals("(满￥50.00免运费)", detail.minFeeTxt.getText().toString());
        assertEquals("￥61.00", detail.totalPrice.getText().toString());
        assertEquals(View.VISIBLE, detail.confirmGoodsLayout.getVisibility());

        HomeSteps.waitOutTapGuard(); // the app's fast-click guard compares wall-clock times
        detail.findViewById(R.id.property_order_detail_comfirm_goods_btn).performClick();
        // The dialog is captured here, right after the first tap. The later repeat tap shows only
        // a toast, and the commit button is pressed on this dialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Running the main looper's pending work lets the first tap settle fully before the repeat
        // tap. That repeat tap is what the guard must refuse.
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.property_order_detail_comfirm_goods_btn).performClick();
        assertEquals("请勿重复点击!", HomeSteps.toast());

        confirm.findViewById(R.id.app_exit_alert_commit_button).performClick();
        // The status changes to "交易完成" only after the confirmation round trip returns. The later
        // checks read that settled state.
        idleUntil(() -> "交易完成".equals(detail.paymentStatusTxt.getText().toString()));
        assertEquals("4", server.find("store_orders", "order_sn", "S20240615501").getString("order_state"));
        assertEquals(View.GONE, detail.confirmGoodsLayout.getVisibility());
        assertEquals("确认收货成功", HomeSteps.toast());
    }
}
