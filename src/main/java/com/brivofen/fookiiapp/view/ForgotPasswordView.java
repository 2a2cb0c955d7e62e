/*
 * A password-reset screen with a countdown: timeCountLoading receives the remaining milliseconds,
 * timeCountFinish ends the countdown, and four getters return the account, password, code and
 * confirmation.
 */
package com.brivofen.fookiiapp.view;

public interface ForgotPasswordView {
	void setAccountText(String value);
	void initGetPassConfig();
	void showToast(boolean type ,String value);
	void showLoadingView(String value);
	void hiddenLoadingView();
	void timeCountLoading(long millisUntilFinished);
	void timeCountFinish();
	void finishView();
	
	String getAccount();
	String getPassword();
	String getCode();
	String getConfirmPass();
}
