/*
 * Shows the entries of a feedback record as list rows, each with the reply text, its time and an
 * icon chosen by the entry's type. Rows are reused through a holder kept in the view's tag. The
 * list passed in is shown as it is, and nothing in this class changes it.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.FeedbackRecordEntity;
import com.utils.tools.ListUtils;

import java.util.ArrayList;

public class FeedbackRecordAdapter extends BaseAdapter {
	private LayoutInflater			inflater		= null;
	private ArrayList<FeedbackRecordEntity>	records = null;

	public FeedbackRecordAdapter(Context context,ArrayList<FeedbackRecordEntity> records) {
		this.records		= records;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return ListUtils.getSize(records);
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			// Inflating against parent without attaching lets the row use the list's layout
			// params.
			convertView = inflater.inflate(R.layout.feedback_record_list, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}

		FeedbackRecordEntity	record = (FeedbackRecordEntity)getItem(position);

		// Type 2 and type 1 both show the reply block and differ only in the icon drawable; any
		// other type hides the block and blanks both texts.
		int	type = record.getType();

		//物业回复
		String	reply = record.getReply().trim();
		// Both strings are trimmed before display; for example "  ok " shows as "ok".
		String	reply_time = record.getReply_time().trim();
		
		if(type == 2){
			holder.replyLayout.setVisibility(View.VISIBLE);
			holder.iconImg.setBackgroundResource(R.drawable.feedback_zhijia);
			
		}else if(type == 1){
			holder.replyLayout.setVisibility(View.VISIBLE);	
			holder.iconImg.setBackgroundResource(R.drawable.repair_person_photo_bg);
			
		}else{
			holder.replyLayout.setVisibility(View.GONE);
			reply = "";
			reply_time ="";
		}		
		
		// The texts are set on every pass, including the blanked case, because a holder is shared
		// between positions and would otherwise show a stale reply.
		holder.replyText.setText(reply);
		holder.timeText.setText(reply_time);	
				
		return convertView;
	}

	//滑动快速查看 数据重用 避免id异常
	static class ViewHolder {
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

		@Bind(R.id.feedback_record_ziizaa_text)	TextView	replyText;

		@Bind(R.id.feedback_record_ziizaa_time_text)	TextView	timeText;

		@Bind(R.id.feedback_record_reply_layout)	RelativeLayout		replyLayout;

		@Bind(R.id.feedback_record_ziizaa_img)	ImageView		iconImg;

	}

}
