/*
 * Shows the user's repair and complaint list with pull-to-refresh, and lets them reply to an
 * entry, open a new repair form or go to an appraisal screen. If the community check fails, the
 * list is hidden and no data helper is created, so mvcHelper stays null. Otherwise an adapter and
 * load view factory are set up first, then an MVCUltraHelper is tied to the refresh layout and
 * loads the list. The adapter calls replyToProperty to open the reply bar for one entry. A
 * submitted reply passes through the visitor check in the base class, then submitReply and
 * commitReplyContent, and ends with a list refresh. EventBus events can also trigger a refresh or
 * open the commit screen.
 */
package com.brivofen.fookiiapp.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.VisitorBaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.adapter.OnlineRepairListAdapter;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.api.RepairApi;
import com.brivofen.fookiiapp.api.HomeDataApi;
import com.brivofen.fookiiapp.datasource.RepairDataSource;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.RepairEntity;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscribe;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.refreshview.help.MVCUltraHelper;
import com.support.refreshview.loadview_factory.OnlineRepairLoadViewFactory;
import com.support.refreshview.mvc.MVCHelper;
import com.utils.collection.CollectionDao;
import com.utils.tools.IntentUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 网上报修列表页
 */
public class OnlineRepairListActivity extends VisitorBaseActivity {
    private static final int DEFAULT_FLAG = 1;
    @Bind(R.id.pub_rgt_img_right_img)
    ImageView rightImage;
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleTxt;
    @Bind(R.id.pub_rgt_img_right_layout)
    RelativeLayout addRepairLayout;
    @Bind(R.id.online_repair_list_reply_layout)
    LinearLayout replyEditLayout;
    @Bind(R.id.online_repair_list_reply_edit)
    EditText replyEdit;
    @Bind(R.id.online_repair_refresh_listview)
    ListView mListView;
    @Bind(R.id.online_repair_refresh_ptrframelayout)
    PtrClassicFrameLayout mPtrFrameLayout;
    /**
     * Stays null when the community check in initData fails, which is why onDestroy and
     * onRepairListUpdated test it before use.
     */
    private MVCHelper<ArrayList<RepairEntity>> mvcHelper;
    private OnlineRepairListAdapter repairListAdapter;
    /**
     * Holds the id passed to the latest replyToProperty call and is sent as the reply target by
     * commitReplyContent.
     */
    private String replyTargetId = "";//评论id
    private ProgressDialog progressDialog;
    /**
     * Set to true by replyToProperty; while true, dragging the list hides the keyboard and the
     * reply bar.
     */
    private boolean replyEditActive = false;//回复编辑框是否活跃

    /**
     * Only the layout is set here; findView must run before initData and setListener, because both
     * use the fields that ButterKnife.bind fills.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_repair_list_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    /**
     * The activity registers with EventBus before the community check, so it receives events even
     * when the list is hidden.
     */
    @Override
    protected void initData() {
        titleTxt.setText("投诉报修");
        rightImage.setImageResource(R.drawable.icon_for_add_house);
        addRepairLayout.setVisibility(View.VISIBLE);
        EventBus.getDefault().register(this);
        // This branch creates neither the adapter nor mvcHelper, so later code must handle both
        // being null.
        if (!HomeDataApi.isCommunityCheck()) {
            mPtrFrameLayout.setVisibility(View.GONE);
            CustomToast.showToast(getApplicationContext(), "很抱歉，您还不是当前房产的业主，无法进行报修", false);
        } else {
            initRefreshView();
            loadRepairList();
        }
    }

    /**
     * The EventBus unregistration pairs with the registration in initData. destory runs only if
     * loadRepairList ever created the helper.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mvcHelper != null) {
            mvcHelper.destory();
        }
    }

    /**
     * The load view factory is set through a static MVCHelper method, so it must be installed
     * before loadRepairList creates the helper that uses it.
     */
    private void initRefreshView() {
        repairListAdapter = new OnlineRepairListAdapter(this);
        MVCHelper.setLoadViewFractory(new OnlineRepairLoadViewFactory(repairListAdapter));

        MaterialHeader header = new MaterialHeader(this.getApplicationContext());
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        // The header gets 15 dp of top padding and 10 dp of bottom padding, each converted to
        // pixels for the current screen density.
        header.setPadding(0, CommonHelper.dip2px(this.getApplicationContext(), 15), 0, CommonHelper.dip2px(this.getApplicationContext(), 10));
        header.setPtrFrameLayout(mPtrFrameLayout);
        // The refresh indicator stays up for at least 800 ms and takes 800 ms to close, so a fast
        // response still shows a visible refresh.
        mPtrFrameLayout.setLoadingMinTime(800);
        mPtrFrameLayout.setDurationToCloseHeader(800);
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
    }

    /**
     * The data source and the list share the same adapter. repair_flag defaults to -1 when the
     * starting intent does not carry it.
     */
    private void loadRepairList() {
        mvcHelper = new MVCUltraHelper<>(mPtrFrameLayout);
        mvcHelper.setDataSource(new RepairDataSource(this.getApplicationContext(), repairListAdapter));
        int repairFlag = getIntent().getIntExtra("repair_flag", -1);
        repairListAdapter.setRepairFlag(repairFlag);
        mvcHelper.setAdapter(repairListAdapter);
        // This first refresh loads the list; later refreshes come from pull-down, the update event
        // and a successful reply.
        mvcHelper.refresh();
    }

