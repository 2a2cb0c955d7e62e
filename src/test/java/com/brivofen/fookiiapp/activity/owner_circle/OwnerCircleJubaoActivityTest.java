/*
 * Walks the report form for an owner-circle post, opened from the post's detail. It checks the
 * supplementary text first, then the phone format, then the is_check preference for community
 * membership, and only after that posts to the server's circle_reports. The test writes is_check
 * directly to fail and then pass the membership check. pace must come before every commit after
 * the first, since the form drops taps less than a second apart.
 */
package com.brivofen.fookiiapp.activity.owner_circle;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static com.brivofen.fookiiapp.activity.HomeSteps.next;
import static com.brivofen.fookiiapp.activity.HomeSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.utils.tools.SharedpreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reporting a post from its detail; the form's checks and the owner check come first. */
@RunWith(RobolectricTestRunner.class)
public class OwnerCircleJubaoActivityTest extends JobTestBase {

    @Before
    public void signedIn() throws Exception {
        HomeSteps.signIn();
    }

    /** The form ignores a tap within 1 s of the last one (CommonHelper.isFastDoubleClick, wall clock). */
    private static void pace() {
        HomeSteps.waitOutTapGuard();
    }

    @Test
    public void reportAPost() throws Exception {
        HomeSteps.home();
        // The detail as the owner-circle list opens it.
        OwnerCircleDetailActivity detail = HomeSteps.open(OwnerCircleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OwnerCircleDetailActivity.class)
                        .putExtra("flag", "main").putExtra("serviceId", "611"));
        // The detail loads asynchronously; the report is opened only once its phone number shows.
        idleUntil(() -> detail.telTv.getText().length() > 0);
        detail.jubaoTv.performClick();
        OwnerCircleJubaoActivity report = next(OwnerCircleJubaoActivity.class);
        View commit = report.findViewById(R.id.ownercircle_jubao_commit);

        // The first commit needs no pace, since nothing has been tapped on this form yet.
        commit.performClick();
        assertEquals("补充说明不能为空", toast());
        report.introduceTv.setText("留的电话是空号");
        report.telTv.setText("12345");
        pace();
        commit.performClick();
        assertEquals("手机号码格式不正确!", toast());
        report.telTv.setText("13800000009");
        SharedpreferencesUtil.putString("is_check", "0"); // what the home page keeps for an owner not yet verified
        pace();
        commit.performClick();
        assertEquals("您还没有加入小区", toast());
        // The membership refusal comes before any request: nothing is stored.
        assertEquals(0, server.data().getJSONArray("circle_reports").size());

        SharedpreferencesUtil.putString("is_check", "1");
        // telBtn is the only report-type choice made here, and the stored report_type is 2.
        report.telBtn.performClick();
        pace();
        commit.performClick();
        // The form finishes on success, and the toast is checked after that.
        idleUntil(report::isFinishing);
        assertEquals("举报成功，我们会尽快处理", toast());
        JSONObject stored = server.data().getJSONArray("circle_reports").getJSONObject(0);
        // sq_id is the serviceId the detail was opened with.
        assertEquals("611", stored.getString("sq_id"));
        assertEquals("2", stored.getString("report_type"));
        assertEquals("13800000009", stored.getString("contact"));
        assertTrue(stored.getString("content").contains("空号"));
    }
}
