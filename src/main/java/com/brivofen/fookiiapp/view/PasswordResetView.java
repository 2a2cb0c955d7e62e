/*
 * Declares a password reset form: two password getters, toast, loading, finish and login
 * navigation.
 */
package com.brivofen.fookiiapp.view;

public interface PasswordResetView {
    public String getPassword();

    public String getConfirmPassword();

    public void showToast(boolean success, String msg);

    public void showLoadingView(String loadingMsg);

    public void hiddenLoadingView();

    public void finishView();

    public void stepToLoginView();
}
