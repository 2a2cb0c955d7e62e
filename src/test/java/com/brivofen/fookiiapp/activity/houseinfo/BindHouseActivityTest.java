/*
 * Signs in user "1002" through AccountSteps and reaches BindHouseActivity from the community
 * list's right title button. The form is then submitted three times (empty, with a wrong code,
 * with the right one), and the toast is read after each tap. The last tap must leave a verified
 * binding of house "43" on the server, save its row_id as the current corp row, and finish both
 * the bind and community screens.
 */
package com.brivofen.fookiiapp.activity.houseinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.login.AccountSteps;
import com.utils.tools.SharedpreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A user without a house is sent from the home page to the community list and binds a
 * house with the bind code the estate gave; the house is approved and becomes the current one.
 */
@RunWith(RobolectricTestRunner.class)
public class BindHouseActivityTest extends JobTestBase {

    @Before
    public void start() throws Exception {
        AccountSteps.signIn(server, "1002", true);
    }

    @Test
    public void bindsTheHouseOfTheCode() {
        HouseSteps.tapHomeCommunityTitle();
        CommunityListActivity communities = HomeSteps.next(CommunityListActivity.class);
        communities.findViewById(R.id.pub_rgt_txt_right_txt).performClick();
        BindHouseActivity bind = HomeSteps.next(BindHouseActivity.class);
        EditText name = bind.findViewById(R.id.zizaa_house_bind_name_edit);
        EditText code = bind.findViewById(R.id.ziizaa_house_bind_code_edit);

        AccountSteps.tap(bind, R.id.pub_rgt_txt_right_txt);
        assertEquals("姓名不能为空!", AccountSteps.toast());
        name.setText("王五");
        // "K8P3Q8" differs from the accepted "K8P3Q7" in its last character, so only the code
        // decides this refusal.
        code.setText("K8P3Q8");
        AccountSteps.tap(bind, R.id.pub_rgt_txt_right_txt);
        assertEquals("绑定码无效", AccountSteps.toast());
        code.setText("K8P3Q7");
        AccountSteps.tap(bind, R.id.pub_rgt_txt_right_txt);
        assertEquals("绑定成功!", AccountSteps.toast());

        JSONObject bound = server.find("bindings", "uid", "1002");
        assertEquals("43", bound.getString("house_id"));
        // is_verified "1": a house bound with a code is approved at once, unlike one added by
        // hand.
        assertEquals("1", bound.getString("is_verified"));
        assertEquals(bound.getString("row_id"), SharedpreferencesUtil.getCorpRowId());
        // The community list finishes after the bind screen, so the test waits on it before
        // checking both.
        HomeSteps.idleUntil(communities::isFinishing);
        assertTrue(bind.isFinishing() && communities.isFinishing());
    }
}
