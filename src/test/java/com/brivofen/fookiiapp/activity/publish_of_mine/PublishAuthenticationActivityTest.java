package com.brivofen.fookiiapp.activity.publish_of_mine;

import static com.brivofen.fookiiapp.activity.publish_of_mine.PublishTypeActivityTest.click;
import static com.brivofen.fookiiapp.activity.publish_of_mine.PublishTypeActivityTest.enter;
import static com.brivofen.fookiiapp.activity.publish_of_mine.PublishTypeActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.AppCalls;
import stubs.backend.BackendServer;

/** Real-name authentication for publications (job 67). */
@RunWith(RobolectricTestRunner.class)
public class PublishAuthenticationActivityTest {
    private BackendServer server;

    @Before
    public void logIn() throws Exception {
        server = PublishTypeActivityTest.logInAsSeededUser();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void submitsTheIdentityForReview() throws Exception {
        PublishAuthenticationActivity auth = Robolectric.buildActivity(PublishAuthenticationActivity.class).setup().get();
        View post = auth.findViewById(R.id.pub_right_txt_titlebar_layout);
        click(post);
        assertEquals("请先上传手持身份证照片", toast());

        ImageView photo = auth.findViewById(R.id.publish_authentication_upload_img);
        Drawable before = photo.getDrawable();
        PublishTypeActivityTest.pickPhoto(auth, R.id.publish_authentication_upload_img);
        AppCalls.idleUntil(() -> photo.getDrawable() != before);
        click(post);
        assertEquals("请输入证件姓名", toast());
        enter(auth, R.id.publish_authentication_name_edit, "张三");
        enter(auth, R.id.publish_authentication_number_edit, "3301061985061800");
        click(post);
        assertEquals("亲，证件号码只能是15位或18位", toast());
        enter(auth, R.id.publish_authentication_number_edit, "330106198506180013");
        click(post);

        AppCalls.idleUntil(auth::isFinishing);
        assertEquals("提交成功，请等待审核", toast());
        JSONObject identity = server.find("verifications", "uid", "1001");
        assertEquals("1", identity.getString("state"));
        assertEquals("330106198506180013", identity.getString("identity_no"));
        assertTrue(identity.getString("img").contains("/upload/"));

        // The user's tutoring ad now waits for the review.
        PublishOfMineListActivity mine = Robolectric.buildActivity(PublishOfMineListActivity.class).setup().get();
        ListView rows = mine.findViewById(R.id.publish_Of_mine_listview);
        AppCalls.idleUntil(() -> rows.getAdapter().getCount() == 2);
        TextView state = rows.getAdapter().getView(1, null, rows).findViewById(R.id.publish_of_mine_list_item_statu_txt);
        assertEquals("审核中", state.getText().toString());
    }
}
