/*
 * A mobile registration screen that returns the mobile, code and password, with countdown
 * callbacks in milliseconds, loading, toasts and closing.
 */
package com.brivofen.fookiiapp.view;

public interface RegisterView2 {
	void showToast(String value,boolean type);
	void showLoadingView(String value);
	void hiddenLoadingView();
	void timeCountFinish();
	void timeCountLoading(long millisUntilFinished);
	void finishView();
	
	String getMobile();
	String getMobileCode();
	String getPassword();
}
