/*
 * Backs an Android list view with an in-memory list of items of type T and reuses row views by
 * keeping a holder in each view's tag. Subclasses build a holder in onCreateViewHolder and fill it
 * in onBindViewHolder. getView calls the first only when no recycled view is given, and it calls
 * the second every time. updateItemView replaces the contents and loadMoreView appends to them,
 * and both then ask the list to redraw.
 */
package com.utils.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.utils.tools.ListUtils;

import java.util.ArrayList;

/**
 * 具有ViewHolder的BaseAdapter
 */
public abstract class ViewHolderAdapter<VH extends ViewHolderAdapter.ViewHolder,T> extends BaseAdapter {

    private Context mContext;
    private ArrayList<T> mList;
    private LayoutInflater mInflater;

    public ViewHolderAdapter(Context context, ArrayList<T> list) {
        this.mContext = context;
        // The caller's list is kept as is, not copied, so updateItemView and loadMoreView change
        // that same list in place.
        this.mList = list;
        this.mInflater = LayoutInflater.from(mContext);
    }

    public ViewHolderAdapter(Context context) {
        this.mContext = context;
        mList = new ArrayList<>();
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * 更新数据
     * @param list
     */
    public void updateItemView(ArrayList<T> list){
        // The list is emptied before refilling, so after the call it holds exactly the new items;
        // passing null makes addAll throw.
        if(!ListUtils.isEmpty(mList)) {
            mList.clear();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 加载数据
     * @param list
     */
    public void loadMoreView(ArrayList<T> list){
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return this.mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        VH holder;
        if (converView == null) {
            // The position is passed in the viewType argument.
            holder = onCreateViewHolder(parent, position);
            // The holder is stored in the view's tag so that a recycled view can give it back in
            // the else branch.
            holder.view.setTag(holder);
        }else{
            // Recycled views must have been created by this adapter, or the tag is not a VH and
            // the cast fails.
            holder = (VH) converView.getTag();
        }
        this.onBindViewHolder(holder, position);
        return holder.view;
    }

    public View inflate(int resId, ViewGroup container) {
        // Passing false leaves the view unattached; container only supplies its layout parameters.
        return mInflater.inflate(resId, container, false);
    }

    public abstract void onBindViewHolder(VH holder, final int position);

    public abstract VH onCreateViewHolder(ViewGroup parent, final int viewType);

    public ArrayList<T> getDatas() {
        return mList;
    }

    public Context getContext() {
        return mContext;
    }

    public LayoutInflater getLayoutInflater(){
        return mInflater;
    }

    public static class ViewHolder {
        View view;
        public ViewHolder(View v) {
            this.view = v;
        }
    }
}
