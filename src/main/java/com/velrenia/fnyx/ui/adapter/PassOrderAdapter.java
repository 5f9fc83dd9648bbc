/*
 * Drives a two-level expandable list of periods. Each group shows zhouqi and its total send_amount
 * with an arrow and a divider that follow the expanded state. Each child shows a user's username,
 * pass_total_nums and send_amount. Counts and views read the entity list directly by position.
 * getGroup, getChild and the id methods return fixed null or 0 values, so items cannot be fetched
 * through them. Group and child rows reuse views through the shared ViewHolder stored as the view
 * tag.
 */
package com.velrenia.fnyx.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.GroupPassOrderEntity;

import java.util.ArrayList;
import java.util.List;

public class PassOrderAdapter extends BaseExpandableListAdapter {
    /**
     * Starts empty, so the counts are 0 before data arrives. setData stores the given list itself
     * rather than a copy.
     */
    List<GroupPassOrderEntity.ListBean> entity = new ArrayList<>();
    Context context;
    LayoutInflater mInflater;

    public PassOrderAdapter(Context context) {
        //绑定上下文
        this.context =context;
        //获取布局引擎
        mInflater = LayoutInflater.from(context);
    }
    public void setData(List<GroupPassOrderEntity.ListBean> entity) {
        this.entity = entity;
        notifyDataSetChanged();
    }
    /**
     * Appends into whatever list setData last stored and does not call notifyDataSetChanged, so
     * the new groups appear only after a later notify.
     */
    public void addData(List<GroupPassOrderEntity.ListBean> entity) {
 this.entity.addAll(entity);
    }
    @Override
    public int getGroupCount() {
        // Guards against setData(null), which would otherwise make the list report a crash instead
        // of zero groups.
        if (entity!=null)
            return entity.size();
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with null info reports zero children and so expands to nothing.
        if (entity.get(groupPosition).getInfo()!=null)
            return entity.get(groupPosition).getInfo().size();
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            //加载布局
            convertView = mInflater.inflate(R.layout.item_passorder, null);
            viewHolder = new ViewHolder();
            viewHolder.date = convertView.findViewById(R.id.date);
            viewHolder.totleintegral = convertView.findViewById(R.id.integraltotel);
            viewHolder.imageView=convertView.findViewById(R.id.img);
            viewHolder.view=convertView.findViewById(R.id.view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the divider and the arrow, so a recycled group view never shows the
        // previous group's expanded state.
        if (isExpanded) {
            //一级节点展开的
            viewHolder.view.setVisibility(View.VISIBLE);
            viewHolder.imageView.setImageResource(R.mipmap.icon_passsjup);
        } else {
            //一级节点折叠的
            viewHolder.view.setVisibility(View.GONE);
            viewHolder.imageView.setImageResource(R.mipmap.icon_passsjdown);
        }
        viewHolder.date.setText(entity.get(groupPosition).getZhouqi());
        // Concatenating with "" turns the numeric value into text; passing a number straight to
        // setText would be read as a string resource id.
        viewHolder.totleintegral.setText(entity.get(groupPosition).getSend_amount()+"");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            //加载布局
            convertView = mInflater.inflate(R.layout.item_passorderchild, null);
            viewHolder = new ViewHolder();
            viewHolder.name = convertView.findViewById(R.id.name);
            viewHolder.times = convertView.findViewById(R.id.times);
            viewHolder.integral = convertView.findViewById(R.id.integral);
            viewHolder.relativeLayout=convertView.findViewById(R.id.relaLine);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // relaLine shows only above the first child of each group, for example a heading over a
        // group's user rows.
        if (childPosition==0){
            viewHolder.relativeLayout.setVisibility(View.VISIBLE);
        }else {
            viewHolder.relativeLayout.setVisibility(View.GONE);
        }
        viewHolder.name.setText(entity.get(groupPosition).getInfo().get(childPosition).getUsername());
        viewHolder.times.setText(entity.get(groupPosition).getInfo().get(childPosition).getPass_total_nums()+"");
        viewHolder.integral.setText(entity.get(groupPosition).getInfo().get(childPosition).getSend_amount()+"");
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false makes child rows non-selectable, so child clicks are not delivered as
        // selections.
        return false;
    }

    /**
     * One holder class serves both levels; a group view fills only date, totleintegral, imageView
     * and view, and a child view fills only name, times, integral and relativeLayout.
     */
    static class ViewHolder {
        public TextView date;
        public TextView totleintegral;
        public TextView name;
        public TextView times;
        public TextView integral;
        RelativeLayout relativeLayout;
        ImageView imageView;
        View view;
    }
}
