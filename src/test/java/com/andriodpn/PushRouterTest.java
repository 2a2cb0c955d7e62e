/*
 * Checks PushRouter's mapping from a push type string to the activity class it opens, and its
 * parsing of a push's custom content JSON into a PushEntity. The static methods are called
 * directly under Robolectric with a plain Application, so the app's own application class is not
 * created.
 */
package com.andriodpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brivofen.fookiiapp.activity.OnlineRepairListActivity;
import com.brivofen.fookiiapp.activity.PropertyFeeMainActivity;
import com.brivofen.fookiiapp.activity.PropertyInfoDetailActivity;
import com.brivofen.fookiiapp.activity.PushListActivity;
import com.brivofen.fookiiapp.activity.SystemNoticeDetailActivity;
import com.brivofen.fookiiapp.entity.PushEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A tapped push opens the screen of its type (the message-centre types), and its custom content
 * gives the type and row id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PushRouterTest {

    @Test
    public void eachPushTypeOpensItsScreen() {
        assertEquals(OnlineRepairListActivity.class, PushRouter.getPushClass("2"));
        // Types 4 and 8 both lead to the notice detail screen.
        assertEquals(SystemNoticeDetailActivity.class, PushRouter.getPushClass("4"));
        assertEquals(PropertyInfoDetailActivity.class, PushRouter.getPushClass("5"));
        assertEquals(PropertyFeeMainActivity.class, PushRouter.getPushClass("7"));
        assertEquals(SystemNoticeDetailActivity.class, PushRouter.getPushClass("8"));
    }

    @Test
    public void unknownOrMissingTypeOpensMessageCentre() {
        // Unmatched and null types both fall back to the push list screen.
        assertEquals(PushListActivity.class, PushRouter.getPushClass("99"));
        assertEquals(PushListActivity.class, PushRouter.getPushClass(null));
    }

    @Test
    public void customContentGivesTypeAndRowId() {
        // The JSON key row_id ends up in the rowId field.
        PushEntity entity = PushRouter.getResultForXGCustomInfo("{\"type\":\"5\",\"row_id\":\"12\"}");
        assertEquals("5", entity.type);
        assertEquals("12", entity.rowId);
    }

    @Test
    public void unreadableCustomContentGivesEmptyEntity() {
        // Text that isn't JSON still yields a non-null entity, only with null fields.
        PushEntity entity = PushRouter.getResultForXGCustomInfo("not json");
        assertNull(entity.type);
        assertNull(entity.rowId);
    }
}
