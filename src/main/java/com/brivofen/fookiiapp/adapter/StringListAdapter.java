/*
 * Shows a list of strings as text rows from ziizaa_dialog_list_item, one row per string. A
 * recycled row keeps its StringViewHolder in the tag, so the text view is looked up once, and each
 * bind sets the string at that position.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;

import java.util.ArrayList;
import java.util.List;

public class StringListAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor replaces this empty list with its argument, so the adapter shows the
     * caller's list.
     */
    private List<String> strings = new ArrayList<String>();

    public StringListAdapter(Context context, List<String> strings) {
        this.context = context;
        this.strings = strings;
    }

    @Override
    public int getCount() {
        // Counts the held list directly, so changes to the caller's list take effect on the next
        // redraw.
        return strings.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StringViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ziizaa_dialog_list_item, null);
            holder = new StringViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.blend_dialog_list_item_textview);
            convertView.setTag(holder);
        } else {
            holder = (StringViewHolder) convertView.getTag();
        }
        holder.textView.setText(strings.get(position));
        return convertView;
    }

    class StringViewHolder {
        TextView textView;
    }
}
