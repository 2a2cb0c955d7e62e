/*
 * Opens the favourites list from the mall's personal page, follows a favourite to its web product
 * page, and deletes it. Deleting is first tried with nothing checked, then with the one row
 * checked and the dialog confirmed. Success must empty the server's favourites for uid 1001 and
 * show the empty-list text.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import static com.brivofen.fookiiapp.activity.HomeSteps.TOKEN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.config.ServerHosts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** My favourites, from the mall's personal page: open one, delete the checked ones. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class MikigooCollectionActivityTest extends JobTestBase {

    @Before
    public void start() throws Exception {
        HomeSteps.signIn();
    }

    @Test
    public void openAndDeleteFavourites() {
        MikigooSettingActivity mine = HomeSteps.open(MikigooSettingActivity.class, null);
        mine.findViewById(R.id.person_info_shoucan_layout).performClick();
        MikigooCollectionActivity favourites = HomeSteps.next(MikigooCollectionActivity.class);
        ListView list = favourites.findViewById(R.id.ecom_collection_listView);
        // Waits for more than one entry, so at least one favourite row besides the first entry is
        // present.
        HomeSteps.idleUntil(() -> list.getAdapter() != null && list.getCount() > 1);
        View row = HomeSteps.row(list, "维生素C咀嚼片 250粒");
        assertEquals("\u00a598.00", ((TextView) row.findViewById(R.id.ecom_collection_price_item_text)).getText().toString());

        list.performItemClick(row, list.getPositionForView(row), 0);
        MikigooGoodsWebDetailActivity detail = HomeSteps.next(MikigooGoodsWebDetailActivity.class);
        // The product page URL carries the product, its SKU and the session token.
        assertEquals(ServerHosts.productWebUrl + "&pid=403&sku_no=SKU403&session_id=" + TOKEN, MallSteps.loaded(detail.webView));

        // Checked and unchecked again: nothing to delete.
        View delete = favourites.findViewById(R.id.ecom_collection_del);
        // Checking the row and then tapping check-all leaves nothing checked.
        row.findViewById(R.id.ecom_collection_item_check).performClick();
        favourites.findViewById(R.id.ecom_collection_allcheck).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        delete.performClick();
        assertEquals("请选择要删除的收藏商品", MallSteps.toast());
        // Without this wait the next delete tap would fall inside the app's double-tap window.
        HomeSteps.waitOutTapGuard(); // the app's double-tap window

        // The row is looked up again before it is checked.
        HomeSteps.row(list, "维生素C咀嚼片 250粒").findViewById(R.id.ecom_collection_item_check).performClick();
        delete.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除选中的商品吗？",
                ((TextView) confirm.findViewById(R.id.app_exit_alert_message)).getText().toString());
        confirm.findViewById(R.id.app_exit_alert_commit_button).performClick();
        // Waits for both the server's deletion and the list's empty text, since these may arrive
        // at different times.
        HomeSteps.idleUntil(() -> server.all("mall_favs", "uid", "1001").isEmpty() && HomeSteps.shows(favourites.getWindow().getDecorView(), favourites.getString(R.string.no_collection_goods)));
        assertTrue(server.all("mall_favs", "uid", "1001").isEmpty());
        assertEquals("取消收藏成功", MallSteps.toast());
        assertTrue(HomeSteps.shows(favourites.getWindow().getDecorView(), favourites.getString(R.string.no_collection_goods)));
    }
}
