/*
 * Adapts a list of notices to rows that show a title, a yyyy-MM-dd start date and an unread
 * marker, reusing recycled rows through a NoticeViewHolder stored as the view's tag. setData
 * appends further notices to the list given at construction rather than replacing it, and ignores
 * null or empty input.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.NoticeEntity;
import com.utils.tools.DateTimeUtil;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class NoticeListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<NoticeEntity> notices;

	public NoticeListAdapter(Context context,
			ArrayList<NoticeEntity> notices) {
		super();
		this.context = context;
		this.notices = notices;
	}

	public void setData(ArrayList<NoticeEntity> notices) {
		if (!ListUtils.isEmpty(notices)) {
			this.notices.addAll(notices);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return ListUtils.getSize(notices);
	}

	@Override
	public Object getItem(int position) {
		return notices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NoticeViewHolder holder = null;
		// A new row is inflated and its views cached in the tag only when no recycled view is
		// passed in; otherwise the cached holder is reused.
		if (convertView == null) {
			holder = new NoticeViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.ziizaa_property_info_list_item, parent, false);
			holder.titleTxt = (TextView) convertView.findViewById(R.id.ziizaa_property_info_title_txt);
			holder.timeTxt = (TextView) convertView.findViewById(R.id.ziizaa_property_info_time);
			holder.unreadImg = (ImageView) convertView.findViewById(R.id.ziizaa_property_info_notice_img);
			convertView.setTag(holder);
		} else {
			holder = (NoticeViewHolder) convertView.getTag();
		}

		NoticeEntity notice = notices.get(position);
		String title = notice.title;
		String isRead = notice.isread;
		// Only an isread value of exactly "0" shows the unread marker; an empty, null or any other
		// value hides it.
		if (!StringUtils.isEmpty(isRead) && isRead.equals("0")) {
			holder.unreadImg.setVisibility(View.VISIBLE);
		} else {
			holder.unreadImg.setVisibility(View.GONE);
		}
		String startTime = notice.start_time;
		// start_time is parsed as a long and formatted by DateTimeUtil; when it is empty the time
		// view is left untouched.
		if (!StringUtils.isEmpty(startTime)) {
			String strStartTime = DateTimeUtil.getStrTime(Long.parseLong(startTime), "yyyy-MM-dd");
			holder.timeTxt.setText(strStartTime);
		}
		holder.titleTxt.setText(StringUtils.getNoEmpty(title));
		return convertView;
	}

	private static class NoticeViewHolder {
		TextView titleTxt;
		TextView timeTxt;
		ImageView unreadImg;
	}

}
