/*
 * Declares a registration form: account, code, password, confirmation and boolean check getters,
 * and toast and loading feedback. It adds a countdown through timeCountloading and
 * timeCountFinish, plus several exit and navigation calls.
 */
package com.brivofen.fookiiapp.view;

public interface RegisterView {
    public String getAccount();
    public String getCode();
    public String getPass();
    public String getConfirmpass();
    public boolean getCheck();
    public void showToast(boolean success, String msg);
    /**
     * Takes an int message, unlike the String loading messages elsewhere.
     */
    public void showLoadingView(int msg);
    public void hiddenLoadingView();
    public void hiddenSoftKeyboard();
    public void finishView();
    public void timeCountloading(long l);
    public void timeCountFinish();
    public void finishViewForResult();
    public void stepToPropertyHomepage();
	void stepToPropertyConfirmView(String phone);
	void initConfigView(String telephone);
}
