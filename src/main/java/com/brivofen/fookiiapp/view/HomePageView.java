/*
 * Declares the home page: title bar, community and corp-logo display, property and business
 * adapters, loading and refresh states, promotion dialogs, Mikigoo banner and goods sections, a
 * message count, and step-to navigation calls. Most navigation calls take no arguments. The rest
 * take an Intent, a Class, a phone number, a fee id or a URL supplied by the caller.
 */
package com.brivofen.fookiiapp.view;

import android.content.Intent;

import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooMainPageEntity;
import com.brivofen.fookiiapp.entity.PropertyHomePageEntity;
import com.brivofen.fookiiapp.entity.ServiceFunctionEntity;

import java.util.ArrayList;

public interface HomePageView {
    /**
     * Methods declared without public are still public, as every interface method is, so the mixed
     * style changes nothing.
     */
    void setTitleBarImgVisible(int visible);

    void setTitleBarName(String name);

    public void setCommunityTxt(String str);

    void setMoreFunctionTxt(int resId);

    void setPromotionVisible(int visible);

    void setPropertyAdapter(int part, PropertyHomePageEntity data);

    void showLoadingView();

    void dissLoadingView();

    /**
     * Overloads dissLoadingView: one form takes no argument, this one an info string.
     */
    void dissLoadingView(String info);

    void stopRefresh();

    void showDoorsVisible(int visible);

    public void showToast(String msg, boolean error);

    public void setBusinessAdapter(ArrayList<ServiceFunctionEntity> data);

    public void showCorpLogo(String url);

    public void stepToSearch();

    public void stepToCommunityList();

    public void stepToPropertyInfo();

    public void stepToHouseInfo();

    public void stepToPersonInfo();

    public void stepToPropertyFee();

    public void stepToRepairOnline();

    void setCorpLogoVisible(int visible);

    public void stepToPromoteFee(String feeId);

    public void showPromoteDialogView(String fee);

    public void disPromoteDialogView();

    public void resetScanBle();

    public void stepToLogin();

    public void stepToCallProperty(String phone);

    /**
     * Mikigoo visibility uses two no-argument methods instead of the int visible parameter the
     * other toggles take.
     */
    public void setMikigooVisible();

    public void setMikigooGone();

    public void showMikigooBannerView(MikigooMainPageEntity data);

    public void stepToBannerDetail(String url);

    public void showMikigooGoodsView(ArrayList<String> str);

    public void showMoreServiceFunction(ArrayList<ServiceFunctionEntity> data);

    /**
     * Receives both an Intent and a Class, leaving the implementation to decide how they combine.
     */
    public void stepToServiceFunction(Intent intent, Class clz);

    public void showMsgView(int msgCount);

    public void stepToKeysListView(Intent intent);

    public void stepToHouseConfirm();
}
