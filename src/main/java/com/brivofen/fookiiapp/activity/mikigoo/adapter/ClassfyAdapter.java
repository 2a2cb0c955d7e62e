/*
 * Feeds a two-level category list to an ExpandableListView, where each group is a ClassfyEntity
 * whose child list supplies the rows under it. The constructor registers the adapter's own
 * group-click, child-click and group-expand listeners on the given list. Those listeners open one
 * group at a time and report a chosen category back to ClassfyActivity.childClickListener with its
 * cid and name. Tapping a group with no children reports that group; otherwise tapping a child row
 * reports the child. Group rows reuse a ButterKnife ViewHolder stored as the view tag, while child
 * rows store their single TextView as the tag.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.mikigoo.activity.ClassfyActivity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.ClassfyEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class ClassfyAdapter extends BaseExpandableListAdapter {

	private ClassfyActivity activity;
	private ArrayList<ClassfyEntity> groups;
	ArrayList<ClassfyEntity> childList;
	private ExpandableListView listView;
	/**
	 * Position of the group clicked last, or -1 before any click. It is updated even when that
	 * group ends up collapsed.
	 */
	private int expandedGroupPosition = -1;

	public ClassfyAdapter(ClassfyActivity activity,
			ExpandableListView listView, ArrayList<ClassfyEntity> groups) {
		this.activity = activity;
		this.listView = listView;
		this.groups = groups;
		// With a null list the adapter only supplies rows, and no click or expand handling is
		// installed.
		if(this.listView != null){
			this.listView.setOnGroupClickListener(groupClickListener);
			this.listView.setOnChildClickListener(childClickListener);
			this.listView.setOnGroupExpandListener(groupExpandListener);
		}
	}

	@Override
	public int getGroupCount() {
		return groups == null ? 0 : groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// As a side effect, stores this group's child list in the shared childList field. getChild
		// and the child-click listener read whichever list was stored last.
		childList = groups.get(groupPosition).getChildList();
		return childList == null ? 0 : childList.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// groupPosition is not used here; the row comes from childList as last set by
		// getChildrenCount.
		return childList.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are plain positions, so they change whenever groups is reordered, which is why false
		// is returned.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.ecom_classify_parent_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ClassfyEntity entity = (ClassfyEntity) getGroup(groupPosition);

		String title = entity.getName();
		String content = entity.getSecond_name();
		// A missing or empty name or second name is shown as an empty string, so a reused row
		// never keeps its old text.
		holder.title.setText(StringUtils.isEmpty(title) ? "" : title);
		holder.content.setText(StringUtils.isEmpty(content) ? "" : content);

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		TextView content;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.ecom_classify_child_item, parent, false);
			// The child layout needs only one TextView, so that view itself is stored as the tag
			// instead of a holder object.
			content = (TextView) convertView.findViewById(R.id.mikigoo_classfy_child_content);
			convertView.setTag(content);
		} else {
			content = (TextView) convertView.getTag();
		}
		String s = ((ClassfyEntity) getChild(groupPosition, childPosition)).getName();
		content.setText(StringUtils.getNoEmpty(s));
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	protected static class ViewHolder {
		
		@Bind(R.id.title) TextView title;
		@Bind(R.id.content) TextView content;
		
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	ExpandableListView.OnGroupClickListener groupClickListener = new ExpandableListView.OnGroupClickListener() {
		@Override
		public boolean onGroupClick(ExpandableListView parent, View cllickView,
				int groupPosition, long id) {
			// A group with no children acts as a leaf: tapping it reports its own cid and name to
			// the activity, and the expand logic below still runs.
			if (ListUtils.isEmpty(groups.get(groupPosition).getChildList())) {
				String cid = groups.get(groupPosition).getCid();
				String name = groups.get(groupPosition).getName();
				activity.childClickListener(cid, name);
			}
			// Starting from -1, a tap on group 2 expands it. A tap on group 5 then collapses 2 and
			// expands 5. Tapping 5 again collapses it, and one more tap re-expands it.
			if (expandedGroupPosition == -1) {
				listView.expandGroup(groupPosition);
			}
			if (expandedGroupPosition != -1
					&& expandedGroupPosition != groupPosition) {
				listView.collapseGroup(expandedGroupPosition);
				listView.expandGroup(groupPosition);
			} else if (expandedGroupPosition == groupPosition) {
				if (listView.isGroupExpanded(groupPosition)) {
					listView.collapseGroup(groupPosition);
				} else if (!listView.isGroupExpanded(groupPosition)) {
					listView.expandGroup(groupPosition);
				}
			}
			expandedGroupPosition = groupPosition;
			// Returning true consumes the click, so ExpandableListView does not also toggle the
			// group on its own.
			return true;
		}
	};

	ExpandableListView.OnGroupExpandListener groupExpandListener = new ExpandableListView.OnGroupExpandListener() {
		@Override
		public void onGroupExpand(int groupPosition) {
			// Moves the selection to the newly expanded group so that it scrolls into view.
			listView.setSelectedGroup(groupPosition);
		}
	};

	ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener() {
		@Override
		public boolean onChildClick(ExpandableListView parent, View view,
				int groupPosition, int childPosition, long id) {
			// The child is looked up in childList rather than through groupPosition.
			String cid = childList.get(childPosition).getCid();
			String name = childList.get(childPosition).getName();
			activity.childClickListener(cid, name);
			// Returning false leaves the click unconsumed, so the list's default child-click
			// handling also runs.
			return false;
		}
	};

}
