/*
 * Feeds a ListView of feedback threads for FeedbackListActivity, using the FeedbackEntity list the
 * activity passes in. Each row shows the user's message with its time, an unread badge, and the
 * reply when one exists. Rows are recycled through a ViewHolder stored as the view's tag. Tapping
 * either row button marks the entry read in the shared list, invalidates the list so the badge is
 * redrawn, and asks the activity to open that entry's record screen by its row id. setReaded does
 * the same marking for a given position from outside.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.personal.FeedbackListActivity;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.FeedbackEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;
import com.view.XRTextView;

import java.util.ArrayList;

public class FeedbackMessageAdapter extends BaseAdapter {
	private FeedbackListActivity	activity		= null;
	private LayoutInflater			inflater		= null;
	/**
	 * Holds the same list object the activity passed in, not a copy; getArrayList hands it back,
	 * so changes made on either side show up after the next notify.
	 */
	private ArrayList<FeedbackEntity>	feedbacks = null;

	public FeedbackMessageAdapter(
			FeedbackListActivity activity,
			ArrayList<FeedbackEntity> feedbacks) {
		this.activity = activity;
		this.feedbacks = feedbacks;
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return ListUtils.getSize(feedbacks);
	}

	@Override
	public Object getItem(int position) {
		return feedbacks.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the slot rather than the entry when the
		// list changes.
		return position;
	}
	public	ArrayList<FeedbackEntity>	getArrayList(){
		return feedbacks;
	}
	/**
	 * Marks the entry at position as read (isread 1) and invalidates the list so that row drops
	 * its badge; it does nothing when ListUtils reports the list empty, and position must be in
	 * range.
	 */
	public	void	setReaded(int position){
		if(!ListUtils.isEmpty(feedbacks)){
			feedbacks.get(position).setIsread(1);
			this.notifyDataSetInvalidated();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A freshly inflated row gets a new holder stored in its tag, so recycled rows skip the id
		// lookups.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.feedback_message_list, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}

		FeedbackEntity model = (FeedbackEntity)getItem(position);

		// Stored content marks line breaks as <br/>, which are turned into newlines; for example
		// "a<br/>b" shows on two lines.
		String	content = model.getContent().replaceAll("<br/>", "\n");
		String	message_time = model.getAdd_time();	

		String	ziizaa = model.getReply(); //物业回复	
		int	isRead = model.getIsread();		
		
		// Empty content hides the whole message block, but the reply listeners are still attached
		// below.
		if(StringUtils.isEmpty(content)){
			holder.feedbackMessageLayout.setVisibility(View.GONE);
		}else{
			holder.feedbackMessageLayout.setVisibility(View.VISIBLE);
			holder.personText.setText(content);
			holder.personTimeText.setText(message_time);
			
			// Only isread 1 counts as read; 0 or any other value shows the new-notice image.
			if(isRead == 1){
				holder.newNoticeImageview.setVisibility(View.GONE);
			}else{
				holder.newNoticeImageview.setVisibility(View.VISIBLE);
			}
			
			// With no reply, the reply block and dash line are hidden and the button for adding
			// more feedback is shown; with a reply, the reply text is shown and that button is
			// hidden.
			if(StringUtils.isEmpty(ziizaa)){
				holder.ziizaaLayout.setVisibility(View.GONE);
				holder.dashLineView.setVisibility(View.GONE);
				holder.personButton.setVisibility(View.VISIBLE);				
			}else{
				holder.ziizaaLayout.setVisibility(View.VISIBLE);
				holder.dashLineView.setVisibility(View.VISIBLE);
				holder.ziizaaText.setText(ziizaa);
				holder.personButton.setVisibility(View.GONE);
			}			
		}
		
		//用户回复
        holder.replyButton.setOnClickListener(new ReplyClickListener(model));	
		//添加用户意见反馈
        holder.personButton.setOnClickListener(new ReplyClickListener(model));

		return convertView;
	}

	//滑动快速查看 数据重用 避免id异常
	static class ViewHolder {
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

		@Bind(R.id.feedback_message_ziizaa_text)	TextView
			ziizaaText;

		@Bind(R.id.feedback_message_person_time_text)	TextView
			personTimeText;

		@Bind(R.id.feedback_message_person_text)	XRTextView
			personText;

		@Bind(R.id.feedback_message_person_layout)	RelativeLayout
			personLayout;

		@Bind(R.id.feedback_message_ziizaa_layout)	RelativeLayout
			ziizaaLayout;

		@Bind(R.id.feedback_message_layout)	RelativeLayout
		feedbackMessageLayout;

		@Bind(R.id.feedback_dash_line)	View
		dashLineView;

		@Bind(R.id.feedback_reply_button)	Button
		replyButton;

		@Bind(R.id.feedback_message_person_button)	Button
		personButton;

		@Bind(R.id.feedback_new_notice_img)	ImageView
		newNoticeImageview;

	}

	/**
	 * Each listener holds the entity of the row it was attached to; getView attaches fresh
	 * listeners on every pass, so a recycled row never keeps an old entity.
	 */
	class	ReplyClickListener implements View.OnClickListener{
	    FeedbackEntity	entity		= null;
		public	ReplyClickListener(FeedbackEntity entity){
			this.entity = entity;
		}
		@Override
		public void onClick(View v) {
			// Taps that CommonHelper judges too close to the previous one are ignored.
			if(!CommonHelper.isFastDoubleClick()){
				entity.setIsread(1);
		        FeedbackMessageAdapter.this.notifyDataSetInvalidated();
				// The numeric row id is turned into a string for the activity.
				activity.stepToFeedbackRecord(entity.getRow_id()+"");
			}
		}
	}
}
