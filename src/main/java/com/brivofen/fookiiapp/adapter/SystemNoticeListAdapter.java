/*
 * Lists system notices as system_notice_list_item rows, each showing the title, the notice time
 * and a new-message flag. The adapter holds a reference to the caller's list rather than a copy.
 * updateSystemNotice swaps that reference for a new one and refreshes the list.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.SystemNoticeEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class SystemNoticeListAdapter extends BaseAdapter {
	
	private Context context;
	private ArrayList<SystemNoticeEntity> notices;
	
	public SystemNoticeListAdapter(Context context,
			ArrayList<SystemNoticeEntity> notices) {
		this.context = context;
		this.notices = notices;
	}

	@Override
	public int getCount() {
		return ListUtils.getSize(notices);
	}

	@Override
	public Object getItem(int i) {
		return notices.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}
	
	/**
	 * The current list, when present and not the same list as the new one, is emptied before the
	 * reference is replaced. This also empties a list the
	 * caller passed in earlier.
	 */
	public void updateSystemNotice(ArrayList<SystemNoticeEntity> newNotices) {
		// The identity check matters: passing in the list already held would otherwise clear it
		// and then display it empty.
		if (notices != null && notices != newNotices) {
			notices.clear();
		}
		this.notices = newNotices;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder viewHolder = null;
		if (view == null) {
			// The row is inflated against the parent without being attached, so the parent's
			// layout params apply. The holder is kept in the tag for reuse.
			view = LayoutInflater.from(context).inflate(R.layout.system_notice_list_item, viewGroup, false);
			viewHolder = new ViewHolder(view);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		
		SystemNoticeEntity itemEntity = (SystemNoticeEntity) getItem(i);
		String title = itemEntity.title;
		String time = itemEntity.noticetime;
		viewHolder.titleTxt.setText(StringUtils.getNoEmpty(title));
		viewHolder.timeTxt.setText(StringUtils.getNoEmpty(time));
		// isread is a string here. The flag is made visible only when it equals "1", and any other
		// value hides it.
		String isRead = StringUtils.getNoEmpty(itemEntity.isread);
		if (isRead.equals("1")) {
			viewHolder.newFlagImg.setVisibility(View.VISIBLE);
		} else {
			viewHolder.newFlagImg.setVisibility(View.GONE);
		}
		
		return view;
	}

	static class ViewHolder{
		@Bind(R.id.zj_system_notice_item_title)
		TextView titleTxt;
		@Bind(R.id.zj_system_notice_item_new_flag)
		ImageView newFlagImg;
		@Bind(R.id.zj_system_notice_item_time_txt)
		TextView timeTxt;
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
