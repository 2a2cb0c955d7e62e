/*
 * Checks out goods picked in the store. StoreSteps opens the store and presses grid buttons, and
 * checkOut() opens InventoryActivity and waits for the receiver and delivery time to load. Every
 * click first waits out the app's tap guard and then idles the main looper. The first test picks
 * tomorrow's 09:30-10:00 slot by hand, hands the picker's result back to the list, and checks the
 * order stored on the server. The second covers an empty cart, a missing phone, and the delivery
 * fee that is asked for below the free-delivery minimum.
 */
package com.brivofen.fookiiapp.activity.property_store;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static com.brivofen.fookiiapp.activity.property_store.StoreSteps.page;
import static com.brivofen.fookiiapp.activity.property_store.StoreSteps.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Checking out the picked goods: the receiver, a delivery time chosen, the delivery fee rule, the order. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class InventoryActivityTest extends JobTestBase {
    /**
     * The add button's id in a store grid cell.
     */
    private static final int ADD = R.id.property_store_grid_add_num;

    @Before
    public void signedIn() throws Exception {
        HomeSteps.signIn();
    }

    /** A click on a ButterKnife-bound view guarded by the app's one-second fast-click check (wall-clock). */
    private static void click(Activity screen, int id) {
        HomeSteps.waitOutTapGuard();
        screen.findViewById(id).performClick();
        // Idling afterwards runs the work the click posted, so the caller sees the next screen or
        // toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** "去结算" on the store: the list with its receiver and delivery time loaded. */
    private static InventoryActivity checkOut(PropertyMainActivity store) throws InterruptedException {
        click(store, R.id.goto_pay);
        InventoryActivity list = HomeSteps.next(InventoryActivity.class);
        // Receiver name and a non-blank delivery time both load asynchronously. Waiting on both
        // means the form is complete before the caller reads it.
        idleUntil(() -> list.receiverNameTxt.getText().length() > 0 && list.selectTimeTxt.getText().toString().trim().length() > 0);
        return list;
    }

    @Test
    public void orderWithADeliveryTimeChosen() throws Exception {
        PropertyMainActivity store = StoreSteps.store();
        // Two units of the 35.00 rice: 2 × 35.00 = 70.00, which gets free delivery, shown as 免费.
        press(page(store, 0), "东北大米 5kg", ADD, 2);
        InventoryActivity list = checkOut(store);
        assertEquals("张三", list.receiverNameTxt.getText().toString());
        assertEquals("13800000001", list.telEd.getText().toString());
        assertEquals("翠苑一区1幢1单元101", list.receiverAddressInfo.getText().toString());
        assertEquals("￥70.00", list.totalPriceText.getText().toString());
        assertEquals("免费", list.carriageTxt.getText().toString());

        // Tomorrow, the first hour's second half hour.
        click(list, R.id.inventory_select_time_btn);
        PropertyStoreSelectTimeActivity times = HomeSteps.next(PropertyStoreSelectTimeActivity.class);
        // rightBtn moves the picker to tomorrow. The looper is idled so that change is applied
        // before the list click.
        times.rightBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 in the right list is the first hour's second half hour, 09:30-10:00, and
        // choosing it finishes the picker with a result.
        times.rightList.performItemClick(null, 1, 1);
        assertTrue(times.isFinishing());
        // Robolectric does not return a finished activity's result on its own. receiveResult
        // delivers the picker's code and intent to the list.
        shadowOf(list).receiveResult(new Intent(list, PropertyStoreSelectTimeActivity.class),
                shadowOf(times).getResultCode(), shadowOf(times).getResultIntent());
        // The expected date is tomorrow in the default time zone, formatted as the app shows it.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(tomorrow.getTime());
        assertEquals(date + " 09:30-10:00", list.selectTimeTxt.getText().toString());

        // Angle brackets in the message are stored HTML-escaped on the server, as the assertion
        // below shows.
        list.buyMsg.setText("放门卫<室>");
        click(list, R.id.inventory_commit_button);
        OrderListActivity orders = HomeSteps.next(OrderListActivity.class);
        assertEquals("我的订单", ((TextView) orders.findViewById(R.id.pub_rgt_img_center_title)).getText().toString());
        // The list activity finishes with RESULT_OK once the order is placed.
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("下单成功", HomeSteps.toast());
        // The order is found by its delivery period, which is unique to this test.
        JSONObject order = server.find("store_orders", "deliver_period", date + " 09:30-10:00");
        assertEquals("70.00", order.getString("order_amount"));
        assertEquals("放门卫&lt;室&gt;", order.getString("order_message"));
        // Storage falls from 20 to 18 for the two units bought.
        assertEquals(18, server.find("goods", "pid", "301").getIntValue("storage"));
    }

    @Test
    public void nothingPickedNoPhoneAndTheDeliveryFee() throws Exception {
        PropertyMainActivity store = StoreSteps.store();
        // With nothing picked, checkout stops at a toast and opens no list.
        click(store, R.id.goto_pay);
        assertEquals("您还未选择商品!", HomeSteps.toast());

        // The drinks page is made current before its grid is pressed.
        store.pager.setCurrentItem(1);
        press(page(store, 1), "矿泉水 550ml×24", ADD, 1);
        InventoryActivity list = checkOut(store);
        // One pack of water at 31.00 is below the 50.00 free-delivery minimum, so a 5.00 fee
        // applies.
        assertEquals("￥31.00", list.totalPriceText.getText().toString());
        assertEquals("￥5.00", list.carriageTxt.getText().toString());

        // An emptied phone field blocks the commit with a toast.
        list.telEd.setText("");
        click(list, R.id.inventory_commit_button);
        assertEquals("请输入联系方式!", HomeSteps.toast());

        // Below the minimum the fee is asked for first; confirmed, the order carries it.
        list.telEd.setText("13800000001");
        click(list, R.id.inventory_commit_button);
        // The fee confirmation is the latest dialog shown; its commit button places the order.
        Dialog fee = ShadowDialog.getLatestDialog();
        assertEquals("送货费:5.00元   购满50.00元即可享受免费送货上门服务。确认提交订单吗？",
                ((TextView) fee.findViewById(R.id.app_exit_message)).getText().toString());
        fee.findViewById(R.id.app_exit_commit_button).performClick();
        HomeSteps.next(OrderListActivity.class);
        // order_amount holds the goods alone (31.00), and the fee is stored separately as
        // shipping_fee.
        JSONObject order = server.find("store_orders", "order_amount", "31.00");
        assertEquals("5.00", order.getString("shipping_fee"));
    }
}
