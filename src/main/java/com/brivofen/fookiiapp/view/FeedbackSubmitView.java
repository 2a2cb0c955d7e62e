/*
 * A feedback form that returns five field values, sets an icon by resource id, and shows toasts,
 * dialogs and loading state.
 */
package com.brivofen.fookiiapp.view;

import android.widget.ImageView;

public interface FeedbackSubmitView {
	void setFieldIcon(ImageView icon, int resId);
	void showToast(String value,boolean type);
	void stepToShowDialog(boolean type, String value);
	void showLoadingView(String value);
	void hiddenLoadingView();
	
	String getSuggest();
	String getQuestion();
	String getAddress();
	String getTel();
	String getQQ();
}
