/*
 * Fills a list view with one text row per CorpEntity, showing its name. It reuses the city list's
 * location_city_listview_item layout and text id. A recycled row keeps its CorpViewHolder in the
 * tag, so the text view is looked up once per inflated row. addMoreList appends to the list given
 * to the constructor and redraws, and there is no method to swap the list.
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

import java.util.ArrayList;

public class CorpListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<CorpEntity> corps;

    public CorpListAdapter(Context context, ArrayList<CorpEntity> corps) {
        this.inflater = LayoutInflater.from(context);
        this.corps = corps;
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(corps);
    }

    @Override
    public Object getItem(int position) {
        return corps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void addMoreList(ArrayList<CorpEntity> lists){
        corps.addAll(lists);
        notifyDataSetChanged();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CorpViewHolder holder;
        if(convertView == null){
            holder = new CorpViewHolder();
            // Inflated without a parent, so the root layout attributes of the layout file are not
            // applied and the list view gives the row default layout params.
            convertView = inflater.inflate(R.layout.location_city_listview_item,null);
            holder.nameText = (TextView) convertView.findViewById(R.id.location_city_item_name_text);
            convertView.setTag(holder);
        }else{
            holder = (CorpViewHolder) convertView.getTag();
        }

        CorpEntity entity = (CorpEntity) getItem(position);
        String food_name = entity.getName();
        holder.nameText.setText(food_name);

        return convertView;
    }

    static class CorpViewHolder {
        TextView nameText;
    }
}
