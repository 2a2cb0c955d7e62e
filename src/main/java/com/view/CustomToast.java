/*
 * Shows short messages through one shared, reused Toast, and each call schedules that toast's
 * cancellation after its duration. It also shows a separate centered toast with a custom layout.
 * All state is static, so every caller shares the same toast and handler.
 */
package com.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brivofen.fookiiapp.R;

public class CustomToast {

	private static Toast mToast;
	private static Handler mHandler = new Handler();
	private static TextView mTextView;
	private static ImageView mImageView;
	/**
	 * Cancels the shared toast and clears the field, so the next showToast creates a new one with
	 * makeText.
	 */
	private static Runnable cancelRunnable = new Runnable() {
		public void run() {
			if (mToast != null) {
				mToast.cancel();
				mToast = null;
			}
		}
	};

	public static void showToast(Context context, String text, boolean center) {
		// Empty or null text is dropped; the short overloads pass a duration of 3000 ms.
		if (!TextUtils.isEmpty(text)) {
			int duration = 3000;
			showToast(context, text, center, duration);
		}
	}
	
	public static void showToast(Context context, int messageId, boolean center) {
		String text = context.getResources().getString(messageId);
		showToast(context, text, center);
	}
	public static void showToast(Context context, String text) {
		showToast(context, text, false);
	}
	public static void showToast(Context context, int messageId) {
		showToast(context, messageId, false);
	}

	public static void showToast(Context context, String text, boolean center,
			int duration) {
		// An existing toast is reused, and its text is replaced with the new message.
		if (mToast == null) {
			mToast = Toast.makeText(context, text, duration);
		} else {
			mToast.setText(text);
		}
		// Cancellation is posted on the static handler after duration milliseconds, for example
		// 3000 ms from the short overloads.
		mHandler.postDelayed(cancelRunnable, duration);
		mToast.show();
	}
	
	/**
	 * Builds a new toast from the feedback layout on each call, centered on screen and separate
	 * from the shared one.
	 */
	public static void showFeedbackToast(Context context, String text,int duration) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.feedback_toast, null);
		((TextView) v.findViewById(R.id.feedback_toast_text)).setText(text);
		Toast toast = new Toast(context);
		toast.setDuration(duration);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setView(v);
		toast.show();
	}
}
