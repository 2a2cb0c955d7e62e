/*
 * Declares an address-editing screen: String getter and setter pairs for mobile, address,
 * telephone, zip code, location, user name and email, plus a boolean default flag. It also
 * declares title, toast, loading and finish controls. getAddressInfo returns a whole AddressEntity
 * alongside the per-field accessors.
 */
package com.brivofen.fookiiapp.view;

import com.brivofen.fookiiapp.entity.AddressEntity;

public interface AddressEditView {
    public void setTitle(String title);

    public AddressEntity getAddressInfo();

    public String getMobile();

    public void setMobile(String mobile);

    public String getAddress();

    public void setAddress(String address);

    public String getTelephone();

    public void setTelephone(String telephone);

    public String getZipcode();

    public void setZipcode(String zipcode);

    public String getLocation();

    public void setLocation(String location);

    public String getUserName();

    public void setUserName(String userName);

    public String getEmail();

    public void setEmail(String email);

    public boolean getIsDefault();

    public void setIsDefault(boolean isDefault);

    public boolean isModify();

    /**
     * One call carries both the message and a boolean telling whether it reports success.
     */
    public void showToast(String msg, boolean isSuccess);

    public void showLoadingView(String loadingMsg);

    public void hiddenLoadingView();

    public void finishView();
}
