/*
 * Lists more property functions and opens the screen for the one tapped. PropertyFunctionPresenter
 * drives the screen through the ServiceFunctionView methods. It receives the launching intent in
 * initData and calls back to show loading, error or no-network states, fill the list, show toasts
 * or start another screen. The list adapter is built before the presenter starts, so setAdapter
 * has an adapter to update.
 */
package com.brivofen.fookiiapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.PropertyMoreFunctionAdapter;
import com.brivofen.fookiiapp.entity.ServiceFunctionEntity;
import com.brivofen.fookiiapp.presenter.PropertyFunctionPresenter;
import com.brivofen.fookiiapp.service.PropertyHomeApiImpl;
import com.brivofen.fookiiapp.view.ServiceFunctionView;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import java.util.ArrayList;

public class PropertyMoreFunctionActivity extends BaseActivity implements ServiceFunctionView {
    @Bind(R.id.pub_rgt_img_center_title)TextView titleTxt;
    @Bind(R.id.property_more_function_listview)ListView mListView;
    @Bind(R.id.property_more_function_loading_layout) LoadingProgressLayout loadingProgressLayout;
    PropertyMoreFunctionAdapter adapter;
    /**
     * The presenter receives this activity during field initialization, before any view is bound.
     * Its view callbacks can only work once findView has run.
     */
    PropertyFunctionPresenter presenter = new PropertyFunctionPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.property_more_function_layout);

    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        setupAdapter();
        titleTxt.setText(R.string.more_property_function);
        presenter.initView(this.getIntent());
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void clickComebackBtn(){
        this.finish();
    }



    @OnItemClick(R.id.property_more_function_listview)
    void onItemClick(AdapterView<?> parent, int position){
        // The clicked item comes from the adapter and is cast to ServiceFunctionEntity. Its id
        // selects the activity class through PropertyHomeApiImpl.getClassByServiceType. A null
        // item starts nothing.
        ServiceFunctionEntity entity = (ServiceFunctionEntity) parent.getItemAtPosition(position);
        if (entity!=null){
            Class cls = PropertyHomeApiImpl.getClassByServiceType(entity.id);
            Intent intent = new Intent(getApplicationContext(),cls);
            startActivity(intent);
        }
    }
    private void setupAdapter() {
        adapter = new PropertyMoreFunctionAdapter(getApplicationContext());
        mListView.setAdapter(adapter);
    }


    @Override
    public void showLoadingView() {
        loadingProgressLayout.showLoadingView();
    }

    @Override
    public void dissLoadingView() {
        loadingProgressLayout.dissLoadingView();
    }

    /**
     * The two error states use the same layout and differ only in the image: no content versus no
     * network.
     */
    @Override
    public void showErrorView() {
        loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
    }

    @Override
    public void showNoNetView() {
        loadingProgressLayout.showErrorView(R.drawable.no_net_error);
    }

    @Override
    public void setAdapter(ArrayList<ServiceFunctionEntity> list) {
        adapter.updateItemView(list);
    }

    @Override
    public void showToast(String value) {
        CustomToast.showToast(getApplicationContext(),value);
    }

    @Override
    public void stepToNext(Intent intent, Class c) {
        // setClass replaces any component the presenter's intent already named, while its extras
        // are kept.
        intent.setClass(getApplicationContext(),c);
        startActivity(intent);
    }
}
