/*
 * Builds each row of the online repair list and keeps the row data. Pages of RepairEntity arrive
 * through notifyDataChanged, which either replaces or extends the data list. getView then recycles
 * row views through a ButterKnife-bound ViewHolder. For each row it fills the avatar, name, time
 * and HTML content, then builds the image grid and reply lines. The row's numeric state decides
 * whether the action button or the rating bar is shown. Taps on images open a full-screen pager.
 * Taps on the action button call back into the owning OnlineRepairListActivity, which must stay
 * alive as long as the adapter does.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.OnlineRepairListActivity;
import com.brivofen.fookiiapp.api.RepairApi;
import com.brivofen.fookiiapp.entity.RepairEntity;
import com.support.eventbus.EventBus;
import com.support.refreshview.mvc.IDataAdapter;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;
import com.view.CircularImage;
import com.view.InitGridView;
import com.widget.BigImageViewPager;

import java.util.ArrayList;

public class OnlineRepairListAdapter extends BaseAdapter implements IDataAdapter<ArrayList<RepairEntity>> {

	private LayoutInflater inflater;
	/**
	 * This list is owned by the adapter and starts empty. getData returns this same list, not a
	 * copy.
	 */
	private ArrayList<RepairEntity> data;
	private OnlineRepairListActivity activity;

	/**
	 * When set to 1, each data update also posts the "update_notice_info" event.
	 */
	private int repairFlag;

	public OnlineRepairListAdapter(OnlineRepairListActivity activity) {
		this.inflater = LayoutInflater.from(activity);
		this.activity = activity;
		this.data = new ArrayList<>();
	}

	public void setRepairFlag(int repairFlag) {
		this.repairFlag = repairFlag;
	}

	@Override
	public int getCount() {
		return ListUtils.getSize(data);
	}

	@Override
	public Object getItem(int i) {
		return data.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		final ViewHolder holder;
		// A new row is inflated only when there is no recycled view. The holder is stored in the
		// tag so a reused view skips the id lookups.
		if (view == null) {
			view = inflater.inflate(R.layout.online_repair_list_item, viewGroup, false);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		RepairEntity item = (RepairEntity) getItem(position);
		String post_time = item.post_time;
		String content = item.content;
		String attachment_pic = item.attachment_pic;
		String opinion = item.opinion;
		String name = item.name;
		String avatar = item.avatar;
		String corp_name = item.corp_name;

		ImageLoader.getImageLoader().showNetImage(avatar, holder.userImg, R.drawable.person_center_owner_logo);
		holder.userNameTxt.setText(name);
		holder.timeTxt.setText(post_time);
		holder.contentTxt.setText(Html.fromHtml(StringUtils.getNoEmpty(content)));

		loadImages(attachment_pic, holder.imgLayout, position);
		loadReplies(position, holder.replyLayout, opinion, name, corp_name);

		// state and, for stage 2, grade must be integer strings, because Integer.parseInt throws
		// on anything else. Stage 0 shows the reply button, stage 1 shows the appraise button, and
		// stage 2 hides the button and shows the rating bar.
		int stage = Integer.parseInt(item.state);
		if (stage == 1) {
			holder.replyImg.setImageResource(R.drawable.button_for_online_repair_appraise);
			holder.replyImg.setVisibility(View.VISIBLE);
			holder.ratingBar.setVisibility(View.GONE);
		} else if (stage == 2) {
			/** 评价 */
			int numStars = Integer.parseInt(item.grade);
			// The number of stars drawn equals grade. For example, grade "4" shows a four-star
			// bar.
			holder.ratingBar.setNumStars(numStars);
			holder.replyImg.setVisibility(View.GONE);
			holder.ratingBar.setVisibility(View.VISIBLE);
		} else if (stage == 0) {
			holder.replyImg.setImageResource(R.drawable.button_for_online_repair_reply);
			holder.replyImg.setVisibility(View.VISIBLE);
			holder.ratingBar.setVisibility(View.GONE);
		}

		// A new listener is attached on every bind so a recycled button carries this row's
		// position and item, not those of the row it last showed.
		holder.replyImg.setOnClickListener(new ReplyClickListener(position, item, view));

		// The bottom divider is hidden only on the last row. For example, with 5 items, position 4
		// has no line.
		if (position == getCount() - 1) {
			holder.lineView.setVisibility(View.GONE);
		} else {
			holder.lineView.setVisibility(View.VISIBLE);
		}

		return view;
	}

	/**
	 * The attachment JSON is parsed into a list of URLs. An empty result hides the grid. Otherwise
	 * a fresh grid adapter and click listener are set for this row's images.
	 */
	private void loadImages(String attachment_pic, InitGridView imgLayout, final int position) {
		ArrayList<String> images = RepairApi.getImageUrlsByJson(attachment_pic);
		if (ListUtils.isEmpty(images)) {
			imgLayout.setVisibility(View.GONE);
		} else {
			ImageGridAdapter adapter = new ImageGridAdapter(activity, images);
			imgLayout.setAdapter(adapter);
			imgLayout.setOnItemClickListener(new ImageItemClickListener(position, images));
			imgLayout.setVisibility(View.VISIBLE);
		}
	}

	class ImageItemClickListener implements AdapterView.OnItemClickListener {

		private ArrayList<String> imageUrls;

		public ImageItemClickListener(int position, ArrayList<String> imageUrls) {
			this.imageUrls = imageUrls;
		}

		/**
		 * The tapped grid index is sent as a 1-based "currIndex" along with the full URL list. For
		 * example, tapping the third image sends 3.
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Intent intent = new Intent(activity, BigImageViewPager.class);
			intent.putExtra("currIndex", position + 1);
			intent.putExtra("imageUrl", imageUrls);
			activity.startActivity(intent);
		}
	}

	static class ViewHolder {

		@Bind(R.id.online_repair_list_company_image)
		CircularImage userImg;

		@Bind(R.id.online_repair_list_company_name)
		TextView userNameTxt;

		@Bind(R.id.online_repair_list_time_txt)
		TextView timeTxt;

		@Bind(R.id.online_repair_list_content)
		TextView contentTxt;

		@Bind(R.id.online_repair_list_pic_layout)
		InitGridView imgLayout;

		@Bind(R.id.online_repair_list_item_reply_img)
		ImageView replyImg;

		@Bind(R.id.online_repair_list_reply_layout)
		LinearLayout replyLayout;

		@Bind(R.id.online_repair_list_item_ratingbar)
		RatingBar ratingBar;

		@Bind(R.id.online_repair_list_bottom_view)
		View lineView;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	class ReplyClickListener implements View.OnClickListener {

		int position;
		RepairEntity entity;
		View anchorView;

		ArrayList<String> imageUrls;

		public ReplyClickListener(int position, RepairEntity entity, View anchorView) {
			this.position = position;
			this.entity = entity;
			this.anchorView = anchorView;
		}

		/**
		 * The state is parsed again at click time. Stage 1 opens the appraisal, and stage 0 starts
		 * a reply using the row id and the row view's bottom edge. Any other stage does nothing.
		 */
		@Override
		public void onClick(View view) {
			int stage = Integer.parseInt(entity.state);
			if (stage == 1) {
				/** 评价 */
				activity.stepToAppraise(entity);
			} else if (stage == 0) {
				/** 回复 */
				activity.replyToProperty(position, entity.row_id, anchorView.getBottom());
			}
		}
	}

	@Override
	public void notifyDataChanged(ArrayList<RepairEntity> p, boolean isReload) {
		if (isReload) {
			data.clear();
		}
		data.addAll(p);
		if (repairFlag == 1) {
			EventBus.getDefault().post(true, "update_notice_info");
		}
		notifyDataSetChanged();
	}

	@Override
	public ArrayList<RepairEntity> getData() {
		return data;
	}

	/**
	 * The opinion text is parsed into reply bundles, and each one becomes a 16sp TextView. Old
	 * reply views are removed first so a recycled row does not keep them. With no replies the
	 * layout is hidden instead.
	 */
	private void loadReplies(int position, LinearLayout repliesLayout, String replies, String userName, String companyName) {
		ArrayList<Bundle> replyList = RepairApi.getReplyListByopinion(replies);
		int count = ListUtils.getSize(replyList);
		if (count != 0) {
			repliesLayout.removeAllViews();
			for (int i = 0; i < count; ++i) {
				TextView txtReply = new TextView(activity);
				txtReply.setTextSize(16f);

				Bundle bundle = replyList.get(i);
				String source = bundle.getString("source");
				String reply = bundle.getString("reply");
				reply = reply.replace("/(/s*$)/g", "");
				txtReply.setTextColor(activity.getResources().getColor(R.color.order_main_color));
				txtReply.setText(buildReplyText(source, reply, userName, companyName));
				repliesLayout.addView(txtReply);
			}
			repliesLayout.setVisibility(View.VISIBLE);
		} else {
			repliesLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * A source of "1" labels the reply with the company name. Any other source uses the user's
	 * name, or "我" when that name is empty.
	 */
	private SpannableStringBuilder buildReplyText(String source, String reply, String userName, String company) {
		String name = null;
		if (TextUtils.equals(source, "1")) {
			name = company;
		} else {
			if (StringUtils.isEmpty(userName)) {
				name = "我";
			} else {
				name = userName;
			}
		}


		if (StringUtils.isEmpty(reply) == false && reply.contains("&nbsp;")) {
			reply = reply.replace("&nbsp;", " ");
		}

		// Only the name prefix is recolored. For example, name "AB" and reply "ok" give "AB:ok",
		// with the span covering indices 0 to 2.
		final String reply0 = name + ":" + reply;
		SpannableStringBuilder style = new SpannableStringBuilder(reply0);
		style.setSpan(new ForegroundColorSpan(activity.getResources().getColor(
				R.color.property_info_title_blue)), //设置文字颜色
				0, name.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
		);
		return style;
	}
}
