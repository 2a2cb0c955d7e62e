// Stand-in for the ZBar scanner screen (com.zbar.lib.CaptureActivity), which no registry serves. The
// camera is a device: the code it would read is the intent extra "code" (a test or a caller sets it).
// The code read goes on as the scanner hands it: to the mall's scan (scaner_flag 41) as the EventBus
// event "mikigoo_home_scaner_result" with "url" and "result", else to ScanResultActivity as "param".
package com.zbar.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brivofen.fookiiapp.activity.ScanResultActivity;
import com.support.eventbus.EventBus;

public class CaptureActivity extends Activity {
    public static final String EXTRA_CODE = "code";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = getIntent().getStringExtra(EXTRA_CODE);
        // Without a code in view the scanner stays open until the user leaves it.
        if (code != null) {
            handleDecode(code);
        }
    }

    private void handleDecode(String result) {
        if (getIntent().getIntExtra("scaner_flag", 0) == 41) {
            Bundle bundle = new Bundle();
            bundle.putString("url", getIntent().getStringExtra("url"));
            bundle.putString("result", result);
            EventBus.getDefault().post(bundle, "mikigoo_home_scaner_result");
        } else {
            Intent intent = new Intent(this, ScanResultActivity.class);
            intent.putExtra("param", result);
            startActivity(intent);
        }
        finish();
    }
}
