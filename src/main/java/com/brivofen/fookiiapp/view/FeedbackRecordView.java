/*
 * A feedback-thread screen contract: loading, empty and network-error states, a
 * FeedbackRecordEntity list, adding one entry from a time and a text, and reading back the row id
 * and reply.
 */
package com.brivofen.fookiiapp.view;

import com.brivofen.fookiiapp.entity.FeedbackRecordEntity;

import java.util.ArrayList;

public interface FeedbackRecordView {
	void showLoadingView();
	void hiddenLoadingView();
	void dissLoadView();
	void addViewForFirstOfListView(String time,String txtContent);
	void showLoadingDialog(String value);
	void showToast(String value,boolean type);
	void updateFeedbackRecordView();
	void setAdapter(ArrayList<FeedbackRecordEntity> list);
	void showNoDataView();
	void showNetErrorView();

	void setReplyEditEmpty();
	
	String getRowId();
	String getReplyText();
}
