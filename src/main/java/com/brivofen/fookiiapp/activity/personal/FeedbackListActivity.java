/*
 * Shows the user's past feedback entries as a list and implements FeedbackView for
 * FeedbackListPresenter. initData sets the title and starts the load. The presenter then moves the
 * LoadingProgressLayout between loading, dismissed, no-content and network-error states, and
 * supplies the entities through setAdapter. stepToFeedbackRecord opens FeedbackRecordActivity for
 * one entry, identified by its row id.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.FeedbackMessageAdapter;
import com.brivofen.fookiiapp.view.FeedbackView;
import com.brivofen.fookiiapp.presenter.FeedbackListPresenter;
import com.brivofen.fookiiapp.entity.FeedbackEntity;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import java.util.ArrayList;

/**
 * 
 * 嘲讽消息记录页
 * 
 */
public class FeedbackListActivity extends BaseActivity implements FeedbackView {
    /**
     * Constructed with this activity as its view when the activity object is created.
     */
    private FeedbackListPresenter presenter = new FeedbackListPresenter(this);

    @Bind(R.id.suggest_message_list)
    ListView mListView;
    @Bind(R.id.pub_rgt_img_left_layout)
    RelativeLayout comeBackButton;
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleText;
    @Bind(R.id.feedback_message_loading_layout)
    LoadingProgressLayout loadingProgressLayout;
	@Override
	protected void onCreate(final Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_message_layout);
	}

	@Override
	protected void findView() 
	{
        ButterKnife.bind(this);
	}

	@Override
	protected void initData() 
	{
		titleText.setText(R.string.suggest_message_title);
        // Needs ButterKnife.bind from findView to have run first, because the presenter's
        // callbacks touch the bound views.
        presenter.getFeedbackList(getApplicationContext());
	}

	@Override
	protected void onResume() 
	{
		super.onResume();
		StatService.onPageStart(this, "吐槽有奖消息页");
	}

	@Override
	protected void onPause() 
	{
		super.onPause();
		StatService.onPageEnd(this, "吐槽有奖消息页");
	}

	@Override
	protected void setListener()
	{
	}
    @OnClick(R.id.pub_rgt_img_left_layout)
    void comebackClick() {
            finish();
    }

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		comeBackButton.removeAllViews();
	}

    @Override
    public void showLoadingView() {
        loadingProgressLayout.showLoadingView();
    }

    @Override
    public void showToast(String errMsg,boolean state) {
        CustomToast.showToast(getApplicationContext(),errMsg,state);

    }

    @Override
    public void dissLoadingView(boolean isEmpty, String errorMsg) {
        // When isEmpty is true, the overlay is dismissed so the list shows; when it is false, the
        // overlay switches to the no-content image.
        if (isEmpty)
            loadingProgressLayout.dissLoadingView();
        else
        {loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
        }}

    @Override
    public void setAdapter(ArrayList<FeedbackEntity> entities) {
        // A new adapter is built on each call and replaces any earlier one.
        mListView.setAdapter(new FeedbackMessageAdapter(this,entities));
    }

    @Override
    public void stepToFeedbackRecord(String rowId) {
        Intent intent = new Intent(getApplicationContext(), FeedbackRecordActivity.class);
        // The key "row_id" must match the one FeedbackRecordActivity.getRowId reads.
        intent.putExtra("row_id", rowId);
        startActivity(intent);
    }

    @Override
    public void showNetErrorView() {
        // Uses the same overlay as the no-content case, but with the no-network image.
        loadingProgressLayout.showErrorView(R.drawable.no_net_error);
    }
}
