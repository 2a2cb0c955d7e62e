/*
 * Lists user info rows: each UserInfoEntity fills the three text views of a
 * property_setting_inline_service_item row with its name, type and num, and rows are recycled
 * through a holder kept in the view's tag.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.UserInfoEntity;
import com.utils.tools.ListUtils;

import java.util.ArrayList;

public class UserInfoAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<UserInfoEntity> userInfos;

    /**
     * The list is kept by reference, so changes the caller makes to it appear once
     * notifyDataSetChanged is called.
     */
    public UserInfoAdapter(Context context, ArrayList<UserInfoEntity> userInfos) {
        this.userInfos = userInfos;
        this.context = context;
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(userInfos);
    }

    @Override
    public Object getItem(int position) {
        return userInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        UserInfoViewHolder viewHolder = null;
        // The row is inflated and its three text views looked up only when no recycled row is
        // passed in.
        if (contentView == null) {
            viewHolder = new UserInfoViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            contentView = inflater.inflate(R.layout.property_setting_inline_service_item, null);
            viewHolder.nameText = (TextView) contentView.findViewById(R.id.saleText01);
            viewHolder.typeText = (TextView) contentView.findViewById(R.id.saleText02);
            viewHolder.numText = (TextView) contentView.findViewById(R.id.saleText03);
            contentView.setTag(viewHolder);
        } else {
            viewHolder = (UserInfoViewHolder) contentView.getTag();
        }
        UserInfoEntity info = (UserInfoEntity) getItem(position);
        String name = info.getName();
        String type = info.getType();
        String num = info.getNum();
        // Name and type get a ":" suffix while num is shown bare, and a null field gives empty
        // text rather than a lone ":". For example, name "Room", type "A" and num "101" show as
        // "Room:", "A:" and "101".
        String chinese = ":";
        viewHolder.nameText.setText(name==null?"":name+chinese);
        viewHolder.typeText.setText(type==null?"":type+chinese);
        viewHolder.numText.setText(num==null?"":num);
        return contentView;
    }

    class UserInfoViewHolder {
        private TextView nameText;
        private TextView typeText;
        private TextView numText;
    }
}
