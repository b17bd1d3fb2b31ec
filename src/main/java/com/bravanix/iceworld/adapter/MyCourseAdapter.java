/*
 * Lists a user's courses, one row each, with a picture, course name, remaining and total lesson
 * counts, end time, a progress bar and the assigned consultant. The progress bar takes courseNum
 * as its maximum and courseNumLeft as its value, both through Float.valueOf; for example 20 and 5
 * give a bar at 5 of 20. statusType is fixed at construction. It changes how the total is shown
 * and is forwarded when a row's view button opens ViewCourseActivity with the course's fields as
 * extras. Tapping the consultant area opens a dialog showing the consultant's number, and
 * confirming it starts the dialer.
 */
package com.bravanix.iceworld.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.user.ViewCourseActivity;
import com.bravanix.iceworld.base.BingfenApplication;
import com.bravanix.iceworld.bean.home.MyCourseBean;
import com.bravanix.iceworld.view.ProgressView;
import com.bravanix.iceworld.view.RoundImageView;

import java.util.List;

/**
 *  我的课程
 */
public class MyCourseAdapter extends BaseAdapter {
    /**
     * Backing list, held by reference. It must be non-null, because getCount calls size() on it
     * directly.
     */
    private List<MyCourseBean.DataBean.ListBean> courses ;
    private Activity activity ;
    /**
     * Display mode chosen by the caller. Only the value 2 is tested here: it drops the "/total"
     * part of the total field. The value is also passed to ViewCourseActivity unchanged.
     */
    private int statusType;
    public MyCourseAdapter(Activity activity,List<MyCourseBean.DataBean.ListBean> courses,int statusType){
         this.activity = activity ;
         this.courses = courses  ;
         this.statusType = statusType;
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
        return position;
    }

