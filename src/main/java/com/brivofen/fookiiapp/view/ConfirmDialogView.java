/*
 * Declares showing a dialog with a title and content, and dismissing it.
 */
package com.brivofen.fookiiapp.view;

public interface ConfirmDialogView {
    public void showDialog(String title,String content);
    
    public void dismissDialog();
}
