/*
 * A login screen contract that returns account and password, can prefill both, shows loading and
 * toasts, navigates with an Intent plus a Class, and closes with or without a result.
 */
package com.brivofen.fookiiapp.view;

import android.content.Intent;

public interface LoginFormView {
	void showLoadingView(int visible);
	void hiddenLogingView();
	void stepToPropertyHomePage();
	void hintSoftKeyboard();
	void showToast(String value,boolean type);
	void stepToNext(Intent intent,Class clz);
	void finishView();
	void finishViewForResult();
	void initAccountAndPassText(String account,String password);
	
	String getAccount();
	String getPassword();
}
