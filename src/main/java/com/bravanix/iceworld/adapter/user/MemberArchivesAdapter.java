/*
 * Displays a member's archive as one flat list that mixes three kinds of record: courses, matches
 * and activities, told apart by each item's data type. Every row carries all three layouts, and
 * getView shows one of them or an empty-state text. It shows a section header only on the item
 * flagged as first of its group. A match or activity item may carry no record, and then the row
 * shows a "none yet" message instead. updateData replaces the list and asks the ListView to
 * redraw.
 */
package com.bravanix.iceworld.adapter.user;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.bean.user.MemberArchiveCustom;

import java.util.List;

public class MemberArchivesAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Replaced by updateData. It must be non-null whenever the list asks for a count, because
     * getCount reads size() without a check.
     */
    private List<MemberArchiveCustom> archives;

    public MemberArchivesAdapter(Activity activity, List<MemberArchiveCustom> archives) {
        this.activity = activity;
        this.archives = archives;
    }

    /**
     * notifyDataSetChanged makes the ListView call getCount and getView again, so it has to come
     * after the assignment.
     */
    public void updateData(List<MemberArchiveCustom> list)
    {
        this.archives = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return archives.size();
    }

    @Override
    public Object getItem(int position) {
        return archives.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when updateData reorders the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating against parent without attaching keeps the item root's XML layout
            // parameters.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_user_archives, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each branch below sets the header and all four blocks, because a recycled row may still
        // show the previous item's layout.
        MemberArchiveCustom archive = archives.get(position);
        /**
         * 0：课程 、1：比赛、2、活动
         * @!!!比赛、活动可以为空,故分-有记录/无记录两种状态
         */
        if (archive.getDataType() == 0) {
            // Type 0 is a course. Course items have no empty state, so getCourse() must be
            // non-null on this path.
            holder.ll_course.setVisibility(View.VISIBLE);
            holder.rl_match.setVisibility(View.GONE);
            holder.ll_activity.setVisibility(View.GONE);
            holder.text_empty.setVisibility(View.GONE);
            // isFirst marks the first item of a group, and only that item shows the header. For
            // example, a run of three courses shows "报课记录" once, above the first one.
            if (archive.isFirst()) {
                holder.text_header.setVisibility(View.VISIBLE);
                holder.text_header.setText("报课记录");
            }else {
                holder.text_header.setVisibility(View.GONE);
            }
            holder.text_course_name.setText(archive.getCourse().getCoursesName());
            holder.text_course_nick.setText(archive.getCourse().getCoach());
            holder.text_course_time.setText(archive.getCourse().getCreateTime());
        }else if (archive.getDataType() == 1){
            holder.ll_course.setVisibility(View.GONE);
            holder.ll_activity.setVisibility(View.GONE);
            if (archive.isFirst()) {
                holder.text_header.setVisibility(View.VISIBLE);
                holder.text_header.setText("比赛记录");
            }else {
                holder.text_header.setVisibility(View.GONE);
            }
            // A null match means the group has no records, so the match block is hidden and
            // "暂无比赛记录" is shown in its place.
            if (archive.getMatch() == null) {//无比赛记录
                holder.rl_match.setVisibility(View.GONE);
                holder.text_empty.setVisibility(View.VISIBLE);
                holder.text_empty.setText("暂无比赛记录");
            }else {//有比赛记录
                holder.rl_match.setVisibility(View.VISIBLE);
                holder.text_empty.setVisibility(View.GONE);
                holder.text_match_address.setText(archive.getMatch().getMatchPlace());
                // For example, an achievement "Gold" is shown as ">>Gold".
                holder.text_match_honer.setText(">>" + archive.getMatch().getMatchAchievement());
                holder.text_match_level.setText(archive.getMatch().getMatchLevel());
                holder.text_match_name.setText(archive.getMatch().getMatchName());
                holder.text_match_time.setText(archive.getMatch().getMatchTime());
            }


        }else if (archive.getDataType() == 2){
            holder.ll_course.setVisibility(View.GONE);
            holder.rl_match.setVisibility(View.GONE);
            if (archive.isFirst()) {
                holder.text_header.setVisibility(View.VISIBLE);
                holder.text_header.setText("活动记录");
            }else {
                holder.text_header.setVisibility(View.GONE);
            }
            if (archive.getActivity() == null) {
                holder.ll_activity.setVisibility(View.GONE);
                holder.text_empty.setVisibility(View.VISIBLE);
                holder.text_empty.setText("暂无活动记录");
            }else {
                holder.ll_activity.setVisibility(View.VISIBLE);
                holder.text_empty.setVisibility(View.GONE);
                holder.text_activity_name.setText(archive.getActivity().getActivityName());
                holder.text_activity_time.setText(archive.getActivity().getActivityTime());
            }

        }

        return convertView;
    }

    /**
     * Fields are package-private because the binding class in this package assigns them directly.
     */
    static class ViewHolder {
        @BindView(R.id.text_header)
        TextView text_header;
        @BindView(R.id.ll_course)
        LinearLayout ll_course;
        @BindView(R.id.text_course_time)
        TextView text_course_time;
        @BindView(R.id.text_course_name)
        TextView text_course_name;
        @BindView(R.id.text_course_nick)
        TextView text_course_nick;
        @BindView(R.id.rl_match)
        RelativeLayout rl_match;
        @BindView(R.id.text_match_name)
        TextView text_match_name;
        @BindView(R.id.text_match_time)
        TextView text_match_time;
        @BindView(R.id.text_match_address)
        TextView text_match_address;
        @BindView(R.id.text_match_honer)
        TextView text_match_honer;
        @BindView(R.id.text_match_level)
        TextView text_match_level;
        @BindView(R.id.ll_activity)
        LinearLayout ll_activity;
        @BindView(R.id.text_activity_time)
        TextView text_activity_time;
        @BindView(R.id.text_activity_name)
        TextView text_activity_name;
        @BindView(R.id.text_empty)
        TextView text_empty;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
