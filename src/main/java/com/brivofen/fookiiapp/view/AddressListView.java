/*
 * Declares an address list screen: loading and error feedback, a list filled from an ArrayList of
 * AddressEntity, single-row refresh by position, and stepToPrev, which hands back one
 * AddressEntity.
 */
package com.brivofen.fookiiapp.view;

import com.brivofen.fookiiapp.entity.AddressEntity;

import java.util.ArrayList;

public interface AddressListView {

    public void showLoadingView();

    public void dissLoadingView(boolean success, String msg);

    public void stopRefresh();

    /**
     * Overloads the no-argument showLoadingView with a message form.
     */
    public void showLoadingView(String loadingMsg);

    public void hiddenLoadingView();

    public void showNetErrorView();

    public void showToast(String msg, boolean success);

    public void setAdapter(ArrayList<AddressEntity> data);

    public void updateListView(int position);

    public void setCreateAddressBtnVisible(int visible);
    
    public boolean isBuy();
    
    public void stepToPrev(AddressEntity data);
}
