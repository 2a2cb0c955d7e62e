/*
 * A login screen configured from a JSON String, with countdown callbacks that take remaining
 * milliseconds, loading and toast displays, and account and password getters.
 */
package com.brivofen.fookiiapp.view;

public interface LoginView {
	void initLoginView();
    void initLoginConfig(String json);
	void showTimeCountLoadingView(long millisUntilFinished);
	void showTimeCountFinishView();
	void showLoadingView(int visible);
	void hiddenLogingView();
	void showToast(boolean type,String value);
	void stepToPropertyHomePage();
	void hintSoftKeyboard();
	void finishView();

	String getAccount();
	String getPassword();
}
