/*
 * Drives the home scanner through CaptureActivity, handing it a code in its EXTRA_CODE extra, and
 * checks ScanResultActivity. Any code is shown as text. A web address is also opened with an
 * ACTION_VIEW intent that carries it as data.
 */
package com.brivofen.fookiiapp.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.zbar.lib.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A code scanned from the home page's scanner is shown, and a web address is also opened. */
@RunWith(RobolectricTestRunner.class)
public class ScanResultActivityTest extends JobTestBase {

    @Before
    public void start() throws Exception {
        HomeSteps.signIn();
    }

    /** Home → the scanner, which reads that code. */
    private static ScanResultActivity scan(String code) {
        HomeSteps.home().getView().findViewById(R.id.property_homepage_scanner_layout).performClick();
        // The scanner intent started by home is caught here and then opened by hand with the code
        // added.
        Intent scanner = HomeSteps.nextIntent();
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        HomeSteps.open(CaptureActivity.class, scanner.putExtra(CaptureActivity.EXTRA_CODE, code));
        return HomeSteps.next(ScanResultActivity.class);
    }

    @Test
    public void showsTheTextAndOpensAnAddress() {
        // Text that is not a web address is only shown; no view intent is checked for it.
        ScanResultActivity text = scan("WIFI:S:cuiyuan;P:88886666;;");
        assertEquals("WIFI:S:cuiyuan;P:88886666;;", ((TextView) text.findViewById(R.id.person_scan_result_msg)).getText().toString());

        ScanResultActivity address = scan("http://example.org/notice/81");
        assertEquals("http://example.org/notice/81", ((TextView) address.findViewById(R.id.person_scan_result_msg)).getText().toString());
        // The address result also starts a view intent whose data is the same string.
        Intent view = HomeSteps.nextIntent();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://example.org/notice/81", view.getDataString());
    }
}
