/*
 * Shows the line items of a property fee bill, one PropertyFeeEntity per row: fee name, unit
 * price, factcharge, realcharge and payment state. Fees of type 2 also show the previous reading,
 * the current reading and the usage. getView recycles rows through a ButterKnife ViewHolder and
 * passes type_num through parseTypeNum to decide whether those three reading rows are shown. The
 * list is held as passed in and is never modified here.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.PropertyFeeEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class PropertyFeeDetailAdapter extends BaseAdapter {
    /**
     * Package-private and held by reference. No method in this class modifies it.
     */
    ArrayList<PropertyFeeEntity> fees;
    private Context context;

    public PropertyFeeDetailAdapter(ArrayList<PropertyFeeEntity> propertyCosts, Context context) {
        this.fees = propertyCosts;
        this.context = context;
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(fees);
    }

    @Override
    public Object getItem(int position) {
        return fees.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        View view = null;
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.fookiiapp_propertycost_detail_list_item, parent, false);
            vh = new ViewHolder(view);
            // Hidden at inflation. getView still sets these visibilities again on every bind, so a
            // recycled row never keeps the state of a previous fee type.
            vh.amountLayout.setVisibility(View.GONE);
            vh.schdLayout.setVisibility(View.GONE);
            vh.bchdLayout.setVisibility(View.GONE);
            view.setTag(vh);
        } else {
            view = convertView;
            vh = (ViewHolder) view.getTag();
        }
        PropertyFeeEntity entity = (PropertyFeeEntity) getItem(position);
        String fee_name = entity.fee_name; //收费项目名称
        String type_num = entity.type_num;  //账单类型
        String price = entity.price;   //单价
        String factcharge = entity.factcharge; //实收金额
        String realcharge = entity.realcharge;//违约金额
        String state = entity.state;//缴费状态

        String schd = entity.schd;
        String bchd = entity.bchd;
        String yongliang = entity.yongliang;
        // Only the value 2 shows the meter-reading rows; empty or other values hide them.
        int feeType = parseTypeNum(type_num);
        vh.feeNameTxt.setText(StringUtils.getNoEmpty(fee_name));
        // Several prices joined by ";" are shown one per line. For example, "1.5;2.0" becomes
        // "1.5\n2.0".
        if(!StringUtils.isEmpty(price)&& price.contains(";")){
            price = price.replace(";","\n");
        }
        vh.priceTxt.setText(StringUtils.getNoEmpty(price));
        // The ￥ prefix is added whatever the value is, including when it is empty.
        vh.practicalTxt.setText("￥"+StringUtils.getNoEmpty(factcharge));
        vh.lateFeeMoneyTxt.setText("￥"+StringUtils.getNoEmpty(realcharge));
        vh.paidConditionTxt.setText(StringUtils.getNoEmpty(state));
        // Type 2 fills in and shows the previous reading, current reading and usage. Any other
        // type hides those three rows.
        if(feeType == 2){
            vh.schdTxt.setText(StringUtils.getNoEmpty(schd));
            vh.bchdTxt.setText(StringUtils.getNoEmpty(bchd));
            vh.amountTxt.setText(StringUtils.getNoEmpty(yongliang));
            vh.amountLayout.setVisibility(View.VISIBLE);
            vh.schdLayout.setVisibility(View.VISIBLE);
            vh.bchdLayout.setVisibility(View.VISIBLE);
        }else{
            vh.amountLayout.setVisibility(View.GONE);
            vh.schdLayout.setVisibility(View.GONE);
            vh.bchdLayout.setVisibility(View.GONE);
        }
        // The received-amount text is set to light_blue on every bind.
        vh.practicalTxt.setTextColor(context.getResources().getColor(R.color.light_blue));
        return view;
    }

    /**
     * Parses through Double, so decimal strings are accepted and truncated toward zero: "2" and
     * "2.0" both give 2, and "2.9" gives 2. An empty value gives 0, and a non-numeric string makes
     * Double.valueOf throw NumberFormatException, which getView does not catch.
     */
    private int parseTypeNum(String type_num) {
        return StringUtils.isEmpty(type_num)?0:(int)Double.valueOf(type_num).doubleValue();
    }


    /**
     * Holds one row's views, which ButterKnife binds in the constructor. The three RelativeLayouts
     * are the containers whose visibility getView toggles.
     */
    static class ViewHolder {
        @Bind(R.id.pu_cost_query_detail_fee_name)
        TextView feeNameTxt;
        @Bind(R.id.pu_cost_detail_fee_price)
        TextView priceTxt;
        @Bind(R.id.pu_cost_detail_fee_this)
        TextView amountTxt;//本次数
        @Bind(R.id.pu_cost_detail_fee_paid)
        TextView lateFeeMoneyTxt;
        @Bind(R.id.pu_cost_detail_fee_get)
        TextView practicalTxt;//实收金额

        @Bind(R.id.pu_cost_detail_fee_prev)
        TextView schdTxt;//上一期示数
        @Bind(R.id.pu_cost_detail_fee_now)
        TextView bchdTxt;//本期实数
        @Bind(R.id.pu_cost_detail_fee_status)
        TextView paidConditionTxt;//缴费状态
        @Bind(R.id.pu_cost_detail_fee_this_layout)
        RelativeLayout amountLayout;
        @Bind(R.id.pu_cost_detail_fee_prev_layout)
        RelativeLayout schdLayout;
        @Bind(R.id.pu_cost_detail_fee_now_layout)
        RelativeLayout bchdLayout;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