    static  class ViewHolder {
        @BindView(R.id.item_open_course_iv_show)
        RoundImageView item_open_course_iv_show;
        @BindView(R.id.item_open_course_tv_course_name)
        TextView item_open_course_tv_course_name;
        @BindView(R.id.item_open_course_iv_look)
        Button item_open_course_iv_look;
        @BindView(R.id.item_open_course_tv_used)
        TextView item_open_course_tv_used;
        @BindView(R.id.item_open_course_tv_total)
        TextView item_open_course_tv_total;
        @BindView(R.id.item_open_course_tv_deadline)
        TextView item_open_course_tv_deadline;
        @BindView(R.id.item_open_course_rl_guwen)
        RelativeLayout item_open_course_rl_guwen ;
        @BindView(R.id.item_open_course_iv_guwen)
        ImageView item_open_course_iv_guwen ;
        @BindView(R.id.item_open_course_tv_counselor_name)
        TextView item_open_course_tv_counselor_name ;
        @BindView(R.id.item_open_course_tv_guwen_phone_number)
        TextView item_open_course_tv_guwen_phone_number ;
        @BindView(R.id.item_open_course_iv_fuwen_phone)
        ImageView item_open_course_iv_fuwen_phone;
        @BindView(R.id.progress_show_icon)
        ImageView progress_show_icon;
        @BindView(R.id.mProgressView)
        ProgressView mProgressView;



        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
    /**
     * The one dialog kept between calls. While it is showing, a further tap returns early instead
     * of stacking a second dialog.
     */
    private Dialog dialog;
    /**
     * Builds a fresh dialog on each call unless the previous one is still visible, puts
     * phoneNumber in its text view and wires the confirm and cancel views.
     * setCanceledOnTouchOutside(false) means only those two views close it.
     */
    public void showCallDialog(String phoneNumber) {
        if (dialog!=null && dialog.isShowing()){
            return;
        }
        View view = LayoutInflater.from(activity).inflate(2131493016, null);

        dialog = new Dialog(activity, 2131755532);

        TextView content = view.findViewById(R.id.tv_content_show);
        content.setText(phoneNumber);

        TextView tv_sure = view.findViewById(R.id.tv_sure);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call itself. The dialog is then closed, so the next tap builds a new one.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                dialog.dismiss();
            }
        });


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if (convertView == null) {
            // Inflated against parent without attaching it, so the layout parameters fit the list.
            // The holder is stored as the tag so recycled rows skip the lookups.
            convertView = LayoutInflater.from(activity).inflate(2131493103,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        /**
         * 图片展示
         */
        BingfenApplication.loadImageWithGlide(activity,courses.get(position).picturePath,holder.item_open_course_iv_show);
        /**
         * 课程名称
         */
        holder.item_open_course_tv_course_name.setText(courses.get(position).courseName);
        /**
         * 剩余课时
         */
        holder.item_open_course_tv_used.setText(courses.get(position).courseNumLeft);
        /**
         * 总课时
         */
        if (statusType ==2){
            // With statusType 2 the total field shows only the unit suffix. Otherwise courseNum is
            // wrapped: a courseNum of 20 gives "/20节".
            holder.item_open_course_tv_total.setText("节");
        }else {
            holder.item_open_course_tv_total.setText("/"+courses.get(position).courseNum+"节");
        }

        /**
         * 截止
         */
        holder.item_open_course_tv_deadline.setText(courses.get(position).courseEndTime);
        /**
         * 设置progress总值
         */
        holder.mProgressView.setMax(Float.valueOf(courses.get(position).courseNum));
        /**
         * 设置progress当前值
         */
        holder.mProgressView.setProgress(Float.valueOf(courses.get(position).courseNumLeft));


        /**
         * 顾问没有设置
         */
        if (StringUtil.isEmpty(courses.get(position).consultantName)){
            // No consultant name: set a different icon, show the literal "暂无" in red and hide both
            // the phone number and the phone icon.
            holder.item_open_course_iv_guwen.setImageResource(2131558558);
            holder.item_open_course_tv_counselor_name.setText("暂无");
            holder.item_open_course_tv_counselor_name.setTextColor(Color.parseColor("#ff0000"));
            holder.item_open_course_tv_guwen_phone_number.setVisibility(View.GONE);
            holder.item_open_course_iv_fuwen_phone.setVisibility(View.GONE);

        }else {
            // Both branches set the same five properties, so a recycled row never keeps the hidden
            // or red state left over from another course.
            holder.item_open_course_iv_guwen.setImageResource(2131558557);
            holder.item_open_course_tv_counselor_name.setText(courses.get(position).consultantName);
            holder.item_open_course_tv_counselor_name.setTextColor(Color.parseColor("#999999"));
            holder.item_open_course_tv_guwen_phone_number.setVisibility(View.VISIBLE);
            holder.item_open_course_iv_fuwen_phone.setVisibility(View.VISIBLE);
        }
        /**
         * 顾问电话
         */
        holder.item_open_course_tv_guwen_phone_number.setText(courses.get(position).consultantMobile);

        /**
         * 查看按钮
         */
        holder.item_open_course_iv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is replaced on every bind and reads courses when tapped, using the
                // position this row was last bound to. The extras copy that entry's fields as they
                // are.
                Intent intent = new Intent(activity, ViewCourseActivity.class);
                intent.putExtra("courseId",courses.get(position).courseId);
                intent.putExtra("courseMemberId",courses.get(position).courseMemberId);
                intent.putExtra("courseLeft",courses.get(position).courseNumLeft);
                intent.putExtra("courseTotal",courses.get(position).courseNum);
                intent.putExtra("courseEndTime",courses.get(position).courseEndTime);
                // This is the mode for the whole adapter, the same for every row, not a value
                // taken from the course.
                intent.putExtra("statusType",statusType);
                activity.startActivity(intent);
            }
        });

        /**
         * 电话
         */
        holder.item_open_course_rl_guwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the dialog only when the consultant's mobile is non-null and non-empty;
                // otherwise the tap does nothing. A row without a consultant name but with a
                // mobile still reacts to the tap.
                if (courses.get(position).consultantMobile!=null && !TextUtils.isEmpty(courses.get(position).consultantMobile)){
                    showCallDialog(courses.get(position).consultantMobile);
                }
            }
        });

        // The same convertView is returned whether it was inflated or reused, with all fields
        // above rebound to this position.
        return convertView;
    }
}
