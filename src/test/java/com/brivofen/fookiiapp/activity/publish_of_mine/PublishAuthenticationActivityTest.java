/*
 * Submits a real-name identity for publications and checks the form's refusals in the order it
 * tests them. It then checks the stored verification record and the effect on the owner's tutoring
 * ad. The first submit has no photo, the next has no name, and the next has a 16-digit number.
 * Only the 18-digit number passes and finishes the screen. The server fixture then holds a
 * verification for uid 1001 in state "1", and the tutoring ad's list row shows it under review.
 */
package com.brivofen.fookiiapp.activity.publish_of_mine;

import static com.brivofen.fookiiapp.activity.login.AccountSteps.tap;
import static com.brivofen.fookiiapp.activity.login.AccountSteps.toast;
import static com.brivofen.fookiiapp.activity.login.AccountSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ListView;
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

/** Real-name authentication for publications. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class PublishAuthenticationActivityTest extends JobTestBase {

    @Before
    public void signIn() throws Exception {
        // This uses the same signed-in owner setup as the publishing tests, so the seeded
        // publications and uid 1001 apply here.
        PublishTypeActivityTest.signInToPublish();
    }

    @Test
    public void submitsTheIdentityForReview() throws Exception {
        PublishAuthenticationActivity auth = HomeSteps.open(PublishAuthenticationActivity.class, null);
        // The title bar's right-hand text is the submit control for this form.
        int post = R.id.pub_right_txt_titlebar_layout;
        tap(auth, post);
        assertEquals("请先上传手持身份证照片", toast());

        ImageView photo = auth.findViewById(R.id.publish_authentication_upload_img);
        // The placeholder drawable is kept so that a different drawable object shows the picked
        // photo has arrived.
        Drawable before = photo.getDrawable();
        PublishTypeActivityTest.pickPhoto(auth, R.id.publish_authentication_upload_img);
        HomeSteps.idleUntil(() -> photo.getDrawable() != before);
        tap(auth, post);
        assertEquals("请输入证件姓名", toast());
        type(auth, R.id.publish_authentication_name_edit, "张三");
        // This number has 16 digits. The form accepts only 15 or 18, so it refuses it with the
        // toast checked below.
        type(auth, R.id.publish_authentication_number_edit, "3301061985061800");
        tap(auth, post);
        assertEquals("亲，证件号码只能是15位或18位", toast());
        type(auth, R.id.publish_authentication_number_edit, "330106198506180013");
        tap(auth, post);

        // A successful submit finishes the screen, so the wait ends only after the server call has
        // returned.
        HomeSteps.idleUntil(auth::isFinishing);
        assertEquals("提交成功，请等待审核", toast());
        JSONObject identity = server.find("verifications", "uid", "1001");
        assertEquals("1", identity.getString("state"));
        assertEquals("330106198506180013", identity.getString("identity_no"));
        // The stored image path contains "/upload/", showing the picked file was uploaded and not
        // stored as a local path.
        assertTrue(identity.getString("img").contains("/upload/"));

        // The owner's tutoring ad now waits for the review.
        ListView rows = HomeSteps.open(PublishOfMineListActivity.class, null).findViewById(R.id.publish_Of_mine_listview);
        // The seeded owner has two publications. Row 1 is the tutoring ad whose state depends on
        // the verification.
        HomeSteps.idleUntil(() -> rows.getAdapter().getCount() == 2);
        TextView state = rows.getAdapter().getView(1, null, rows).findViewById(R.id.publish_of_mine_list_item_statu_txt);
        assertEquals("审核中", state.getText().toString());
    }
}
