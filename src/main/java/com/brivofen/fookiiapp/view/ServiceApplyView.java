/*
 * Declares a service application form. Setters fill contact, intro, address, living-at-home state,
 * region, service type and duration. Getters read intro, city id, address, owner name, mobile,
 * living-at-home state, region and work time. Photos show from a File or a URL.
 */
package com.brivofen.fookiiapp.view;

import android.content.Intent;

import com.brivofen.fookiiapp.entity.CityEntity;

import java.io.File;

public interface ServiceApplyView {
    public void initView();

    public void finish();

    public void showLoadingDialog();

    public void dissDialog();

    public void showPhotoView(File file);

    public void showPersonPhotoByNet(String photo);

    public void showToast(String msg);

    public void showTitleView(String title);

    public void stepToVerify();

    /**
     * The city goes in as a CityEntity but comes back only as a String through getCityId.
     */
    public void setCityTxt(CityEntity data);

    public void setContact(String contact);

    public void setIntro(String str);

    public void setCommitTxt(String str);

    public void stepToLogin();

    public void setAddress(String address);

    /**
     * The living-at-home value is a String both when written and when read.
     */
    public void setIsLivingHome(String isLivingHome);

    public void setRegion(String region);

    public void setServiceType(String figure);

    public String getIntro();

    public String getCityId();

    public String getAddress();

    public String getOwnerName();

    public String getOwnerMobile();

    public String getIsLivingHome();

    public String getRegion();

    public String getWorkTime();
    
    public void setDuration(String str);

    public void stepToServiceType(Intent intent);
}
