/*
 * Shows property home-page functions as rows of an icon, a label and a notice badge. Only adapter
 * type 0 builds the function array, from AccessControl.getCorpFunctionsImgId with the entity's
 * purview list; it also copies three notice flags from the entity. Any other type leaves the array
 * null, so the adapter has no rows. getView turns on the badge for three specific label ids when
 * the matching flag is nonzero and the function can be clicked.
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
import com.brivofen.fookiiapp.api.AccessControl;
import com.brivofen.fookiiapp.entity.PropertyFunctionEntity;
import com.brivofen.fookiiapp.entity.PropertyHomePageEntity;
import com.utils.tools.ListUtils;

import java.util.ArrayList;

public class PropertyHomePageAdapter extends BaseAdapter {

	LayoutInflater inflater;
	Context context;
	/**
	 * Stays null unless the type is 0; getCount then returns 0.
	 */
	private PropertyFunctionEntity[] functions;
	private ArrayList<String> purview;
	private int noticeFlag;
	private int repairFlag;
	private int feeFlag;

	private int adapterType;

	public PropertyHomePageAdapter(Context context, int type, PropertyHomePageEntity entity) {
		inflater = LayoutInflater.from(context);
		adapterType = type;

		if (entity != null) {
			purview = entity.purview;
		}
		// A null entity or an empty list both end with a fresh empty list, so purview is non-null
		// after this point.
		if (ListUtils.isEmpty(purview)) {
			purview = new ArrayList<String>();
		}

		if (type == 0) {
			functions = AccessControl.getCorpFunctionsImgId(purview);

			// When the entity is null, all three flags stay 0 and no badge is shown.
			if (entity != null) {
				noticeFlag = entity.notice_flag;
				repairFlag = entity.req_flag;
				feeFlag = entity.fee_flag;
			}
		}
	}

	@Override
	public int getCount() {
		return functions == null ? 0 : functions.length;
	}

	@Override
	public Object getItem(int position) {
		return functions[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.zj_property_homepage_list_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PropertyFunctionEntity entity = functions[position];
		// Every branch sets the badge's visibility because a recycled row may still carry a
		// VISIBLE badge from another position.
		if (adapterType == 0) {
			int textId = entity.textId;
			if (textId == R.string.convenience_info) {
				if (noticeFlag != 0 && entity.canClick) {
					holder.noticeImg.setVisibility(View.VISIBLE);
				} else {
					holder.noticeImg.setVisibility(View.GONE);
				}
			} else if (textId == R.string.complaint_repairs) {
				if (repairFlag != 0 && entity.canClick) {
					holder.noticeImg.setVisibility(View.VISIBLE);
				} else {
					holder.noticeImg.setVisibility(View.GONE);
				}
			} else if (textId == R.string.property_fee) {
				if (feeFlag != 0 && entity.canClick) {
					holder.noticeImg.setVisibility(View.VISIBLE);
				} else {
					holder.noticeImg.setVisibility(View.GONE);
				}
			} else {
				holder.noticeImg.setVisibility(View.GONE);
			}
		} else {
			holder.noticeImg.setVisibility(View.GONE);
		}
		holder.imageView.setImageResource(entity.imageId);
		holder.textView.setText(entity.textId);
		return convertView;
	}

	/**
	 * Returns the value read in the constructor; it is 0 unless the type was 0 and the entity was
	 * non-null.
	 */
	public int getFeeFlag() {
		return feeFlag;
	}
	
	public int getRepairFlag() {
		return repairFlag;
	}

	class ViewHolder {

		@Bind(R.id.property_home_page_item_image)
		ImageView imageView;
		@Bind(R.id.property_home_page_item_txt)
		TextView textView;
		@Bind(R.id.property_home_page_item_notice_img)
		ImageView noticeImg;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}

}
