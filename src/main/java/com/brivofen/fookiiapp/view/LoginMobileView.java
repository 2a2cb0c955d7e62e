/*
 * A mobile-number login screen that returns the mobile and password and offers loading, toast and
 * close calls.
 */
package com.brivofen.fookiiapp.view;

public interface LoginMobileView {
	void showLoadingView(String value);
	void hiddenLoadingView();
	void showToast(String value,boolean type);
	void finishView();
	void stepToLogin();
	
	String getMobile();
	String getPassword();
}
