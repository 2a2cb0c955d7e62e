/*
 * Shows the reply thread for one feedback entry and lets the user send a reply, acting as
 * FeedbackRecordView for FeedbackRecordPresenter. The entry is identified by the "row_id" extra
 * that FeedbackListActivity puts in the intent. initData and updateFeedbackRecordView both call
 * initFeedbackRecordConfig. The presenter's callbacks cover the overlay states, a question header
 * above the list and the adapter. Sending hides the keyboard and hands off to the presenter, which
 * can read the reply through getReplyText and clear it with setReplyEditEmpty.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.FeedbackRecordAdapter;
import com.brivofen.fookiiapp.view.FeedbackRecordView;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.presenter.FeedbackRecordPresenter;
import com.brivofen.fookiiapp.entity.FeedbackRecordEntity;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.view.XRTextView;

import java.util.ArrayList;

/**
 * 
 * 回复消息列表页
 * 
 */
public class FeedbackRecordActivity extends BaseActivity implements FeedbackRecordView{
    private FeedbackRecordPresenter presenter = new FeedbackRecordPresenter(this);
    /**
     * A modal dialog separate from loadingProgressLayout. It is non-null only while shown, which
     * is why onDestroy can dismiss it through hiddenLoadingView.
     */
    private ProgressDialog loadingDialog;

    @Bind(R.id.pub_rgt_img_left_layout)
    RelativeLayout comebackLayout;
    @Bind(R.id.feedback_record_list)
    ListView mListView;
    @Bind(R.id.feedback_recore_send_edit)
    EditText replyEdit;
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleText;
    @Bind(R.id.feedback_record_list_loading_layout)
    LoadingProgressLayout loadingProgressLayout;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_record_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initData() {
        titleText.setText(R.string.suggest_record_title);
        presenter.initFeedbackRecordConfig(getApplicationContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "吐槽有奖记录页");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "吐槽有奖记录页");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        comebackLayout.removeAllViews();
        // Closes any dialog still open as the activity goes away; when none is shown, the call
        // does nothing.
        hiddenLoadingView();
    }

    @Override
    public void showLoadingView() {
        loadingProgressLayout.showLoadingView();
    }

    @Override
    public void dissLoadView() {
        loadingProgressLayout.dissLoadingView();
    }

    @Override
    public void showNoDataView() {
        // The no-data and no-network cases share one overlay and differ only in the drawable
        // shown.
        loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
    }

    @Override
    public void showNetErrorView() {
        loadingProgressLayout.showErrorView(R.drawable.no_net_error);
    }

    @Override
    public void showLoadingDialog(String message) {
        if (loadingDialog == null)
            loadingDialog = CommonHelper.showDialog(this, "", message);
    }

    @Override
    public void showToast(final String message, final boolean state) {
        CustomToast.showToast(getApplicationContext(), message, state);
    }


    @Override
    public void hiddenLoadingView() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public String getRowId() {
        // Returns null when the activity was started without the "row_id" extra.
        return getIntent().getStringExtra("row_id");

    }

    @Override
    public String getReplyText() {
        return replyEdit.getText().toString().trim();
    }

    @Override
    public void setReplyEditEmpty() {
        replyEdit.setText("");
    }

    @Override
    public void addViewForFirstOfListView(String question, String addTime) {
        View view = getLayoutInflater().inflate(R.layout.feedback_record_detail_head_lauout, null, false);
        // Before Android 4.4, a ListView header had to be added before setAdapter, so on those
        // versions this must run before setAdapter.
        mListView.addHeaderView(view);
        XRTextView recordPersonChat = (XRTextView) view.findViewById(R.id.feedback_record_person_head_text);
        TextView descriptionText = (TextView) view.findViewById(R.id.feedback_record_person_time_head_text);
        // Each literal "<br/>" in the question becomes a line break, so "a<br/>b" displays as "a"
        // and "b" on two lines.
        recordPersonChat.setText(StringUtils.getNoEmpty(question).replaceAll("<br/>", "\n"));
        descriptionText.setText(addTime);
    }

    @Override
    public void setAdapter(ArrayList<FeedbackRecordEntity> entities) {
        // Replaces any previous adapter; headers already added stay above the new rows.
        mListView.setAdapter(new FeedbackRecordAdapter(getApplicationContext(), entities));
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void comebackClick() {
            finish();
    }

    @OnClick(R.id.feedback_record_send_button)
    void sendBtnClick() {
            // Hides the keyboard for replyEdit first, then leaves reading and sending the reply to
            // the presenter.
            CommonHelper.hintSoftKeyboard(this, replyEdit);
            presenter.replyFeedback();
    }

    @Override
    public void updateFeedbackRecordView() {
        // Reloads the thread through the same presenter call that initData uses.
        presenter.initFeedbackRecordConfig(getApplicationContext());
    }
}
