/*
 * Binds the views of one inflated online repair row to the fields of an
 * OnlineRepairListAdapter.ViewHolder and later releases them. bind looks up each view by id in the
 * row and assigns it to the matching holder field. unbind sets all nine of those fields back to
 * null.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.view.CircularImage;
import com.view.InitGridView;

public class OnlineRepairListAdapter$ViewHolder$$ViewBinder<T extends OnlineRepairListAdapter.ViewHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.online_repair_list_company_image, "field 'userImg'");
		target.userImg = finder.castView(view, R.id.online_repair_list_company_image, "field 'userImg'");
		view = finder.findRequiredView(source, R.id.online_repair_list_company_name, "field 'userNameTxt'");
		target.userNameTxt = finder.castView(view, R.id.online_repair_list_company_name, "field 'userNameTxt'");
		view = finder.findRequiredView(source, R.id.online_repair_list_time_txt, "field 'timeTxt'");
		target.timeTxt = finder.castView(view, R.id.online_repair_list_time_txt, "field 'timeTxt'");
		view = finder.findRequiredView(source, R.id.online_repair_list_content, "field 'contentTxt'");
		target.contentTxt = finder.castView(view, R.id.online_repair_list_content, "field 'contentTxt'");
		view = finder.findRequiredView(source, R.id.online_repair_list_pic_layout, "field 'imgLayout'");
		target.imgLayout = finder.castView(view, R.id.online_repair_list_pic_layout, "field 'imgLayout'");
		view = finder.findRequiredView(source, R.id.online_repair_list_item_reply_img, "field 'replyImg'");
		target.replyImg = finder.castView(view, R.id.online_repair_list_item_reply_img, "field 'replyImg'");
		view = finder.findRequiredView(source, R.id.online_repair_list_reply_layout, "field 'replyLayout'");
		target.replyLayout = finder.castView(view, R.id.online_repair_list_reply_layout, "field 'replyLayout'");
		view = finder.findRequiredView(source, R.id.online_repair_list_item_ratingbar, "field 'ratingBar'");
		target.ratingBar = finder.castView(view, R.id.online_repair_list_item_ratingbar, "field 'ratingBar'");
		// lineView is declared as a plain View, so it is assigned directly without a cast.
		view = finder.findRequiredView(source, R.id.online_repair_list_bottom_view, "field 'lineView'");
		target.lineView = view;
	}

	@Override
	public void unbind(T target) {
		target.userImg = null;
		target.userNameTxt = null;
		target.timeTxt = null;
		target.contentTxt = null;
		target.imgLayout = null;
		target.replyImg = null;
		target.replyLayout = null;
		target.ratingBar = null;
		target.lineView = null;
	}
}
