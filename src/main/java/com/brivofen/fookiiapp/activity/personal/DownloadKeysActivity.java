/*
 * Lists downloaded keys through KeysPresenter, which receives this activity as its KeysListView.
 * The presenter drives the list, the full-screen loading and error states, a blocking download
 * dialog, toasts and the end of pull-to-refresh. setListener and initData both rely on views bound
 * in findView. initData sets the header and asks the presenter to fill the list, and the refresh
 * icon starts a fresh download.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.KeysListAdapter;
import com.brivofen.fookiiapp.view.KeysListView;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.presenter.KeysPresenter;
import com.brivofen.fookiiapp.entity.KeysEntity;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

public class DownloadKeysActivity extends BaseActivity implements KeysListView {

    private Dialog loadingDialog;
    private KeysListAdapter adapter;
    private KeysPresenter presenter = new KeysPresenter(this);

    @Bind(R.id.keys_list_listview) XListView mListView;
    @Bind(R.id.pub_rgt_img_right_layout) RelativeLayout rightLayout;
    @Bind(R.id.pub_rgt_img_right_img) ImageView rightImage;
    @Bind(R.id.pub_rgt_img_center_title) TextView titleText;
    @Bind(R.id.keys_list_loading_layout) LoadingProgressLayout loadingProgressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keys_list_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {
        // The presenter gets the list so it can attach its own refresh listener.
        presenter.setRefreshListener(mListView);
    }

    @Override
    protected void initData() {
        titleText.setText("钥匙串");
        rightImage.setImageResource(R.drawable.icon_for_refresh);
        rightLayout.setVisibility(View.VISIBLE);
        // Only pull-to-refresh stays on; loading further pages is turned off.
        mListView.setPullLoadEnable(false);
        presenter.initKeysView(getApplicationContext());
    }

    @OnClick(R.id.pub_rgt_img_right_layout)
    void rightBtnClick() {
        presenter.downLoadKeys();
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void finishView() {
        finish();
    }

    @Override
    public void showLoadingView() {
        loadingProgressLayout.showLoadingView();
    }

    @Override
    public void dissLoadingView() {
        loadingProgressLayout.dissLoadingView();
    }

    @Override
    public void dissLoadingView(String msg) {
        // Shows the no-content image in the loading layout, while showNetErrorView uses the
        // no-network image.
        loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
    }

    @Override
    public void showNetErrorView() {
        loadingProgressLayout.showErrorView(R.drawable.no_net_error);
    }

    @Override
    public void setAdapter(ArrayList<KeysEntity> list) {
        // The first list creates the adapter and attaches it. Later lists go into that same
        // adapter, so the ListView keeps one adapter for the activity's whole life.
        if (adapter == null) {
            adapter = new KeysListAdapter(getApplicationContext(),list);
            mListView.setAdapter(adapter);
        } else {
            adapter.updateListView(list);
        }
    }

    @Override
    public void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void showToast(String message, boolean success) {
        CustomToast.showToast(getApplicationContext(),message,success);
    }

    @Override
    public void showDialogView() {
        // Creates the download dialog only once. Repeat calls while it is showing do nothing until
        // dismissDialog clears the reference.
        if (loadingDialog == null) {
            loadingDialog = CommonHelper.showDialog(this,"", "正在下载钥匙串...");
        }
    }

    @Override
    public void stopRefresh() {
        mListView.stopRefresh();
    }
}
