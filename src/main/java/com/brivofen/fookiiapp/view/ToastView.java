/*
 * Declares a single toast call taking a message and a success flag.
 */
package com.brivofen.fookiiapp.view;

public interface ToastView {
    public void showToast(String msg, boolean success);
}
