/*
 * Turns a list of member comments into ListView rows showing an avatar, name, flower rating, score
 * text, relative date and comment body. getView recycles a row when one is offered; otherwise it
 * inflates one and stores a ButterKnife-bound ViewHolder as its tag. It then fills every view from
 * the comment at that position. The fractional part of the score picks the half-star drawable
 * before the star count is set.
 */
package com.bravanix.iceworld.adapter.user;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.bean.user.MemberCommentBean;
import com.hedgehog.ratingbar.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.DateUtils;

import java.util.List;

public class WriteCommentAdapter extends BaseAdapter {
    private Context context;
    /**
     * This is the caller's list, held by reference, and it must be non-null, because getCount and
     * getView read it directly.
     */
    private List<MemberCommentBean.Data.ListBean> comments;

    public WriteCommentAdapter(Context context, List<MemberCommentBean.Data.ListBean> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With a null root, the row is inflated unattached and without layout params built
            // from its XML root.
            convertView = LayoutInflater.from(context).inflate(2131493131, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Glide starts a load on every call, not only for new rows, so a recycled row's avatar
        // request is replaced by the one for this position.
        Glide.with(context).load(comments.get(position).avatar).dontAnimate().into(holder.image_avatar);
        holder.text_name.setText(comments.get(position).memberName);
        // 获取鲜花数小数部分
        double floatNum = comments.get(position).flowerNum - (int) comments.get(position).flowerNum;
        // An exact whole number gives 0 and takes the first drawable. A fraction above 0.75 takes
        // the last drawable.
        if (floatNum <= 0.25) {
            // Example: flowerNum 3.5 leaves a fraction of 0.5, which skips this branch and takes
            // the next one.
            holder.rating_bar.setStarHalfDrawable(ContextCompat.getDrawable(context, 2131558496));
        } else if (floatNum <= 0.5) {
            holder.rating_bar.setStarHalfDrawable(ContextCompat.getDrawable(context, 2131558497));
        } else if (floatNum <= 0.75) {
            holder.rating_bar.setStarHalfDrawable(ContextCompat.getDrawable(context, 2131558498));
        } else {
            holder.rating_bar.setStarHalfDrawable(ContextCompat.getDrawable(context, 2131558499));
        }
        holder.rating_bar.setStar(comments.get(position).flowerNum);
        // The score is concatenated as it is, so 3.5 reads "打分：3.5分".
        holder.text_flower_num.setText("打分：" + comments.get(position).flowerNum + "分");
        holder.text_date.setText(DateUtils.formatRelativeTime(comments.get(position).createTime));
        holder.text_content.setText(comments.get(position).commentDetails);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.image_avatar)
        CircleImageView image_avatar;
        @BindView(R.id.text_name)
        TextView text_name;
        @BindView(R.id.rating_bar)
        RatingBar rating_bar;
        @BindView(R.id.text_flower_num)
        TextView text_flower_num;
        @BindView(R.id.text_date)
        TextView text_date;
        @BindView(R.id.text_content)
        TextView text_content;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
