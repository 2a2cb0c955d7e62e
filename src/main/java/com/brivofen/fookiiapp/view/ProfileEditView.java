/*
 * Declares a profile edit screen: name and number getters, a photo shown from a File, and loading,
 * toast, login and finish controls.
 */
package com.brivofen.fookiiapp.view;

import java.io.File;

public interface ProfileEditView {
    public String getName();

    public String getNumber();

    public void stepToLogin();

    public void finish();

    public void showLoadingDialog();

    public void dissDialog();

    public void showPhototView(File file);

    public void showToast(String msg);
}
