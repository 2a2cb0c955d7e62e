/*
 * Lists teachers and tutoring institutions from FamilyEducationEntity items, inflating
 * private_tutor_list_item rows and reusing them through a ButterKnife-bound ViewHolder. The data
 * list is held by reference: addData appends to it and updateListView swaps it, and each then
 * calls notifyDataSetChanged so the list redraws. getView chooses what to show from the entity's
 * personal flag.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.FamilyEducationEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class PrivateTeacherAdapter extends BaseAdapter {
    private ArrayList<FamilyEducationEntity> items;
    private LayoutInflater inflater;

    public PrivateTeacherAdapter(Context context, ArrayList<FamilyEducationEntity> data) {
        items = data;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends in place to the held list. That list is the caller's own when it came from the
     * constructor or updateListView, so the caller sees the new items too.
     */
    public void addData(ArrayList<FamilyEducationEntity> addData) {
        items.addAll(addData);
        notifyDataSetChanged();
    }

    /**
     * The previously held list, unless it is details itself, is cleared and then replaced by
     * details, which is held as given. A
     * list shared with the caller is emptied as well.
     */
    public void updateListView(ArrayList<FamilyEducationEntity> details) {
        if(items == null){
            items = new ArrayList<FamilyEducationEntity>();
        }else if (items != details) {
            items.clear();
        }
        items = details;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(items);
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
        View view = null;
        ViewHolder vh = null;
        if (convertView == null) {
            // Inflated against the parent without attaching it, so the row root's XML layout
            // params are resolved.
            view = inflater.inflate(R.layout.private_tutor_list_item, parent, false);
            vh = new ViewHolder(view);
            view.setTag(vh);
        } else {
            view = convertView;
            vh = (ViewHolder) view.getTag();
        }
        FamilyEducationEntity item = (FamilyEducationEntity) getItem(position);
        String fullname = StringUtils.getNoEmpty(item.fullname) + " (" + StringUtils.getNoEmpty(item.identity_desc) + ")";
        String group_name = StringUtils.getNoEmpty(item.group_name);
        int personal = item.personal;
        String sex = StringUtils.getNoEmpty(item.sex);
        // A sex value of "0" is shown as nothing rather than as the digit.
        if (StringUtils.isEquals(sex, "0")) {
            sex = "";
        }
        // A personal value of 1 marks an individual, shown as "name (identity)" with the label 个人
        // and gender plus subject separated by two spaces. Any other value is treated as an
        // institution, showing group_name, the label 培训机构 and the subject alone. Both branches set
        // all three views, because rows are recycled.
        if (personal == 1) {
            vh.teacherName.setText(fullname);
            vh.teacherPersonal.setText("个人");
            vh.teacherGenderSubject.setText(sex + "  " + StringUtils.getNoEmpty(item.subject));
        } else {
            vh.teacherName.setText(group_name);
            vh.teacherPersonal.setText("培训机构");
            vh.teacherGenderSubject.setText(StringUtils.getNoEmpty(item.subject));
        }

        // region is set as is, whereas the other text fields pass through getNoEmpty first.
        vh.teacherServiceregion.setText(item.region);
        // picture is loaded from the network into the row's image view through the app's
        // ImageLoader.
        ImageLoader.getImageLoader().showNetImage(item.picture, vh.teacherImg);
        return view;
    }

    protected static class ViewHolder {
        @Bind(R.id.private_teacher_img)
        ImageView teacherImg;
        @Bind(R.id.teacher_name)
        TextView teacherName;
        @Bind(R.id.teacher_gender_subject)
        TextView teacherGenderSubject;
        @Bind(R.id.teacher_serviceregion)
        TextView teacherServiceregion;
        @Bind(R.id.teacher_personal)
        TextView teacherPersonal;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
