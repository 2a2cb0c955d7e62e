/*
 * Covers the owner's own publish records, opened from the publish form's 记录. A row shows its
 * review state and opens a detail without the report entry. The right title button toggles between
 * 编辑 and 删除. Pressing 删除 with nothing checked asks and falls back to 编辑; with a row checked it
 * asks for confirmation and deletes on the server. tap keeps clicks a frame apart, and
 * answerDialog reads and answers the latest dialog.
 */
package com.brivofen.fookiiapp.activity.owner_circle;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static com.brivofen.fookiiapp.activity.HomeSteps.next;
import static com.brivofen.fookiiapp.activity.HomeSteps.row;
import static com.brivofen.fookiiapp.activity.HomeSteps.shows;
import static com.brivofen.fookiiapp.activity.HomeSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The owner's own posts: view one, then delete it (nothing chosen asks first). */
@RunWith(RobolectricTestRunner.class)
public class PublishRecordActivityTest extends JobTestBase {

    @Before
    public void signedIn() throws Exception {
        HomeSteps.signIn();
    }

    /** A tap, then the frame after it (ButterKnife ignores a second tap until then). */
    private static void tap(View v) {
        v.performClick();
        // Idling the main looper runs the pending frame, so the next tap is taken.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the dialog shown last, after which its commit button is clicked. */
    private static String answerDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message is read before the commit click, which may close the dialog.
        String message = ((android.widget.TextView) dialog.findViewById(R.id.app_exit_alert_message)).getText().toString();
        dialog.findViewById(R.id.app_exit_alert_commit_button).performClick();
        return message;
    }

    @Test
    public void viewAndDeleteOwnPost() {
        HomeSteps.home();
        OwnerCirclePublishActivity publish = HomeSteps.open(OwnerCirclePublishActivity.class, null);
        publish.fabuTextView.performClick(); // "记录"
        PublishRecordActivity records = next(PublishRecordActivity.class);
        // Waits for more than two rows before searching them for the post.
        idleUntil(() -> records.mListView.getCount() > 2);
        View own = row(records.mListView, "求购二手书桌");
        assertTrue(shows(own, "审核中"));

        // The row view found by its title is passed along with position 1.
        records.mListView.performItemClick(own, 1, 1);
        OwnerCircleDetailActivity detail = next(OwnerCircleDetailActivity.class);
        assertEquals("张先生", detail.nameTv.getText().toString());
        // The report entry is hidden on one's own post.
        assertFalse(detail.jubaoTv.isShown());

        tap(records.rightTv); // "编辑"
        assertEquals("删除", records.rightTv.getText().toString());
        tap(records.rightTv);
        // With nothing checked, the commit only answers the question, and the button returns to
        // 编辑.
        assertTrue(answerDialog().startsWith("您还未选择要删除的记录"));
        assertEquals("编辑", records.rightTv.getText().toString());

        tap(records.rightTv);
        // The row is found again by its title after edit mode is entered, and its checkbox is
        // ticked.
        row(records.mListView, "求购二手书桌").findViewById(R.id.publish_record_item_checkbox).performClick();
        tap(records.rightTv);
        assertEquals("确定删除选中记录？", answerDialog());
        // Post 613 must be gone from the server; the row titled 求购二手书桌 was the one ticked.
        idleUntil(() -> server.find("circle_posts", "sq_id", "613") == null);
        assertNull(server.find("circle_posts", "sq_id", "613"));
        // The list then shows its empty image, and only then is the toast checked.
        idleUntil(() -> records.findViewById(R.id.loading_no_data_img).isShown());
        assertEquals("删除成功", toast());
    }
}
