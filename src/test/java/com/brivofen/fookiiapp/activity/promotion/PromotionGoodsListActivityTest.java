/*
 * Walks the estate's special offers. offers gives the rows shown from the home icon, text reads
 * one field of a row, and clicks open an offer's detail, its seller and a phone dial. The first
 * offer shows tight stock, a seller and a number to dial. The second shows ample stock and, having
 * no contact, shows only a toast. Each detail fills its fields asynchronously, so the test waits
 * for the stock text before checking it.
 */
package com.brivofen.fookiiapp.activity.promotion;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static com.brivofen.fookiiapp.activity.promotion.PromotionSteps.offers;
import static com.brivofen.fookiiapp.activity.promotion.PromotionSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The estate's special offers from the home icon, one offer's detail, its seller and contact. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class PromotionGoodsListActivityTest extends JobTestBase {

    @Before
    public void signedIn() throws Exception {
        HomeSteps.signIn();
    }

    @Test
    public void offerDetailSellerAndContact() {
        View[] rows = offers();
        assertEquals(2, rows.length);
        assertEquals("端午粽子礼盒特惠", text(rows[0], R.id.specical_events_list_title_txt));
        assertEquals("￥59.90", text(rows[0], R.id.specical_events_list_price_txt));
        assertEquals("已售出12件", text(rows[0], R.id.specical_events_list_sell_counts_txt));
        // The remaining time counts down, so only its prefix is fixed.
        assertTrue(text(rows[0], R.id.specical_events_list_shengyuTime).startsWith("仅剩"));

        rows[0].performClick();
        PromotionGoodsDetailActivity detail = HomeSteps.next(PromotionGoodsDetailActivity.class);
        // The stock text is filled once the detail arrives, so a non-empty stock text shows the
        // page has loaded.
        idleUntil(() -> detail.smallSellerKucunTxt.getText().length() > 0);
        assertEquals("库存紧张", detail.smallSellerKucunTxt.getText().toString());
        assertEquals("已售出12件，", detail.smallSellerCountTxt.getText().toString());
        assertTrue(detail.sellerTimeTxt.getText().toString().startsWith("距离结束仅剩"));

        detail.findViewById(R.id.promotion_goods_seller_detail_layout).performClick();
        PromotionSellerDetailActivity seller = HomeSteps.next(PromotionSellerDetailActivity.class);
        assertEquals("翠苑便利店", seller.activityNameTxt.getText().toString());
        assertEquals("翠苑便利店", seller.organizationNameTxt.getText().toString());
        assertEquals("小区内的便利店，经营日用百货", seller.introTxt.getText().toString());

        // Lets the queued main-thread work finish before the contact button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.promotion_goods_detail_contact_btn).performClick();
        // The contact opens the dialer with ACTION_DIAL and a tel: URI, which shows the number
        // without calling it.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88881234", dial.getDataString());

        // The second offer has stock enough and no contact.
        rows[1].performClick();
        PromotionGoodsDetailActivity other = HomeSteps.next(PromotionGoodsDetailActivity.class);
        idleUntil(() -> other.smallSellerKucunTxt.getText().length() > 0);
        assertEquals("库存充足", other.smallSellerKucunTxt.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        other.findViewById(R.id.promotion_goods_detail_contact_btn).performClick();
        // An offer without a contact shows this toast instead of a dial.
        assertEquals("联系方式不存在", HomeSteps.toast());
    }
}
