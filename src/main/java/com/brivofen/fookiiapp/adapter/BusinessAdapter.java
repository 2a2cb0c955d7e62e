/*
 * Shows businesses as rows with a logo loaded from the network, an HTML-rendered name and an
 * address. The adapter works on the list reference it is given, so addData and updateListView
 * change what getView reads and then refresh the list view.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.BusinessEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class BusinessAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<BusinessEntity> businesses;

    /**
     * The caller's list is stored itself, so later addData calls append to that same object.
     */
    public BusinessAdapter(Context context, ArrayList<BusinessEntity> businesses){
        this.businesses = businesses;
        inflater = LayoutInflater.from(context);
    }

    public void addData(ArrayList<BusinessEntity> businesses){
        this.businesses.addAll(businesses);
        notifyDataSetChanged();
    }
    /**
     * A different old list is emptied before the new reference is adopted; passing the held list
     * again keeps its contents.
     */
    public void updateListView(ArrayList<BusinessEntity> data) {
        if (this.businesses == null) {
            this.businesses = new ArrayList<>();
        } else if (this.businesses != data) {
            this.businesses.clear();
        }
        this.businesses = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(businesses);
    }

    @Override
    public Object getItem(int position) {
        return businesses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.business_circle_list_item,
                    parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // An empty name shows blank text; otherwise Html.fromHtml renders markup in the name
        // instead of showing tags.
        BusinessEntity business = (BusinessEntity) this.getItem(position);
        String businessNameStr = business.getName();
        if(StringUtils.isEmpty(businessNameStr)){
            vh.businessName.setText("");
        } else{
            vh.businessName.setText(Html.fromHtml(businessNameStr));
        }
        vh.businessAddress.setText(StringUtils.getNoEmpty(business.getAddress()));
        // The shared ImageLoader fetches the logo into the recycled ImageView for each bind.
        ImageLoader imageLoader = ImageLoader.getImageLoader();
        imageLoader.showNetImage(business.getLogo(),vh.businessImg);

        return convertView;
    }

    protected static class ViewHolder {
        @Bind(R.id.business_img)
        ImageView businessImg;
        @Bind(R.id.business_name)
        TextView businessName;
        @Bind(R.id.business_address)
        TextView businessAddress;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
