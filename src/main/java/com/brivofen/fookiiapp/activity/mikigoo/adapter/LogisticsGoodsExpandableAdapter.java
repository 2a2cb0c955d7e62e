/*
 * Shows shipments as an expandable list: each MikigooLogisticsTrackingListEntity is a group headed
 * by its waybill number, and its getGoodsEntities list supplies child rows with product name,
 * price×quantity and image. The constructor hooks a group click listener onto the given list view.
 * Tapping a header therefore doesn't expand it; instead that waybill's express code is handed to
 * the activity's steptoLogisticsdetails. Group and child rows share one holder class, and each
 * fills only the fields its own layout has.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooLogisticsTrackingActivity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooGoodsSearchEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooLogisticsTrackingListEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.StringUtils;
import com.view.CustomExpandableListView;

import java.util.ArrayList;

public class LogisticsGoodsExpandableAdapter extends BaseExpandableListAdapter {
	private LayoutInflater inflater;
	private MikigooLogisticsTrackingActivity activity;
	private CustomExpandableListView listView;
	private ArrayList<MikigooLogisticsTrackingListEntity> groups;
	/**
	 * Holds the goods list of whichever group getChildrenCount was last called for; getChild reads
	 * from it.
	 */
	ArrayList<MikigooGoodsSearchEntity> childGoods;

	public LogisticsGoodsExpandableAdapter(MikigooLogisticsTrackingActivity activity, CustomExpandableListView listView,
			ArrayList<MikigooLogisticsTrackingListEntity> groups) {
		this.activity = activity;
		this.listView = listView;
		this.groups = groups;
		// groupClickListener is a field initializer, which Java runs before the constructor body,
		// so it is already set here; a null list view simply gets no listener.
		if (this.listView != null) {
			this.listView.setOnGroupClickListener(groupClickListener);
		}
		this.inflater = activity.getLayoutInflater();
	}

	@Override
	public int getGroupCount() {
		return groups == null? 0:groups.size();
	}

	@Override
	public int getChildrenCount(int pos) {
		// Also caches this group's goods in childGoods for getChild; a null goods list counts as
		// zero children.
		childGoods = groups.get(pos).getGoodsEntities();
		return (childGoods == null ? 0 : childGoods.size());
	}

	@Override
	public Object getGroup(int pos) {
		return groups.get(pos);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// groupPosition is not used here: the item comes from childGoods, so this depends on
		// getChildrenCount having just been called for the same group.
		return childGoods.get(childPosition);
	}

	@Override
	public long getGroupId(int pos) {
		return pos;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are plain positions (see getGroupId and getChildId), so they are not reported as
		// stable across data changes.
		return false;
	}

	// 适配组项数据
	@Override
	public View getGroupView(int pos, boolean isExpanded, View contentView, ViewGroup parent) {
		LogisticsGoodsViewHolder groupHolder = null;
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.mikigoologistics_parent_item, null);
			groupHolder = new LogisticsGoodsViewHolder();
			groupHolder.expressNumText = (TextView) contentView.findViewById(R.id.mikigoologistics_parent_item_yundannum);
			contentView.setTag(groupHolder);
		} else {
			groupHolder = (LogisticsGoodsViewHolder) contentView.getTag();
		}
		MikigooLogisticsTrackingListEntity expressInfo = (MikigooLogisticsTrackingListEntity) getGroup(pos);
		// For example, express code "SF1001" gives "运单号:SF1001".
		String expressNum = "运单号:"+ expressInfo.getExpress_code();
		groupHolder.expressNumText.setText(StringUtils.isEmpty(expressNum)?"":expressNum);
		return contentView;
	}

	// 适配子项数据
	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View contentView,
			ViewGroup parent) {
		LogisticsGoodsViewHolder childHolder = null;
		if (contentView == null) {
			childHolder = new LogisticsGoodsViewHolder();
			contentView = inflater.inflate(R.layout.mikigoologistics_child_goods_item, null);
			childHolder.goodsNameText = (TextView) contentView.findViewById(R.id.mikigoologistics_child_item_goods_name_text);
			childHolder.goodsAttrText = (TextView) contentView.findViewById(R.id.mikigoologistics_child_item__attr_text);
			childHolder.goodsImage = (ImageView) contentView.findViewById(R.id.mikigoologistics_child_item_goods_imageview);
			contentView.setTag(childHolder);
		} else {
			childHolder = (LogisticsGoodsViewHolder) contentView.getTag();
		}
		// Child data is read straight from the group's goods list rather than through getChild, so
		// it does not depend on the childGoods cache.
		MikigooGoodsSearchEntity childEntity = groups.get(groupPosition).getGoodsEntities().get(childPosition);

		String goodsNameStr = childEntity.product_name;
		childHolder.goodsNameText.setText(goodsNameStr);
		String goodsPrice = childEntity.product_price;
		String goodsNum = childEntity.product_number;
		// Price and quantity share one text: product_price "9.90" and product_number "2" show as
		// "9.90x2".
		childHolder.goodsAttrText.setText(goodsPrice+"x"+goodsNum);
		String imgUrl = childEntity.product_img;
		ImageLoader.getImageLoader().showNetImage(imgUrl, childHolder.goodsImage);
		return contentView;
	}

	// 设置子项是否可选中
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	// 适配数据的holder
	protected static class LogisticsGoodsViewHolder {
		private TextView expressNumText;
		private TextView goodsNameText;
		private TextView goodsAttrText;
		private ImageView goodsImage;
	}

	ExpandableListView.OnGroupClickListener groupClickListener = new ExpandableListView.OnGroupClickListener() {
		@Override
		public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
			// 点击分组时打开该运单的物流详情
			groups.get(groupPosition).getGoodsEntities();
			activity.steptoLogisticsdetails(groups.get(groupPosition).getExpress_code());
			// Returning true consumes the click, so a tap never toggles the group's expansion; the
			// detail screen for that express code opens instead.
			return true;
		}
	};
}
