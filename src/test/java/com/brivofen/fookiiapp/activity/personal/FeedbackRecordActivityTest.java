/*
 * Walks the feedback history: from the feedback form's title-bar button to the list of earlier
 * feedback with the property office's replies, and from a row's reply button to that conversation,
 * where the user answers. Lists and toasts load asynchronously, so each check first idles until
 * the expected text appears. The one-second double-tap guard is waited out before every tap that
 * follows another. The final state is checked on the server, in the replies array of feedback row
 * 111.
 */
package com.brivofen.fookiiapp.activity.personal;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The feedback sent before, the property office's replies, and a reply to them. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackRecordActivityTest extends JobTestBase {

    @Before
    public void start() throws Exception {
        PersonalSteps.freshProcess();
    }

    @Test
    public void readsTheRepliesAndRepliesToThem() {
        PersonalSteps.me().getView().findViewById(R.id.person_center_suggest_layout).performClick();
        // The right-hand button in the title bar of the feedback form opens the history list.
        HomeSteps.next(FeedbackActivity.class).findViewById(R.id.pub_rgt_img_right_layout).performClick();
        FeedbackListActivity history = HomeSteps.next(FeedbackListActivity.class);
        ListView feedbacks = history.findViewById(R.id.suggest_message_list);
        // Waits until the list shows the user's earlier feedback, and then checks that the
        // office's reply appears in the same list.
        idleUntil(() -> HomeSteps.shows(feedbacks, "电梯经常停在顶楼"));
        assertTrue(HomeSteps.shows(feedbacks, "已安排维保公司检修，感谢反馈。"));

        PersonalSteps.tapAgain();
        // The reply button lives inside the row of that feedback, so the test finds the row by its
        // text first.
        HomeSteps.row(feedbacks, "电梯经常停在顶楼").findViewById(R.id.feedback_reply_button).performClick();
        FeedbackRecordActivity record = HomeSteps.next(FeedbackRecordActivity.class);
        ListView thread = record.findViewById(R.id.feedback_record_list);
        // The conversation holds both sides: the office's reply, which is waited for, and the
        // user's original text.
        idleUntil(() -> HomeSteps.shows(thread, "已安排维保公司检修，感谢反馈。"));
        assertTrue(HomeSteps.shows(thread, "电梯经常停在顶楼"));

        EditText reply = record.findViewById(R.id.feedback_recore_send_edit);
        PersonalSteps.tapAgain();
        // Sending with an empty reply box only shows a toast and posts nothing.
        record.findViewById(R.id.feedback_record_send_button).performClick();
        assertEquals("回复内容不能为空", HomeSteps.toast());

        reply.setText("已经修好了，谢谢");
        PersonalSteps.tapAgain();
        record.findViewById(R.id.feedback_record_send_button).performClick();
        // The answer to a real send comes back later, so the test waits for a toast before reading
        // it.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("回复成功", HomeSteps.toast());
        // A successful reply empties the input box and appends the reply to the conversation.
        assertEquals("", reply.getText().toString());
        idleUntil(() -> HomeSteps.shows(thread, "已经修好了，谢谢"));
        JSONArray replies = server.find("feedback", "row_id", "111").getJSONArray("replies");
        // Two replies: the office's comes first, and the one just sent is at index 1.
        assertEquals(2, replies.size());
        assertEquals("已经修好了，谢谢", replies.getJSONObject(1).getString("reply"));
    }
}
