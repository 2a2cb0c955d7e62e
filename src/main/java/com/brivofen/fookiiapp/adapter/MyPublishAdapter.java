/*
 * Backs a list of the user's published records whose rows can switch into a multi-select edit
 * mode. Each row is a freshly inflated publish_record_item view filled from one MyPublishEntity.
 * In edit mode a row's CheckBox reflects selectionMap, which is keyed by list position, and a
 * click toggles that flag while adding or removing the entity in selectedList. Callers flip
 * setEdit and refresh the list, read getSelectList, call deleteSelect to drop the selected
 * entities, and call deleteReftresh to reset the per-position flags. addData appends pages and
 * extends selectionMap with false entries for the new positions.
 */
package com.brivofen.fookiiapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.MyPublishEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的发布列表适配器
 */
@SuppressLint("UseSparseArrays")
public class MyPublishAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<MyPublishEntity> list;
	private boolean editMode = false;
	//Key为列表位置，Value为该项的CheckBox是否被选中
	private HashMap<Integer, Boolean> selectionMap;
	/**
	 * Entities currently ticked, kept in step with selectionMap by CheckBoxClickListener and
	 * emptied by deleteSelect and initView.
	 */
	private ArrayList<MyPublishEntity> selectedList; 
	/**
	 * Item count captured only by initView; addData uses its own local count and leaves this field
	 * unchanged.
	 */
	private int size;
	
	public MyPublishAdapter(Context context, ArrayList<MyPublishEntity> list) {
		super();
		this.context = context;
		this.list = list;
		//	有可能list为空，
		initView();
	}
	/**
	 * Called from the constructor and from deleteReftresh. It replaces selectedList with a new
	 * empty list and writes false for positions 0 to size-1, creating the map only on first use.
	 * Entries at or beyond the current size are left as they were; a list of 3 gives keys 0, 1 and
	 * 2 set to false.
	 */
	@SuppressLint("UseSparseArrays")
	public void initView(){
		size = ListUtils.getSize(list);
		selectedList = new ArrayList<MyPublishEntity>(); // 用来保存被选中的数据项
		if (selectionMap == null) {
			selectionMap = new HashMap<Integer, Boolean>();
		}
		//开始时所有CheckBox都设置为FALSE，表示未被选中
		for (int i = 0; i < size; i++) {
			selectionMap.put(i, false);
		}
	}
	
	public boolean isEdit() {
		return editMode;
	}

	public void setEdit(boolean editMode) {
		this.editMode = editMode;
	}

	public ArrayList<MyPublishEntity> getList() {
		return list;
	}

	public void setList(ArrayList<MyPublishEntity> list) {
		this.list = list;
	}
	
	/**
	 * 加载更多
	 */
	public void addData(ArrayList<MyPublishEntity> list){
		// Null or empty pages are ignored. Otherwise flags are added from the map's current size
		// up to the new length, so with 10 existing entries and 5 appended, keys 10 to 14 get
		// false and earlier selections survive.
		if(!ListUtils.isEmpty(list)){
			this.list.addAll(list);
			int size = ListUtils.getSize(this.list);
			for (int i = selectionMap.size(); i < size; i++) {
				selectionMap.put(i, false);
			}
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return ListUtils.getSize(list);
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Inflates a new row on every call instead of reusing convertView, so the checkbox state shown
	 * comes only from selectionMap. The first image URL is loaded if there is one; otherwise a
	 * fallback logo is set as the background.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MyPublishViewHolder holder = new MyPublishViewHolder();
		View itemView = LayoutInflater.from(context).inflate(
				R.layout.publish_record_item, null);
		holder.titleTxt = (TextView) itemView.findViewById(R.id.publish_record_item_time);
		holder.statusTxt = (TextView) itemView.findViewById(R.id.publish_record_item_status);
		holder.contentTxt = (TextView) itemView.findViewById(R.id.publish_record_item_content);
		holder.imgView = (ImageView) itemView.findViewById(R.id.publish_record_item_img);
		holder.checkBox = (CheckBox) itemView.findViewById(R.id.publish_record_item_checkbox);
		
		final MyPublishEntity entity = list.get(position);
		String time = entity.up_time;
		String state = entity.state;
		String title = entity.title;

		final ArrayList<String> imglist = entity.image;
		LogUtils.e("<><><><><imglist2222" + imglist);
		if (ListUtils.isEmpty(imglist)) {
			holder.imgView.setBackgroundResource(R.drawable.property_logo);
		} else {
			ImageLoader.getImageLoader().showNetImage(imglist.get(0),
					holder.imgView);
		}
		// State codes "1" to "4" map to under review, approved, rejected and deleted; any other
		// value leaves the status text as inflated.
		if (state.equals("1")) {
			holder.statusTxt.setText("审核中");
		} else if (state.equals("2")) {
			holder.statusTxt.setText("已审核");
		} else if (state.equals("3")) {
			holder.statusTxt.setText("拒绝");
		} else if (state.equals("4")) {
			holder.statusTxt.setText("已删除");
		}
		holder.titleTxt.setText("   " + time);
		holder.contentTxt.setText(title);

		//如果是切换到编辑模式
		if(editMode){
			// The listener captures position and entity so that a click updates the right map key
			// and selectedList entry.
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.checkBox.setChecked(selectionMap.get(position));
			holder.checkBox.setOnClickListener(new CheckBoxClickListener(position, entity));
		}else{
			holder.checkBox.setVisibility(View.GONE);
		}
		return itemView;
	}

	static class MyPublishViewHolder {
		private TextView titleTxt;
		private TextView statusTxt;
		private TextView contentTxt;
		private ImageView imgView;
		private CheckBox checkBox;
	}

	private class CheckBoxClickListener implements View.OnClickListener {
		private int position;
		private MyPublishEntity entity;
		public CheckBoxClickListener(int position, MyPublishEntity entity) {
			this.position = position;
			this.entity = entity;
		}

		@Override
		public void onClick(View v) {
			// The flag is read before it is toggled: a selected row removes its entity and an
			// unselected one adds it, while the contains checks keep duplicates out of
			// selectedList.
			if (selectionMap.get(position)) {
				if (selectedList.contains(entity)) {
					selectedList.remove(entity);
				}
			} else {
				if (!selectedList.contains(entity)) {
					selectedList.add(entity);
				}
			}
			selectionMap.put(position, !selectionMap.get(position));// 将CheckBox的选中状况记录下来
			// Redraws so the row's CheckBox is rebuilt from the updated map.
			notifyDataSetChanged();
		}

	}
	
	public ArrayList<MyPublishEntity> getSelectList(){
		return selectedList;
	}
	
	/**
	 * Leaves edit mode and removes every selected entity from the backing list by equals.
	 * selectionMap is not touched here; deleteReftresh resets it through initView.
	 */
	public void deleteSelect() {
		this.editMode = false;
		list.removeAll(selectedList);
		selectedList.clear();
		notifyDataSetChanged();
	}
	public void deleteReftresh(){
		initView();
		notifyDataSetChanged();
	}
}
