/*
 * Lists the user's own publish entries with pull-to-refresh, and lets the user open, edit, delete
 * or toggle each one, acting as the view that PublishOfMinePresenter drives. initData sets the
 * titles, registers on EventBus, configures the refresh frame, asks the presenter to load and
 * installs the adapter. The presenter then calls back into showLoadingView, setAdapter,
 * stopRefresh and the other view methods. setAdapter hands each batch of entries to the adapter
 * and routes row actions either to detail or publish screens or back to the presenter. A true
 * event on the list tag triggers a reload, until onDestroy drops the registration.
 */
package com.brivofen.fookiiapp.activity.publish_of_mine;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.VisitorBaseActivity;
import com.brivofen.fookiiapp.activity.housekeeper.HouseKeeperDetailActivity;
import com.brivofen.fookiiapp.activity.houselease.HouseLeaseDetailActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.activity.privateteacher.PrivateTeacherDetailActivity;
import com.brivofen.fookiiapp.adapter.PublishOfMineAdapter;
import com.brivofen.fookiiapp.view.PublishListView;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.PublishOfMineListEntity;
import com.brivofen.fookiiapp.presenter.PublishOfMinePresenter;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscribe;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.view.PubAlert;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

/**
 * <p>
 * 发布管理
 *
 *
 */
public class PublishOfMineListActivity extends VisitorBaseActivity implements PublishListView {

    /**
     * 标题
     */
    @Bind(R.id.pub_rgt_txt_center_title)
    TextView titleTxt;

    @Bind(R.id.pub_rgt_txt_right_txt)
    TextView rightTxt;

    @Bind(R.id.publish_of_mine_list_loading)
    LoadingProgressLayout loadingProgressLayout;

    @Bind(R.id.publish_Of_mine_listview)
    ListView mListView;

    @Bind(R.id.publish_of_mine_ptrframe_layout)
    PtrClassicFrameLayout ptrLayout;

    private ProgressDialog loadingDialog;

    private PublishOfMineAdapter adapter;

    private Dialog deleteDialog;

