/*
 * Exercises the repair list's reply box and its access check against the seeded backend. One test
 * opens the box from an open repair's reply icon and sends a reply. The reply must land in the
 * backend's opinion array and in the list, and the box must close. Another test checks the empty
 * and 80-character limits, both on typing and on sending. The last test sets binding row 51 to
 * unverified before the home page loads. Verifying it later and sending a repair does not reveal
 * the list.
 */
package com.brivofen.fookiiapp.activity;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.RepairEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The owner's repairs with the property's replies; the owner replies to an open one. A
 * reply must be 1 to 79 characters; only a verified owner sees the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class OnlineRepairListActivityTest extends JobTestBase {

    @Before
    public void start() throws Exception {
        HomeSteps.signIn();
    }

    @Test
    public void replyToTheProperty() {
        OnlineRepairListActivity repairs = HomeSteps.repairList();
        ListView list = repairs.mListView;
        // row scrolls until it finds the repair's row; the next lookup only asserts that the
        // earlier reply is shown and fails otherwise.
        View row = HomeSteps.row(list, "1幢1单元楼道灯不亮");
        HomeSteps.row(list, "翠苑物业服务有限公司:已安排电工明天上午维修。");
        row.findViewById(R.id.online_repair_list_item_reply_img).performClick();
        // The screen's own field for the reply box, shown once the reply icon is tapped.
        View replyBox = repairs.replyEditLayout;
        assertEquals(View.VISIBLE, replyBox.getVisibility());

        ((EditText) repairs.findViewById(R.id.online_repair_list_reply_edit)).setText("请尽快处理");
        repairs.findViewById(R.id.online_repair_list_reply_btn).performClick();
        // Waits until the list's entry at position 2 carries the new reply in its opinion text.
        idleUntil(() -> ((RepairEntity) list.getItemAtPosition(2)).opinion.contains("请尽快处理"));
        JSONArray opinion = server.find("repairs", "row_id", "141").getJSONArray("opinion");
        // The new reply is the second opinion entry, after the seeded one.
        assertEquals("请尽快处理", opinion.getJSONObject(1).getString("reply"));
        HomeSteps.row(list, "张先生:请尽快处理");
        // Sending hides the box again.
        assertEquals(View.GONE, replyBox.getVisibility());
    }

    @Test
    public void aReplyMustBeShort() {
        OnlineRepairListActivity repairs = HomeSteps.repairList();
        ListView list = repairs.mListView;
        HomeSteps.row(list, "1幢1单元楼道灯不亮").findViewById(R.id.online_repair_list_item_reply_img).performClick();
        EditText edit = repairs.findViewById(R.id.online_repair_list_reply_edit);
        View send = repairs.findViewById(R.id.online_repair_list_reply_btn);

        send.performClick();
        // An empty reply is refused on send.
        assertEquals("回复内容不为空!", HomeSteps.toast());
        edit.setText(new String(new char[80]).replace('\0', '修'));
        // Eighty characters already exceed the limit: setting the text alone shows a toast, before
        // any tap.
        assertEquals("字数超出了限制!", HomeSteps.toast());
        send.performClick();
        // The send tap is refused too, with a different message.
        assertEquals("字数不能大于80字", HomeSteps.toast());
        // The opinion array still holds only its seeded entry.
        assertEquals(1, server.find("repairs", "row_id", "141").getJSONArray("opinion").size());
    }

    @Test
    public void notAVerifiedOwnerSeesNoList() {
        // Changed before the home page loads, so the app reads the unverified binding.
        server.find("bindings", "row_id", "51").put("is_verified", "0");
        HomeSteps.clickFunction(HomeSteps.home(), R.string.complaint_repairs);
        OnlineRepairListActivity repairs = HomeSteps.next(OnlineRepairListActivity.class);
        assertEquals("很抱歉，您还不是当前房产的业主，无法进行报修", HomeSteps.toast());
        // The pull-to-refresh layout holding the list stays hidden.
        assertEquals(View.GONE, repairs.findViewById(R.id.online_repair_refresh_ptrframelayout).getVisibility());

        // The property verifies the owner meanwhile; the "+" still opens the form, and a sent
        // repair leaves this screen as it is.
        server.find("bindings", "row_id", "51").put("is_verified", "1");
        // The "+" still works on the hidden list screen.
        repairs.findViewById(R.id.pub_rgt_img_right_layout).performClick();
        OnlineRepairCommitActivity commit = HomeSteps.next(OnlineRepairCommitActivity.class);
        ((EditText) commit.findViewById(R.id.online_repair_commit_edit)).setText("3幢电梯按钮失灵");
        commit.findViewById(R.id.online_repair_commit_button).performClick();
        idleUntil(commit::isFinishing);
        assertEquals("提交成功,物业会尽快处理", HomeSteps.toast());
        // The form's return leaves the list hidden, even though the owner is now verified.
        assertEquals(View.GONE, repairs.findViewById(R.id.online_repair_refresh_ptrframelayout).getVisibility());
    }
}
