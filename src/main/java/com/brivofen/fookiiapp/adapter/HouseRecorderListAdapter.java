/*
 * ListView adapter over a list of CorpEntity records. getView inflates a row once, caches its two
 * TextViews in a RecordViewHolder kept as the row's tag, and on every call fills them from the
 * record at that position. The list is held by reference, so changes to it show after the adapter
 * is told to refresh.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.CorpEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

/**
 * 房产申请记录(未通过)列表的Adapter: 每行显示地址和申请时间
 */
public class HouseRecorderListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<CorpEntity> records;

    public HouseRecorderListAdapter(Context context, ArrayList<CorpEntity> records) {
        this.inflater = LayoutInflater.from(context);
        this.records = records;
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(records);
    }

    @Override
    public Object getItem(int position) {
        // There is no bounds check, so position must be below getCount.
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordViewHolder holder;
        if (convertView == null) {
            // Passing parent with false lets the row take its layout parameters from the list
            // without adding it to the list, which the ListView does itself.
            convertView = inflater.inflate(R.layout.ziizaa_house_recorder_list_item, parent, false);
            holder = new RecordViewHolder();
            holder.addressTxt = (TextView) convertView.findViewById(R.id.ziizaa_house_recorder_item_address_txt);
            holder.timeTxt = (TextView) convertView.findViewById(R.id.ziizaa_house_recorder_item_time_txt);
            // The holder rides on the row's tag, so recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (RecordViewHolder) convertView.getTag();
        }
        // Both texts are set on every call because a recycled row still shows the previous
        // record's text.
        CorpEntity record = (CorpEntity) getItem(position);
        holder.addressTxt.setText(StringUtils.getNoEmpty(record.getAddress()));
        holder.timeTxt.setText(StringUtils.getNoEmpty(record.getPost_time()));
        return convertView;
    }

    static class RecordViewHolder {
        TextView addressTxt;
        TextView timeTxt;
    }
}
