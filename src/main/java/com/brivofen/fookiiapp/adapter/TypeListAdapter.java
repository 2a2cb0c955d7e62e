/*
 * Shows TypeEntity names as text rows from business_circle_type_item. The row's text view is
 * stored directly as its tag, so a recycled row skips the lookup. Each bind sets the entity's name
 * through getNoEmpty.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.TypeEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class TypeListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    ArrayList<TypeEntity> types;
    public TypeListAdapter(Context context, ArrayList<TypeEntity> types){
        this.context = context;
        this.types = types;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(types);
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if(convertView == null){
            // Passing the parent with attach set to false applies the root size attributes of the
            // layout file without adding the row to the parent; the list view adds it itself.
            convertView = inflater.inflate(R.layout.business_circle_type_item,parent,false);
            textView = (TextView) convertView.findViewById(R.id.business_circle_type_name_txt);
            convertView.setTag(textView);
        }else{
            textView = (TextView)convertView.getTag();
        }
        TypeEntity entity = (TypeEntity)getItem(position);
        String name = entity.getName();
        textView.setText(StringUtils.getNoEmpty(name));
        return convertView;
    }
}
