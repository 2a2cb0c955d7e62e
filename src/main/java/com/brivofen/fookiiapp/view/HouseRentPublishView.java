/*
 * Declares a house-rent publishing form. Its getters return every field as a String, and its
 * setters load existing values back in. It also handles photo views (added, removed, or shown from
 * URLs), joint versus entire rent views, and loading, toast, login and finish controls. Each
 * appliance selection pairs a String getter with an int setter, so values read out and values
 * written in have different types.
 */
package com.brivofen.fookiiapp.view;

import android.view.View;

import java.util.ArrayList;

public interface HouseRentPublishView {
    public void finish();

    public void stepToLogin();

    public void showToast(String msg);

    /**
     * Photo views are added as whole View objects and removed by int position. removeImageViews
     * takes no position at all.
     */
    public void addPhotoView(View photoView);

    public void removePhotoViewAt(int position);
    
    public void removeImageViews();

    public void performClick();

    public void showLoadingDialog();

    public void dissDialog();

    /**
     * Receives a start position together with the full URL list.
     */
    public void stepToShowBigImg(int position,ArrayList<String> urls);
    
    public void showJointRentView(String rent);

    public void showEntireRentView(String rent);

    public void setAddImgBtnVisible(int visible);
    
    public void showPhotoViewForNet(ArrayList<String> urls);

    public void setJointTypeTxt(String str);
    
    public void setCommunityTxt(String str);

    /**
     * Takes an int while getSelectBed returns a String. The name starts with a capital S and must
     * be called exactly as written.
     */
    public void SetSelectBed(int which);

    public void  setMoreHouseVisible(int visible);
    
    public void setTitle(String title);

    public void setIntro(String intro);

    /**
     * Rent, floor, total floor, area and room counts all come back as Strings, and their setters
     * also take Strings, so any parsing happens in the caller.
     */
    public String getRentPrice();

    public void setPrice(String price);

    public String getFloorNum();

    public void setFloor(String floor);

    public String getTotalFloorNum();

    public void setTotalFloor(String totalFloor);

    public String getAreaSize();

    public void setArea(String str);

    public String getBedroomCount();

    public void setBedroom(String str);

    public String getHallCount();

    public void setHall(String str);

    public String getBathroomCount();

    public void setBathRoom(String str);

    public String getHouseName();

    public String getSelectBed();

    public String getRentSubcribe();

    public String getRentTitle();

    public String getJointRentType();

    public String getSelectIcebox();

    public void setSelectIcebox(int selectState);

    public String getSelectTv();

    public void setSelectTv(int selectState);

    public String getSelectWasher();

    public void setSelectWasher(int selectState);

    public String getSelectAirConditioner();

    public void setSelectAirConditioner(int selectState);

    public String getSelectHeater();

    public void setSelectHeater(int selectState);

    public String getSelectWifi();

    public void setSelectWifi(int selectState);

    public String getSelectHeating();

    public void setSelectHeating(int selectState);

    /**
     * The contact name is read through getContactName but written through setOwnerName.
     */
    public String getContactName();

    public void setOwnerName(String name);

    public String getMobile();

    public void setMobile(String mobile);

    public void setCommitTxt(String str);
}
