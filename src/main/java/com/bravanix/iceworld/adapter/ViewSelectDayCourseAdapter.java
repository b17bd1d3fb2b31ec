/*
 * Shows one row per lesson date with its date and time, lesson number, course name and member
 * name, plus two comment controls whose visibility follows two flags on each CourseDateBean. Taps
 * on those controls are not handled here. They are passed, with the row position, to the
 * CommentClickListener given at construction, which may be null. Rows are recycled through a
 * ViewHolder kept in the view tag, so getView sets visibility and click handlers on every call for
 * the flag values it checks.
 */
package com.bravanix.iceworld.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.bean.home.ViewCourseBean;

import java.util.List;

public class ViewSelectDayCourseAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Must be non-null, because getCount calls size() without a check.
     */
    private List<ViewCourseBean.DataBean.CourseDateBean> courseDates;
    /**
     * Optional; each click handler checks it for null before calling it.
     */
    private CommentClickListener listener;

    public ViewSelectDayCourseAdapter(Activity activity, List<ViewCourseBean.DataBean.CourseDateBean> courseDates, CommentClickListener listener) {
        this.activity = activity;
        this.courseDates = courseDates;
        this.listener = listener;
    }

    @Override
    public int getCount() {

        return courseDates.size();
    }

    @Override
    public Object getItem(int position) {
        return courseDates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * position is final so the anonymous click handlers can capture it. Each handler reports the
     * position its row was last bound for.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating against parent without attaching keeps the item root's XML layout
            // parameters, while the ListView adds the row itself.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_course_date, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // For example, month 3, day 15 and codeTime "09:00" give "3月15日", a line break, then
        // "09:00".
        holder.text_date.setText(courseDates.get(position).month + "月" + courseDates.get(position).day + "日\n" + courseDates.get(position).codeTime);
        // For example, courseNum 4 gives "第4节".
        holder.text_num.setText("第" + courseDates.get(position).courseNum + "节");
        holder.text_type.setText(courseDates.get(position).courseName);
        holder.text_user_name.setText(courseDates.get(position).userName);
        /**
         * 0:可见，教练未点评,1:不可见，教练已点评
         */
        if (courseDates.get(position).istocoachComment == 0) {
            // Flag 0 means the coach has not commented yet, so the add link is shown and wired to
            // this position.
            holder.text_add_comment.setVisibility(View.VISIBLE);
            holder.text_add_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddCommentClick(position);
                    }
                }
            });
        }else if (courseDates.get(position).istocoachComment == 1) {
            // INVISIBLE hides the link but keeps its space in the layout.
            holder.text_add_comment.setVisibility(View.INVISIBLE);
            // Removing the handler matters because a recycled row may still carry one bound to an
            // earlier position.
            holder.text_add_comment.setOnClickListener(null);
        }

        /**
         * 0:不可见，未有会员评价  1:可见，会员已评价
         */
        if (courseDates.get(position).istomemberComment == 1) {
            // Flag 1 means the member has already evaluated, so the view-comment area is shown.
            // With flag 0 it is set to GONE, which takes it out of the layout entirely.
            holder.ll_view_comment.setVisibility(View.VISIBLE);
            holder.ll_view_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onViewCommentClick(position);
                    }
                }
            });
        }else if (courseDates.get(position).istomemberComment == 0) {
            holder.ll_view_comment.setVisibility(View.GONE);
        }


        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.text_date)
        TextView text_date;
        @BindView(R.id.text_num)
        TextView text_num;
        @BindView(R.id.text_type)
        TextView text_type;
        @BindView(R.id.text_user_name)
        TextView text_user_name;
        @BindView(R.id.text_add_comment)
        TextView text_add_comment;
        @BindView(R.id.ll_view_comment)
        LinearLayout ll_view_comment;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }



    }

    /**
     * Both callbacks receive the adapter position, which indexes courseDates and can be passed to
     * getItem.
     */
    public interface CommentClickListener {
        void onAddCommentClick(int position);

        void onViewCommentClick(int position);
    }

}
