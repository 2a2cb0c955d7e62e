/*
 * Declares a service function list built from ServiceFunctionEntity, with loading, error and
 * no-network states, and navigation that takes both an Intent and a target Class.
 */
package com.brivofen.fookiiapp.view;

import android.content.Intent;

import com.brivofen.fookiiapp.entity.ServiceFunctionEntity;

import java.util.ArrayList;

public interface ServiceFunctionView {
    public void showToast(String msg);

    public void showLoadingView();

    public void dissLoadingView();

    public void setAdapter(ArrayList<ServiceFunctionEntity> data);

    public void stepToNext(Intent intent, Class clz);

    public void showErrorView();

    public void showNoNetView();
}