    @Override
    protected void setListener() {
        // Returning false leaves the touch unconsumed, so the list still scrolls while the reply
        // bar is being closed.
        mListView.setOnTouchListener(new View.OnTouchListener() {
            //触摸ListView隐藏输入法，并隐藏编辑框
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (replyEditActive) {
                            CommonHelper.hintSoftKeyboard(OnlineRepairListActivity.this, replyEdit);
                            replyEditLayout.setVisibility(View.GONE);
                        }
                        break;
                }
                return false;
            }
        });
        replyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only warns: at 80 or more trimmed characters a toast appears, but the text is not
            // cut. submitReply enforces the same limit when the reply is sent.
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().trim();
                if (str.length() >= 80) {
                    CustomToast.showToast(getApplicationContext(), "字数超出了限制!", false);
                }
            }
        });
    }

    /**
     * Opens the repair commit screen whenever an event with this tag is posted; the boolean it
     * receives is not used.
     */
    @Subscribe(tag = "")
    void openCommitActivity(boolean needUpdate) {
        startActivity(new Intent(this.getApplicationContext(), OnlineRepairCommitActivity.class));
    }

    //需要更新数据
    @Subscribe(tag = "update_online_repair_list")
    void onRepairListUpdated(boolean needUpdate) {
        if (needUpdate && mvcHelper != null) {
            mvcHelper.refresh();
        }
    }

    /**
     * Does not submit directly; it hands control to the base class's visitor handling through
     * actionForVisitor.
     */
    @OnClick(R.id.online_repair_list_reply_btn)
    public void replyOnClick(View view) {
        actionForVisitor(this);
    }

    /**
     * The keyboard is hidden before finish so it does not stay open over the previous screen.
     */
    @OnClick(R.id.pub_rgt_img_left_layout)
    public void comebackClick(View view) {
        System.gc();
        CommonHelper.hintSoftKeyboard(this, replyEdit);
        finish();
    }

    @OnClick(R.id.pub_rgt_img_right_layout)
    public void addRepairClick() {
        IntentUtil.startActivity(this, OnlineRepairCommitActivity.class);
    }

    /**
     * Content is trimmed before it is checked, so "  ok  " is sent as "ok". Trimmed text must be 1
     * to 79 characters, so exactly 80 is rejected. The dialog is kept in a field so the request
     * callback can dismiss it.
     */
    private void submitReply() {
        String content = replyEdit.getText().toString().trim();
        if (!StringUtils.isEmpty(content)) {
            if (content.length() < 80) {
                CommonHelper.hintSoftKeyboard(this, replyEdit);
                progressDialog = CommonHelper.showDialog(this, "", "正在提交数据...");
                commitReplyContent(content);
            } else {
                CustomToast.showToast(getApplicationContext(), "字数不能大于80字", false);
            }
        } else {
            CustomToast.showToast(getApplicationContext(), "回复内容不为空!", false);
        }
    }

    /**
     * Opens the reply bar and keyboard for repairId, then waits 500 ms so the layout can settle
     * around the keyboard. After that it scrolls the list up by top minus the bar's top, in
     * pixels. For example, top 900 and bar top 650 scroll by 250 px over 100 ms. Nothing scrolls
     * if the entry is already above the bar.
     */
    public void replyToProperty(int position, String repairId, final int top) {
        replyTargetId = repairId;
        replyEditActive = true;//编辑框可以显示
        replyEdit.requestFocus();
        replyEditLayout.setVisibility(View.VISIBLE);
        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        m.showSoftInput(replyEdit, InputMethodManager.SHOW_FORCED);
        new Handler().postDelayed(new Runnable() {  //Handler方式滚动
            @Override
            public void run() {
                int delDis = top - replyEditLayout.getTop();
                if (delDis > 0) {
                    mListView.smoothScrollBy(delDis, 100);
                }
            }
        }, 500);
    }

    /**
     * Passes the whole entity to the appraisal screen under the extra key "entity".
     */
    public void stepToAppraise(RepairEntity entity) {
        Intent intent = new Intent(this.getApplicationContext(), OnlineRepairAppraiseActivity.class);
        intent.putExtra("entity", entity);
        startActivity(intent);
    }

    //评论报修回复
    public void commitReplyContent(String content) {
        String accessToken = LoginApi.getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            IntentUtil.startActivity(this, LoginByPasswordActivity.class);
            return;
        }
        RepairApi repairApi = new RepairApi();
        repairApi.commitRepairReply(OnlineRepairListActivity.this, accessToken, replyTargetId, content, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // A request that was cancelled shows no error toast; other failures show the
                // network error message.
                if (!call.isCanceled()) {
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                }
            }

            @Override
            public void onResponse(HttpResultEntity pesultEntity) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // On a response, the reply bar is hidden, the input is cleared and the list is
                // reloaded so the new reply appears.
                replyEditLayout.setVisibility(View.GONE);
                replyEdit.setText("");
                mvcHelper.refresh();
            }
        });
    }

    /**
     * The page name given to StatService here must match the one in onPause so start and end are
     * counted as one visit. CollectionDao gets the same number 27 in both methods.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(getApplicationContext(), "投诉报修列表");
        CollectionDao.onResume(27);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getApplicationContext(), "投诉报修列表");
        CollectionDao.onPause(27);
    }

    /**
     * Reached from the base class's visitor handling, and the only shown path into submitReply.
     */
    @Override
    public void doCommonAccount() {
        submitReply();
    }
}
