/*
 * Renders search results in two row styles that share one inflated layout. getView reads the
 * entity's type code: code "4" fills and shows the property section (name, image, price, sales,
 * stock) and hides the common section, while any other code fills the common section's name and
 * description and hides the property section. getTypeLabel turns the code into the label text
 * shown on every row. getPicValue pulls the image URL out of the pic field's JSON.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.SearchResultEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultAdapter extends BaseAdapter{
	private ArrayList<SearchResultEntity> searchResults;
	/**
	 * Created once from the constructor's context and reused for every row inflation.
	 */
	private LayoutInflater inflater;
	
	public SearchResultAdapter(Context context,ArrayList<SearchResultEntity> searchResults) {
		this.searchResults = searchResults;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return ListUtils.getSize(searchResults);
	}

	@Override
	public Object getItem(int position) {
		return searchResults.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchResultViewHolder viewHolder;
		// All ten views are looked up only for a new row; a recycled row gets its holder back from
		// the tag.
		if (convertView == null) {
			viewHolder = new SearchResultViewHolder();
			convertView = inflater.inflate(R.layout.homepage_search_result_list_item, null);
			viewHolder.titleTxt = (TextView)convertView.findViewById(R.id.homepage_search_result_list_title_text);
			viewHolder.descTxt = (TextView)convertView.findViewById(R.id.homepage_search_result_list_desc_text);
			viewHolder.typeTxt = (TextView)convertView.findViewById(R.id.homepage_search_result_list_type_text);
			viewHolder.commonLayout = (LinearLayout)convertView.findViewById(R.id.homepage_search_result_common_layout);
			viewHolder.propertyLayout = (LinearLayout)convertView.findViewById(R.id.homepage_search_result_property_layout);
			viewHolder.propertyTitleTxt = (TextView)convertView.findViewById(R.id.homepage_search_result_property_title_text);
			viewHolder.propertyImg = (ImageView)convertView.findViewById(R.id.homepage_search_result_property_image);
			viewHolder.priceTxt = (TextView)convertView.findViewById(R.id.homepage_search_result_property_price_txt);
			viewHolder.salesCountTxt = (TextView)convertView.findViewById(R.id.homepage_search_result_property_num_txt);
			viewHolder.storageTxt = (TextView)convertView.findViewById(R.id.homepage_search_result_property_storage_txt);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SearchResultViewHolder)convertView.getTag();
		}
		
		SearchResultEntity entity = (SearchResultEntity)getItem(position);
		String type = entity.getType();
		// An empty type goes to the common branch; the emptiness check runs before equals.
		if(!StringUtils.isEmpty(type)&&type.equals("4")){//小区即送
			String name = entity.getName();
			String salesCount = entity.getSell_num();
			String storage = entity.getStorage();
			String price = entity.getPrice();
			String imageUrl = getPicValue(entity.getPic());
			viewHolder.propertyTitleTxt.setText(StringUtils.getNoEmpty(name));
			
			// Missing numbers show as defaults: an empty price becomes 0.00, so the price line
			// ends in ￥0.00, and empty sales or stock become 0.
			price = StringUtils.isEmpty(price)?"0.00":price;
			viewHolder.priceTxt.setText("价格:￥"+price);
			salesCount = StringUtils.isEmpty(salesCount)?"0":salesCount;
			viewHolder.salesCountTxt.setText("销量:"+salesCount+" 件");
			storage = StringUtils.isEmpty(storage)?"0":storage;
			viewHolder.storageTxt.setText("库存:"+storage+" 件");
			ImageLoader.getImageLoader().showNetImage(imageUrl, viewHolder.propertyImg);
			// Each branch sets the visibility of both sections because a recycled row may have
			// last been shown in the other style; the hidden section's text views keep whatever
			// text they had.
			viewHolder.commonLayout.setVisibility(View.GONE);
			viewHolder.propertyLayout.setVisibility(View.VISIBLE);
		}else{//其他
			String name = entity.getName();
			String desc = entity.getDesc();
			viewHolder.titleTxt.setText(StringUtils.getNoEmpty(name));
			viewHolder.descTxt.setText(StringUtils.getNoEmpty(desc));
			viewHolder.commonLayout.setVisibility(View.VISIBLE);
			viewHolder.propertyLayout.setVisibility(View.GONE);
		}
		
		// Set after the branch for every row, so a recycled row never keeps its old label; an
		// empty type yields an empty label.
		String typeStr = getTypeLabel(type);
		viewHolder.typeTxt.setText(typeStr);
		return convertView;
	}
	
	/**
	 * Codes "1" to "4" map to fixed labels, and any other non-empty code maps to a catch-all
	 * label. The comparison is exact, so " 4" or "04" takes the catch-all.
	 */
	private String getTypeLabel(String type){
		if(StringUtils.isEmpty(type)){
			return "";
		}else if(type.equals("1")){
			return "社区商圈";
		}else if(type.equals("2")){
			return "邻里买卖";
		}else if(type.equals("3")){
			return "新闻";
		}else if(type.equals("4")){
			return "小区即送";
		}else {
			return "其他";
		}
	}
	
	/**
	 * Returns the string under "value" when pic is a JSON object; for example {"value":"a.jpg"}
	 * gives a.jpg. Empty input, a missing key, or text that fails to parse all give an empty
	 * string, because the JSONException is caught and ignored.
	 */
	private String getPicValue(String pic){
		String picValue = "";
		if(StringUtils.isEmpty(pic)){
			return picValue;
		}else{
			try {
				JSONObject picJson = new JSONObject(pic);
				if(picJson.has("value")){
					picValue = picJson.optString("value");
				}
			} catch (JSONException e) {
			}
			return picValue;
		}
	}
	
	private static class SearchResultViewHolder{
		TextView titleTxt;
		TextView descTxt;
		TextView typeTxt;
		LinearLayout commonLayout;
		LinearLayout propertyLayout;
		ImageView propertyImg;
		TextView priceTxt;
		TextView salesCountTxt;
		TextView storageTxt;
		TextView propertyTitleTxt;
	}

}
