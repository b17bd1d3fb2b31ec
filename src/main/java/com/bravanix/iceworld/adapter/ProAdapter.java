/*
 * Feeds a list widget with activity rows, each showing a picture, a title, a status badge and a
 * begin-to-end time span. getView recycles rows through a ViewHolder kept in the row's tag. It
 * maps the numeric status code to a label and a background, and passes both times through
 * formatDate before joining them. The caller's list is stored without a copy, so the adapter reads
 * whatever that list holds when rows are drawn.
 */
package com.bravanix.iceworld.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.bean.ActivityListbean;

import java.util.List;

public class ProAdapter extends BaseAdapter {
    private List<ActivityListbean.DataBean.ListBean> items;
    private Context context;
    public ProAdapter(Context context, List<ActivityListbean.DataBean.ListBean> items) {
        this.items = items;
        this.context = context;
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the widget asks for no rows.
        return items == null ? 0 : items.size();
    }
    @Override
    public Object getItem(int i) {
        return items.get(i);
    }
    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id follows the slot rather than the item if the
        // list is reordered.
        return i;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its holder saved as the tag, while a recycled row reuses
        // that holder. Every view below must therefore be written on each call so that it
        // overwrites the previous item's values.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ad_pro_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (items.size() >=0){
            // The placeholder shows until Glide finishes loading, and into() replaces any earlier
            // request aimed at the same recycled ImageView.
            Glide.with(context).load(items.get(position).getPictureUrl())
                    .placeholder(R.mipmap.qhd_version_img_default).into(holder.adProFragmentIv);
            holder.adProFragmentTvContent.setText(items.get(position).getTitle());
            // Codes "1" to "5" each pick a label and a badge drawable, with codes 2, 4 and 5
            // sharing one drawable.
            if (items.get(position).getStatus().equals("1")){
                holder.adProFragmentTvState.setText("进行中");
                holder.adProFragmentTvState.setBackground(ContextCompat.getDrawable(context,R.drawable.text_shap_add_jinghuo_time));
            }else if (items.get(position).getStatus().equals("2")){
                holder.adProFragmentTvState.setText("报名截止");
                holder.adProFragmentTvState.setBackground(ContextCompat.getDrawable(context,R.drawable.text_shap_add_comment_time));
            }else if (items.get(position).getStatus().equals("3")){
                holder.adProFragmentTvState.setText("报名中");
                holder.adProFragmentTvState.setBackground(ContextCompat.getDrawable(context,R.drawable.text_shap_add_jinghao));
            }else if (items.get(position).getStatus().equals("4")){
                holder.adProFragmentTvState.setText("已报满");
                holder.adProFragmentTvState.setBackground(ContextCompat.getDrawable(context,R.drawable.text_shap_add_comment_time));
            }else if (items.get(position).getStatus().equals("5")){
                holder.adProFragmentTvState.setText("已结束");
                holder.adProFragmentTvState.setBackground(ContextCompat.getDrawable(context,R.drawable.text_shap_add_comment_time));
            }
            // Example: a begin time "a-b" and an end time "c-d" become "a.b--c.d". The "--"
            // separator is appended after formatting, so it keeps its dashes.
            holder.adProFragmentTvTime.setText(formatDate(items.get(position).getBeginTime())+"--"+formatDate(items.get(position).getEndTime()));
        }

        return convertView;
    }
    /**
     * Holds the four row views, looked up once per inflated row, so that scrolling does not repeat
     * the lookups.
     */
    static class ViewHolder {
        @BindView(R.id.ad_pro_fragment_iv)
        ImageView adProFragmentIv;
        @BindView(R.id.ad_pro_fragment_tvContent)
        TextView adProFragmentTvContent;
        @BindView(R.id.ad_pro_fragment_tvState)
        TextView adProFragmentTvState;
        @BindView(R.id.ad_pro_fragment_tvTime)
        TextView adProFragmentTvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Replaces every hyphen with a dot, so "x-y-z" becomes "x.y.z". A null time throws here.
     */
    public String formatDate(String time){

        return time.replace("-",".");
    }
}
