/*
 * Declares showing a loading state and hiding it with a success flag and a message.
 */
package com.brivofen.fookiiapp.view;

public interface LoadingView {
    public void showLoadingView();

    public void hiddenLoadingView(boolean success,String msg);
}
