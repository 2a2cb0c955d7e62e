/*
 * Builds a title-less white screen in code from the launching intent's extras: a success or
 * failure title, the message text, and a button that finishes the activity. Every value is read in
 * onCreate and nothing is kept between launches.
 */
package com.widget;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Result of sending feedback, shown as a small screen. Extras: "state" (sent or not) and
 * "errMsg", the message to show. "确定" closes it.
 */
public class FeedbackDialog extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView, which comes last here.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A missing state extra reads as false, so the failure title shows.
		boolean state = getIntent().getBooleanExtra("state", false);
		String message = getIntent().getStringExtra("errMsg");

		// 20 dp in pixels: at density 2 this is 40 px, used round the column and above and below
		// the message.
		int padding = (int) (20 * getResources().getDisplayMetrics().density);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setGravity(Gravity.CENTER);
		root.setPadding(padding, padding, padding, padding);
		root.setBackgroundColor(Color.WHITE);

		TextView title = new TextView(this);
		title.setText(state ? "发送成功" : "发送失败");
		title.setTextSize(18);
		title.setTextColor(Color.BLACK);
		root.addView(title);

		TextView content = new TextView(this);
		content.setText(message);
		content.setGravity(Gravity.CENTER);
		content.setPadding(0, padding, 0, padding);
		root.addView(content);

		Button ok = new Button(this);
		ok.setText("确定");
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		root.addView(ok);
		setContentView(root);
	}
}
