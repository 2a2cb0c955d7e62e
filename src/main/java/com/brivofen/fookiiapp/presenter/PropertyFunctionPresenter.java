/*
 * Fills a service-function list screen from a parcelable list in the launching Intent under
 * "propety_function_list", keeping the loading view up until the adapter has been given that list.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Intent;

import com.brivofen.fookiiapp.entity.ServiceFunctionEntity;
import com.brivofen.fookiiapp.view.ServiceFunctionView;

import java.util.ArrayList;

public class PropertyFunctionPresenter {
	ServiceFunctionView view;

	public PropertyFunctionPresenter(ServiceFunctionView view){
		this.view = view;
	}

	public void initView(Intent intent) {
		view.showLoadingView();
		ArrayList<ServiceFunctionEntity> services = intent.getParcelableArrayListExtra("propety_function_list");
		showFunctionList(services);
	}

	private void showFunctionList(ArrayList<ServiceFunctionEntity> services) {
		view.setAdapter(services);
		view.dissLoadingView();
	}

}
