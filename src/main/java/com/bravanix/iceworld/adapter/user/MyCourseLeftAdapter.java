/*
 * Adapts a list of course-count change records to ListView rows, each showing a labelled count and
 * a creation time. getView reuses a recycled row when one is offered. Otherwise it inflates a new
 * row and binds its two TextViews once through a ButterKnife ViewHolder stored as the view tag.
 * The record's changeReason code then picks both the label prefix and the text color for the row.
 */
package com.bravanix.iceworld.adapter.user;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.bean.user.MyCourseLeftBean;

import java.util.List;

public class MyCourseLeftAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Held by reference, not copied, and must be non-null, because getCount and getView read it
     * directly on every call.
     */
    private List<MyCourseLeftBean.DataBean.PageListBean.ListBean> courses;

    public MyCourseLeftAdapter(Activity activity, List<MyCourseLeftBean.DataBean.PageListBean.ListBean> courses) {
        this.activity = activity;
        this.courses = courses;
    }

    @Override
    public int getCount() {
        return courses.size();
    }

    @Override
    public Object getItem(int position) {
        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means the ListView has no row to recycle. The holder set as the tag
        // here is what the else branch reads back on later calls for this view.
        if (convertView == null) {
            // Inflating against parent with attachToRoot false gives the row layout params from
            // parent without adding it to parent; the ListView attaches the row itself.
            convertView = LayoutInflater.from(activity).inflate(2131493107, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Codes 1 to 9 each set both colors and both texts. The name reads label, then
        // changedCourseNum, then the fixed suffix; for example, code 2 with changedCourseNum 3
        // shows "排课：3基础课节". Any other code falls to default and sets nothing, so a recycled row
        // keeps the text and colors of the record it showed before.
        switch (courses.get(position).changeReason) {
            case 1://购课
                holder.text_name.setTextColor(Color.parseColor("#999999"));
                holder.text_time.setTextColor(Color.parseColor("#999999"));
                // The %s placeholder renders changedCourseNum through its string form, so a null
                // value prints as "null".
                holder.text_name.setText(String.format("%s%s%s", "购课：", courses.get(position).changedCourseNum, "基础课节"));
                holder.text_time.setText(courses.get(position).createTime);
                break;
            case 2://排课
                // Codes 2, 6 and 9 use #FF0000 for both name and time. Every other listed code
                // uses #999999.
                holder.text_name.setTextColor(Color.parseColor("#FF0000"));
                holder.text_time.setTextColor(Color.parseColor("#FF0000"));
                holder.text_name.setText(String.format("%s%s%s", "排课：", courses.get(position).changedCourseNum, "基础课节"));
                holder.text_time.setText(courses.get(position).createTime);
                break;
            case 3://调课
                holder.text_name.setTextColor(Color.parseColor("#999999"));
                holder.text_time.setTextColor(Color.parseColor("#999999"));
                holder.text_name.setText(String.format("%s%s%s", "调课：", courses.get(position).changedCourseNum, "基础课节"));
                holder.text_time.setText(courses.get(position).createTime);
                break;
            case 4://退本周课
                holder.text_name.setTextColor(Color.parseColor("#999999"));
                holder.text_time.setTextColor(Color.parseColor("#999999"));
                holder.text_name.setText(String.format("%s%s%s", "退本周课：", courses.get(position).changedCourseNum, "基础课节"));
                holder.text_time.setText(courses.get(position).createTime);
                break;
            case 5://退课
                holder.text_name.setTextColor(Color.parseColor("#999999"));
                holder.text_time.setTextColor(Color.parseColor("#999999"));
                holder.text_name.setText(String.format("%s%s%s", "退课：", courses.get(position).changedCourseNum, "基础课节"));
                holder.text_time.setText(courses.get(position).createTime);
                break;
            case 6://退款
                holder.text_name.setTextColor(Color.parseColor("#FF0000"));
                holder.text_time.setTextColor(Color.parseColor("#FF0000"));
                holder.text_name.setText(String.format("%s%s%s", "退款：", courses.get(position).changedCourseNum, "基础课节"));
                holder.text_time.setText(courses.get(position).createTime);
                break;
            case 7://退款驳回
                holder.text_name.setTextColor(Color.parseColor("#999999"));
                holder.text_time.setTextColor(Color.parseColor("#999999"));
                holder.text_name.setText(String.format("%s%s%s", "退款驳回：", courses.get(position).changedCourseNum, "基础课节"));
                holder.text_time.setText(courses.get(position).createTime);
                break;
            case 8://还原课节
                holder.text_name.setTextColor(Color.parseColor("#999999"));
                holder.text_time.setTextColor(Color.parseColor("#999999"));
                holder.text_name.setText(String.format("%s%s%s", "还原课节：", courses.get(position).changedCourseNum, "基础课节"));
                holder.text_time.setText(courses.get(position).createTime);
                break;
            case 9://活动
                holder.text_name.setTextColor(Color.parseColor("#FF0000"));
                holder.text_time.setTextColor(Color.parseColor("#FF0000"));
                holder.text_name.setText(String.format("%s%s%s", "活动：", courses.get(position).changedCourseNum, "基础课节"));
                holder.text_time.setText(courses.get(position).createTime);
                break;
            default:
                break;
        }
        return convertView;
    }

    /**
     * Holds the row's two views. The constructor must run once per inflated row, since
     * ButterKnife.bind fills the fields through the matching _ViewBinding class.
     */
    static class ViewHolder {
        @BindView(R.id.text_name)
        TextView text_name;
        @BindView(R.id.text_time)
        TextView text_time;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
