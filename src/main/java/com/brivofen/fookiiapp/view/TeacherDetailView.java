/*
 * Declares a teacher detail page. It has setters for image URL, name with sex, an int verify with
 * subject, description, subject, id and gender, telephone, native place, service zone, city and
 * address. It also has loading, empty and no-network states, a toast by resource id, and a call
 * step taking an Intent.
 */
package com.brivofen.fookiiapp.view;

import android.content.Intent;

public interface TeacherDetailView {
    public void showLoadingView();

    public void dissLoadView();

    public void showNoNetErrorView();

    public void showNoDataView(String info);

    public void setTeacherImg(String url);

    public void setTeacherDetailName(String name, String sex);

    public void setTeacherDetailVerify(int verify, String subject);

    public void setTeacherDescribe(String describe);

    public void setTeacherSubject(String subject);

    public void setTeacherIdandGender(String idAndGender);

    public void setTeacherTel(String tel);

    public void setTeacherNativeplace(String originPlace);

    public void setTeacherservicezone(String serviceZone);

    public void setTeacherServiceCity(String serviceCity);

    public void setTeacherAddress(String address);

    public void showToast(int id);

    public void stepToCallPhone(Intent intent);

    /**
     * The telephone has a getter as well, so it can be read back from the page.
     */
    public String getTeacherTel();
}
