/*
 * Declares a publish-of-mine list screen: loading, error and dialog states, and a list filled from
 * PublishOfMineListEntity.
 */
package com.brivofen.fookiiapp.view;

import com.brivofen.fookiiapp.entity.PublishOfMineListEntity;

import java.util.ArrayList;

public interface PublishListView {
    public void showLoadingView();

    public void dissMissLoadingView();

    public void showToast(String msg);
    
    public void stepToLogin();

    public void showErrorView(int which);

    public void setAdapter(ArrayList<PublishOfMineListEntity> data);

    public void stopRefresh();

    public void showLoadingDialog();

    public void dissDialog();
    
    /**
     * Overloaded: this form refreshes one row by position, the other takes no argument.
     */
    public void updateListView(int position);
    
    public void updateListView();
}
