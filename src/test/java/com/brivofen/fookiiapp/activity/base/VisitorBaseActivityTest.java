/*
 * GatedActivity is a minimal VisitorBaseActivity. Its view, listener and data hooks do nothing,
 * and doCommonAccount only counts calls, so actions shows whether actionForVisitor let the action
 * through. Each test saves the visitor flag through LoginApi before building the activity. It then
 * checks the count and whether a dialog was recorded.
 */
package com.brivofen.fookiiapp.activity.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.brivofen.fookiiapp.api.LoginApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * An action behind the visitor gate runs only for a signed-in user; a visitor gets the register
 * prompt instead.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitorBaseActivityTest {

    /**
     * Public and static so that Robolectric can build it as an activity on its own.
     */
    public static class GatedActivity extends VisitorBaseActivity {
        int actions;

        @Override
        protected void findView() {
        }

        @Override
        protected void setListener() {
        }

        @Override
        protected void initData() {
        }

        @Override
        public void doCommonAccount() {
            // Counts instead of acting, so a test can tell 0 calls from 1.
            actions++;
        }
    }

    @Test
    public void visitorIsPromptedAndActionDoesNotRun() {
        // Saved before the activity is built, so the flag is already set when actionForVisitor
        // runs.
        LoginApi.saveVisitor(true);
        GatedActivity activity = Robolectric.buildActivity(GatedActivity.class).setup().get();

        activity.actionForVisitor(activity);

        assertEquals(0, activity.actions);
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void signedInUserRunsAction() {
        LoginApi.saveVisitor(false);
        GatedActivity activity = Robolectric.buildActivity(GatedActivity.class).setup().get();

        activity.actionForVisitor(activity);

        assertEquals(1, activity.actions);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
