/*
 * A feedback list screen showing FeedbackEntity items, loading and network-error states, and
 * moving to a record screen by row id.
 */
package com.brivofen.fookiiapp.view;

import com.brivofen.fookiiapp.entity.FeedbackEntity;

import java.util.ArrayList;

public interface FeedbackView {
	void setAdapter(ArrayList<FeedbackEntity> list);
	void stepToFeedbackRecord(String rowId);
	void showNetErrorView();
	void showLoadingView();
	void dissLoadingView(boolean type,String value);
	void showToast(String value,boolean type);
}
