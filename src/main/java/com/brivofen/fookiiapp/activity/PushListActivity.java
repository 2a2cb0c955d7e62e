/*
 * Shows the push message list with pull-to-refresh. initData registers with the event bus and
 * builds the adapter and refresh header. It then creates an MVCUltraHelper that fetches data from
 * PushDataSource into the adapter and starts the first refresh. Item taps go to PushItemPresenter,
 * which calls back through PushMessageView to show toasts, open a detail screen or mark a row
 * read. "update_notice_info" events also mark a row read. onDestroy tears down the helper and
 * unregisters from the event bus.
 */
package com.brivofen.fookiiapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.PropertyPushAdapter;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.datasource.PushDataSource;
import com.brivofen.fookiiapp.entity.PushDetailEntity;
import com.brivofen.fookiiapp.presenter.PushItemPresenter;
import com.brivofen.fookiiapp.view.PushMessageView;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscribe;
import com.support.refreshview.help.MVCUltraHelper;
import com.support.refreshview.loadview_factory.MyLoadViewFactory;
import com.support.refreshview.mvc.MVCHelper;
import com.view.CustomToast;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;

public class PushListActivity extends BaseActivity implements PushMessageView {

    private MVCHelper<ArrayList<PushDetailEntity>> helper;
    private PropertyPushAdapter adapter;

    @Bind(R.id.notice_center_ptr_frame_layout)
    PtrClassicFrameLayout ptrFrameLayout;
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleTxt;

    private PushItemPresenter presenter = new PushItemPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_center_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Registering here pairs with unregistering in onDestroy; updateReadState receives events
        // only while the activity is registered.
        EventBus.getDefault().register(this);
        titleTxt.setText("消息中心");
        initView();
        // initView must run first, because loadData hands the adapter and the configured frame to
        // the helper.
        loadData();
    }

    @Override
    protected void setListener() {

    }

    private void initView() {
        adapter = new PropertyPushAdapter(PushListActivity.this);
        MVCHelper.setLoadViewFractory(new MyLoadViewFactory());

        MaterialHeader header = new MaterialHeader(getApplicationContext());
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Sets 15 dp of top padding and 10 dp of bottom padding, converted to pixels for the
        // device density.
        header.setPadding(0, CommonHelper.dip2px(getApplicationContext(), 15), 0, CommonHelper.dip2px(getApplicationContext(), 10));
        header.setPtrFrameLayout(ptrFrameLayout);
        // The header stays visible for at least 800 ms on each refresh, even when data arrives
        // sooner, and takes 800 ms to close.
        ptrFrameLayout.setLoadingMinTime(800);
        ptrFrameLayout.setDurationToCloseHeader(800);
        ptrFrameLayout.setHeaderView(header);
        // Adding the header as a UI handler lets it follow the pull and refresh states to animate
        // itself.
        ptrFrameLayout.addPtrUIHandler(header);
    }
    private void loadData(){
        helper = new MVCUltraHelper<ArrayList<PushDetailEntity>>(ptrFrameLayout);
        // The data source gets the same adapter that the helper uses for display.
        helper.setDataSource(new PushDataSource(getApplicationContext(), adapter));
        helper.setAdapter(adapter);
        helper.refresh();
    }

    @Override
    public void showToast(String value) {
        CustomToast.showToast(getApplicationContext(), value, false);
    }

    @Override
    public void stepToPushDetail(Class c, Intent intent) {
        intent.setClass(this.getApplicationContext(), c);
        startActivity(intent);
    }

    @Override
    public void setPushReaded(int position) {
        if (adapter != null) {
            adapter.setPushReaded(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is created in loadData, which initData always calls, so it exists here.
        helper.destory();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void clickComebackBtn() {
        this.finish();
    }

    @OnItemClick(R.id.notice_center_listview)
    void clickItem(AdapterView<?> parent, int position) {
        presenter.itemClick(parent,position);
    }

    @Subscribe(tag = "update_notice_info")
    void updateReadState(final int position) {
        // A position of -1 is ignored, and so is any event that arrives before the adapter exists.
        if (adapter != null&& position != -1) {
            adapter.setPushReaded(position);
        }
    }
}