    /**
     * Built with this activity as its view during field initialisation, so it exists before
     * onCreate runs.
     */
    PublishOfMinePresenter presenter = new PublishOfMinePresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_of_mine_list_layout);
    }

    @Override
    protected void findView() {
        // Fills the @Bind fields; titleTxt, mListView, ptrLayout and the rest stay null until this
        // runs, so anything that touches them has to come after it.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleTxt.setText(R.string.publish_of_mine_str);
        rightTxt.setText(R.string.publish_info_str);
        EventBus.getDefault().register(this);
        initPtrLayout();
        presenter.initView(getApplicationContext());
        initAdapter();
    }

    private void initPtrLayout() {
        // Keys the last-refresh time shown in the header to this activity.
        ptrLayout.setLastUpdateTimeRelateObject(this);
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks mListView rather than the content argument, so a pull starts a refresh
                // only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The header stays up until the presenter calls stopRefresh, which calls
                // refreshComplete.
                presenter.onRefresh(getApplicationContext());
            }
        });
        // The header moves 1.7 times less than the finger, and a refresh fires once the pull
        // passes 1.2 times the header height, for example 120 px for a 100 px header.
        ptrLayout.setResistance(1.7f);
        ptrLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrLayout.setDurationToClose(200);
        ptrLayout.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, the refresh starts on release past that threshold rather than
        // while still pulling. The header stays visible during the refresh and closes over 1000 ms
        // after refreshComplete.
        ptrLayout.setPullToRefresh(false);
        ptrLayout.setKeepHeaderWhenRefresh(true);
    }

    /**
     * 初始化listView数据
     */
    private void initAdapter() {
        adapter = new PublishOfMineAdapter(getApplicationContext());
        mListView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {

    }

    /**
     * 返回事件
     */
    @OnClick(R.id.pub_rgt_txt_left_layout)
    void clickComebackBtn() {
        finish();
    }

    /**
     * 右侧按钮
     */
    @OnClick(R.id.pub_rgt_txt_right_txt)
    void clickRightTitlebarBtn() {
        // Defers to the base visitor check; doCommonAccount below is the method that opens
        // PublishTypeActivity.
        actionForVisitor(PublishOfMineListActivity.this);
    }


    /**
     * The loading, error and dismiss methods toggle the list's visibility opposite to the loading
     * layout, so only one of them shows at a time.
     */
    @Override
    public void showLoadingView() {
        loadingProgressLayout.showLoadingView();
        mListView.setVisibility(View.GONE);
    }

    @Override
    public void dissMissLoadingView() {
        loadingProgressLayout.dissLoadingView();
        mListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorView(int errorType) {
        loadingProgressLayout.showErrorView(errorType);
        mListView.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String text) {
        CustomToast.showToast(getApplicationContext(), text);
    }

    @Override
    public void setAdapter(ArrayList<PublishOfMineListEntity> entitys) {
        // The listener is replaced on every call, so the callbacks below are attached again each
        // time the presenter delivers a list.
        adapter.updateItemView(entitys);

        adapter.setOnPublishOfMineItemClickListener(new PublishOfMineAdapter.PublishOfMineItemClickListener() {

            @Override
            public void onItemClickListener(String itemId, int type, int state) {
                Intent intent = new Intent();
                // Each detail screen reads its own id key, and only the type 1 and type 2 screens
                // also receive the state.
                if (type == 1) {   //家教
                    intent.setClass(getApplicationContext(), PrivateTeacherDetailActivity.class);
                    intent.putExtra("teacherId", itemId);
                    intent.putExtra("state", state);
                } else if (type == 2) {//保姆
                    intent.setClass(getApplicationContext(), HouseKeeperDetailActivity.class);
                    intent.putExtra("housekeeperId", itemId);
                    intent.putExtra("state", state);
                } else if (type == 3) {//出租房屋
                    intent.setClass(getApplicationContext(), HouseLeaseDetailActivity.class);
                    intent.putExtra("houseId", itemId);
                }
                startActivity(intent);
            }

            @Override
            public void deletePublishOfMine(final int position, final PublishOfMineListEntity entity) {
                // deleteDialog holds the shown prompt so the confirm handler can close it and
                // onDestroy can dismiss it if it is still open. Only the confirm button deletes,
                // passing the position and entity on to the presenter.
                deleteDialog = PubAlert.showExitDialog(PublishOfMineListActivity.this, "", "是否删除这条发布信息?",
                        "删除", "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteDialog.dismiss();
                                presenter.deletePublishOfMine(getApplicationContext(), position, entity);
                            }
                        });
            }

            @Override
            public void editPubilshOfMine(int position, PublishOfMineListEntity entity) {
                Intent intent = new Intent();
                int type = entity.type;
                if (type == 1) {
                    intent.setClass(getApplicationContext(), PublishFamilyEducationActivity.class);
                } else if (type == 2) {
                    intent.setClass(getApplicationContext(), PublishHouseKeeperActivity.class);
                } else if (type == 3) {
                    //出租房屋
                    intent.setClass(getApplicationContext(), PublishRentHouseActivity.class);
                }
                // Opens the same publish screen used for new entries, marked with the "bianji"
                // extra and carrying the entry's type and id.
                intent.putExtra("bianji", "编辑");

                intent.putExtra("publish_bundle_type", entity.type);
                intent.putExtra("publish_bundle_id", entity.id);
                startActivity(intent);
            }

            @Override
            public void clickIDetityBtn(int position, PublishOfMineListEntity entity) {
                int type = entity.type;
                int state = entity.state;
                // For example, type 2 with state 3 goes to the authentication page, while type 3
                // with any state, or type 1 with state 2, goes to the presenter to switch the
                // entry's visibility.
                if ((type == 1 || type == 2) && (state == 1 || state == 3)) {//如果老师或者保姆未认证
                    startActivity(new Intent(getApplicationContext(), PublishAuthenticationActivity.class));
                    return;
                }
                presenter.setPublishOfMineVisible(getApplicationContext(), entity);
            }
        });
    }

    /**
     * 去登入
     */
    @Override
    public void stepToLogin() {
        startActivity(new Intent(getApplicationContext(), LoginByPasswordActivity.class));
    }

    @Override
    public void showLoadingDialog() {
        // Created only when none is open, so repeated calls during one submit show a single
        // dialog.
        if (loadingDialog == null) {
            loadingDialog = CommonHelper.showDialog(this, "", "正在提交数据...");
        }
    }

    @Override
    public void dissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Cleared even when nothing was shown, so the next showLoadingDialog builds a fresh
        // dialog.
        loadingDialog = null;
    }

    @Override
    public void updateListView() {
        // Reloads the whole list through the presenter, unlike the positional overload below,
        // which refreshes one row in the adapter.
        presenter.initView(getApplicationContext());
    }

    @Override
    public void updateListView(int position) {
        // Skipped if the adapter has not been created yet.
        if (adapter != null) {
            adapter.updateAdapterView(position);
        }
    }

    @Override
    public void stopRefresh() {
        // Ends the refresh begun in onRefreshBegin and lets the kept header close.
        ptrLayout.refreshComplete();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps an open delete prompt from outliving the activity's window.
        if (deleteDialog != null) {
            deleteDialog.dismiss();
        }

        // Pairs with the registration in initData so no further tagged events reach this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 更新操作
     */
    @Subscribe(tag = "get_publish_of_mine_list")
    void onPublishListRefresh(boolean event) {
        // Only a true value on this tag reloads the list; false is ignored.
        if (event) {
            presenter.initView(getApplicationContext());
        }
    }

    @Override
    public void doCommonAccount() {
        startActivity(new Intent(getApplicationContext(), PublishTypeActivity.class));
    }

}
