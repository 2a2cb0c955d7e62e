/*
 * Declares a property fee screen: a monthly fee list from PropertyFeeByMonthEntity, and check
 * state handled through getFeeChecked, setFeeChecked and updateFeeCheck. Selected ids and the
 * amount are read back as Strings. It also covers promotion text and loading, failure, empty and
 * payment-method controls.
 */
package com.brivofen.fookiiapp.view;

import android.content.Intent;

import com.brivofen.fookiiapp.entity.PropertyFeeByMonthEntity;

import java.util.ArrayList;

public interface PropertyFeeView {
    public void showLoadingView();

    public void dissLoadView();

    public void showLoadFailedView();

    public void showNetErrorView();

    public void stopRefresh();

    public void stepToFeeDetail(Intent intent);

    public void showToast(String msg);

    public void setFeeAdapter(ArrayList<PropertyFeeByMonthEntity> data);

    public void updateFeeCheck(boolean flag);

    public boolean getFeeChecked();

    public void setFeeChecked(boolean flag);

    /**
     * All selected fee ids come back as a single String rather than a list.
     */
    public String getSelectIds();

    public void updateNoticeView();

    public void setFactFee(String str);

    public void showNothingView();
    
    public void setPromoteViewVisible(int visible);
    
    public void setPromoteTxt(String str);

    /**
     * Gives a boolean answer separate from getSelectIds.
     */
    public boolean hasSelectFee();

    public void showDialog();

    public void dismissDialog();

    public void stepToPaySuccess(Intent intent);

    public String getAmount();

    public void setWxPayVisible(int visible);

    public void setUnionPayVisible(int visible);

    public void setAlipayVisible(int visible);

    public void setWxPayDefault();

    public void setUnionPayDefault();

    public void setAlipayDefault();
}
