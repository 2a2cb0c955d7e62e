/*
 * Publishes an owner-circle sale post, with a photo, from the form that the list's 发布 opens. The
 * form prefills address, category and mobile, refuses an empty title, and uploads a chosen picture
 * at once. On success it clears itself but stays open. The stored post is then read from the
 * server to check its fields and that its image is the uploaded URL.
 */
package com.brivofen.fookiiapp.activity.owner_circle;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static com.brivofen.fookiiapp.activity.HomeSteps.next;
import static com.brivofen.fookiiapp.activity.HomeSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.support.galleryfinal.PhotoPickActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;

/** Publishing a sale post with a photo; it waits for review and the form is kept open. */
@RunWith(RobolectricTestRunner.class)
public class OwnerCirclePublishActivityTest extends JobTestBase {

    @Before
    public void signedIn() throws Exception {
        HomeSteps.signIn();
    }

    @Test
    public void publishWithAPhoto() throws Exception {
        HomeSteps.home();
        // Opened directly with no extras rather than from the home services.
        OwnerCircleMainActivity main = HomeSteps.open(OwnerCircleMainActivity.class, null);
        main.rightTxt.performClick(); // "发布"
        OwnerCirclePublishActivity publish = next(OwnerCirclePublishActivity.class);
        // The prefill arrives asynchronously; the address field is the signal.
        idleUntil(() -> publish.addressEdit.getText().length() > 0);
        assertEquals("翠苑一区1幢1单元101", publish.addressEdit.getText().toString());
        assertEquals("二手转让", publish.categoryEdit.getText().toString());
        assertEquals("13800000001", publish.mobileEdit.getText().toString());
        View commit = publish.findViewById(R.id.owner_circle_publish_commit);
        commit.performClick();
        // With no title, the first commit stops at the title check.
        assertEquals("标题不能为空", toast());

        // A picture chosen in the system picker is uploaded at once.
        publish.addImage.performClick();
        // Waits until the image button's dialog exists, then chooses its item at position 1, which
        // opens the photo picker.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        PhotoPickActivity pick = next(PhotoPickActivity.class);
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picture, new ByteArrayInputStream(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3}));
        // Answers the picker's last started activity with RESULT_OK and that Uri.
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picture));
        // One thumbnail in photoLayout marks the upload as done.
        idleUntil(() -> publish.photoLayout.getChildCount() == 1);
        assertEquals(1, publish.photoLayout.getChildCount());

        publish.titleEdit.setText("九成新书架");
        publish.usernameEdit.setText("张先生");
        publish.timeEdit.setText("周末全天");
        publish.simplifyEdit.setText("实木书架，自提。");
        HomeSteps.waitOutTapGuard(); // the form ignores a tap within 1 s of the last one (CommonHelper.isFastDoubleClick, wall clock)
        commit.performClick();
        // A success clears the title, which is what the wait watches; the photos are cleared as
        // well.
        idleUntil(() -> publish.titleEdit.getText().length() == 0);
        assertEquals("提交成功，请等待审核", toast());
        assertFalse(publish.isFinishing());
        assertEquals(0, publish.photoLayout.getChildCount());
        JSONObject post = server.find("circle_posts", "title", "九成新书架");
        assertEquals("1", post.getString("state"));
        assertEquals("601", post.getString("type"));
        assertEquals("41", post.getString("house_id"));
        // intro comes from simplifyEdit, and the first img_list entry must be the URL of the first
        // upload.
        assertEquals("实木书架，自提。", post.getString("intro"));
        assertEquals(server.data().getJSONArray("uploads").getJSONObject(0).getString("url"),
                post.getJSONArray("img_list").getString(0));
    }
}
