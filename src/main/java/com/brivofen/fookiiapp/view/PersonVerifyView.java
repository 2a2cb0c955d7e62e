/*
 * Declares a personal verification form. Setters fill identity, contact, intro, address, subject,
 * region and group name. Getters read identity, contact, type, city id, subject, intro, address,
 * mobile, region and organization name back. Photos show either from a URL or from a local File.
 */
package com.brivofen.fookiiapp.view;

import com.brivofen.fookiiapp.entity.CityEntity;

import java.io.File;

public interface PersonVerifyView {
    public void showLoadingView();

    public void dissLoadingView();

    public void showPersonPhotoByNet(String url);

    public void showPersonPhoto(File file);

    public void showToast(String str);

    public void showTitleView(String title);

    /**
     * The city goes in as a whole CityEntity but comes back only as a String through getCityId.
     */
    public void setCityTxt(CityEntity data);

    public void stepToLogin();

    public void stepToVerify();

    public void finish();

    public void setIdentity(String identify);

    public void setContact(String contact);

    public void setCommitTxt(String str);

    public void setIntro(String intro);

    public void setAddress(String address);

    public void setSubject(String subject);

    public void setRegion(String str);

    public void setGroupName(String groupName);

    public String getIdentity();

    public String getContact();

    public String getType();

    public String getCityId();

    public String getSubject();

    public String getIntro();

    public String getAddress();

    public String getMobile();

    public String getRegion();

    public String getOrganizationName();

    /**
     * Type is written as an int but read back by getType as a String.
     */
    public void setType(int i);
}
