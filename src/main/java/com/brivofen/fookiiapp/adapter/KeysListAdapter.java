/*
 * Shows a list of door keys, each row giving a door name and a masked key code. Rows reuse a
 * ViewHolder kept in the view tag. updateListView swaps in a new list and redraws, but only when
 * that list is not empty. getView hides all but the last four bytes of each key before display.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.KeysEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class KeysListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<KeysEntity> keys;
	
	public KeysListAdapter(Context context,ArrayList<KeysEntity> keys) {
		inflater = LayoutInflater.from(context);
		this.keys = keys;
	}

	@Override
	public int getCount() {
		return ListUtils.getSize(keys);
	}

	@Override
	public Object getItem(int position) {
		return keys.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public void updateListView(ArrayList<KeysEntity> keys){
		// When ListUtils.isEmpty reports the new list empty, nothing changes and the current rows
		// stay shown.
		if(!ListUtils.isEmpty(keys)){
			if(this.keys != keys){
				this.keys.clear();
			}
			this.keys = keys; 
			notifyDataSetChanged();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		if(convertView == null){
			convertView = inflater.inflate(R.layout.keys_list_item,parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		KeysEntity entity = (KeysEntity) getItem(position);
		String keyConde = entity.door_key;
		holder.titleTxt.setText(StringUtils.getNoEmpty(entity.door_name));
		if(!StringUtils.isEmpty(keyConde)){
			// 只显示钥匙的后四位，其余用 * 遮住
			byte[] bs = keyConde.getBytes();
			// The length is counted in bytes of the default charset, not in characters.
			int length = bs.length;
			for(int i=0; i<length; i++){
				// Masks each byte before the last four; e.g. the six-byte key "123456" becomes
				// "**3456", and keys of four bytes or fewer are shown unmasked.
				if(i < length-4){
					bs[i]='*';
				}
			}
			keyConde = new String(bs);
			
			// The masked code is shown after a fixed label prefix.
			holder.keysTxt.setText("钥匙:"+keyConde);
			
		}
		
		return convertView;
	}
	
	protected static class ViewHolder{
		@Bind(R.id.key_list_item_title_txt)
		TextView titleTxt;
		
		@Bind(R.id.key_list_item_keys_txt)
		TextView keysTxt;

		public ViewHolder(View view){
			ButterKnife.bind(this, view);
		}
	}

}
