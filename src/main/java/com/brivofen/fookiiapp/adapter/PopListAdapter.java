/*
 * Lists items of mixed type as centered white rows with text size 20, built from pop_list_item.
 * getView picks each label by type: a TypeEntity's name, a HashMap's "state" value, an
 * OwnerCircleTypeEntity's type name, and otherwise the item's toString. The text view itself is
 * stored as the row tag.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.OwnerCircleTypeEntity;
import com.brivofen.fookiiapp.entity.TypeEntity;
import com.utils.tools.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class PopListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<?> items;

    public PopListAdapter(Context context, ArrayList<?> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return null == items ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView mTextView;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.pop_list_item, null);

            mTextView = (TextView) convertView.findViewById(R.id.pop_list_item_text);
            // Styling is set only when a row is inflated. Recycled rows keep it, so it is not
            // repeated on each bind.
            mTextView.setTextColor(context.getResources().getColor(R.color.white));
            mTextView.setTextSize(20);
            mTextView.setGravity(Gravity.CENTER);

            convertView.setTag(mTextView);
        } else {
            mTextView = (TextView) convertView.getTag();
        }
        // The checks run in the order written, so the first matching type wins. A HashMap's
        // "state" entry is cast to String before it passes through getNoEmpty.
        String strText= getItem(position) instanceof TypeEntity ? ((TypeEntity) getItem(position)).getName(): getItem(position)
                instanceof HashMap<?, ?> ? (String) ((HashMap) getItem(position)).get("state") :getItem(position) instanceof OwnerCircleTypeEntity?((OwnerCircleTypeEntity)getItem(position)).getType_name():getItem(position).toString();
        mTextView.setText(StringUtils.getNoEmpty(strText));
        return convertView;
    }
}
