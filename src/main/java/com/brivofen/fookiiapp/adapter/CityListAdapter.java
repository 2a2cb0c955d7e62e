/*
 * Feeds a list view with one text row per CityEntity, showing its city name, using the
 * location_city_listview_item layout. getView reuses a recycled row through the CityViewHolder
 * stored in its tag, so findViewById runs once per inflated row. The list can grow in place with
 * addMoreList or be swapped out with updateAdapter, and both redraw the list.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.CityEntity;
import com.utils.tools.ListUtils;

import java.util.ArrayList;

public class CityListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<CityEntity> cities;

    public CityListAdapter(Context context, ArrayList<CityEntity> cities) {
        this.inflater = LayoutInflater.from(context);
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(cities);
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Appends to the list currently held, which is the caller's own list object, then redraws.
     */
    public void addMoreList(ArrayList<CityEntity> lists){
        cities.addAll(lists);
        notifyDataSetChanged();
    }

    /**
     * Replaces the reference rather than copying, so later edits to the given list show up after
     * the next redraw.
     */
    public void updateAdapter(ArrayList<CityEntity> list){
        this.cities = list;
        notifyDataSetChanged();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder holder;
        if(convertView == null){
            holder = new CityViewHolder();
            convertView = inflater.inflate(R.layout.location_city_listview_item,null);
            holder.nameText = (TextView) convertView.findViewById(R.id.location_city_item_name_text);
            convertView.setTag(holder);
        }else{
            holder = (CityViewHolder) convertView.getTag();
        }

        CityEntity entity = (CityEntity) getItem(position);
        String food_name = entity.getCity_name();
        holder.nameText.setText(food_name);

        return convertView;
    }

    static class CityViewHolder {
        TextView nameText;
    }
}
