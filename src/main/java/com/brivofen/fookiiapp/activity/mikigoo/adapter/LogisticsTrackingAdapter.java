/*
 * Renders a shipment's tracking steps as a timeline, where each MikigooLogisticsTrackingEntity row
 * shows its time and description. Position 0 is styled as the latest step, with the title bar
 * color, the destination icon and its connector line hidden. Later rows use the halfway icon and
 * the layout's own text colors.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooLogisticsTrackingEntity;
import com.utils.tools.ListUtils;

import java.util.ArrayList;

/**
 * 物流详情适配器
 */
public class LogisticsTrackingAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<MikigooLogisticsTrackingEntity> trackingEntries;

	public LogisticsTrackingAdapter(Context context, ArrayList<MikigooLogisticsTrackingEntity> trackingEntries) {
		this.context = context;
		this.trackingEntries = trackingEntries;
	}

	@Override
	public int getCount() {
		return ListUtils.getSize(trackingEntries);
	}

	@Override
	public Object getItem(int pos) {
		return trackingEntries.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View contentView, ViewGroup parent) {
		LogisticsTrackingViewHolder viewHolder = null;
		if (contentView == null) {
			viewHolder = new LogisticsTrackingViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			contentView = inflater.inflate(R.layout.logistics_tracking_list_item, null);
			viewHolder.line = contentView.findViewById(R.id.view1);
			viewHolder.icon = (ImageView) contentView.findViewById(R.id.imageview1);
			viewHolder.status = (TextView) contentView.findViewById(R.id.logistics_status);
			viewHolder.time = (TextView) contentView.findViewById(R.id.logistics_time);
			// The layout's default text colors are captured once at inflation, so a recycled row
			// that was recolored for position 0 can be restored when it is reused further down the
			// list.
			viewHolder.statusColors = viewHolder.status.getTextColors();
			viewHolder.timeColors = viewHolder.time.getTextColors();
			contentView.setTag(viewHolder);
		} else {
			viewHolder = (LogisticsTrackingViewHolder) contentView.getTag();
		}

		MikigooLogisticsTrackingEntity logistics = (MikigooLogisticsTrackingEntity) getItem(pos);
		viewHolder.time.setText(logistics.getTime());
		viewHolder.status.setText(logistics.getDesc());
		// Both branches set every styled property (line visibility, both colors, icon), because a
		// recycled view keeps whatever its previous position gave it.
		if (pos == 0) {
			// INVISIBLE rather than GONE hides the line but keeps the space it occupies in the
			// layout.
			viewHolder.line.setVisibility(View.INVISIBLE);
			viewHolder.status.setTextColor(context.getResources().getColor(R.color.titlebar_color));
			viewHolder.time.setTextColor(context.getResources().getColor(R.color.titlebar_color));
			viewHolder.icon.setImageResource(R.drawable.icon_destination);
		} else {
			viewHolder.line.setVisibility(View.VISIBLE);
			viewHolder.status.setTextColor(viewHolder.statusColors);
			viewHolder.time.setTextColor(viewHolder.timeColors);
			viewHolder.icon.setImageResource(R.drawable.icon_halfway);
		}
		return contentView;

	}

	/**
	 * Besides the views, stores the two ColorStateLists read at inflation, which the non-first
	 * branch restores.
	 */
	private class LogisticsTrackingViewHolder {

		public View line;
		public ImageView icon;
		private TextView status;
		private TextView time;
		private ColorStateList statusColors;
		private ColorStateList timeColors;
	}
}
