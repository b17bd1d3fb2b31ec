/*
 * Supplies one row per coach to a ListView, showing a photo, name, grade and years, a five-place
 * star rating and comma-separated tag chips. Each getView call reuses a recycled row through its
 * ViewHolder, then clears the star and tag containers and rebuilds their child views from the
 * bean, so nothing from a previous coach remains. The selected mark is read from the ListView
 * passed in, using getCheckedItemPosition. That list must be the one showing these rows and must
 * use single choice mode for the mark to appear. setCoaches replaces the list and redraws.
 */
package com.bravanix.iceworld.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.BingfenApplication;
import com.bravanix.iceworld.bean.SelectCoachBean;
import com.bravanix.iceworld.view.RoundImageView;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ChoiceCoachListAdapter extends BaseAdapter {

    /**
     * Must not be null, because getCount calls size on it directly.
     */
    private ArrayList<SelectCoachBean.DataBean> coaches;
    private Context context;

    /**
     * Source of the selection state; this adapter only reads it.
     */
    private ListView listView;

    public ChoiceCoachListAdapter(Context context, ArrayList<SelectCoachBean.DataBean> coaches,ListView listView) {
        this.context = context;
        this.coaches = coaches;
        this.listView = listView;
    }
    /**
     * Stores the given list as is and tells the attached ListView to redraw every row.
     */
    public void setCoaches(ArrayList<SelectCoachBean.DataBean> coaches) {
        this.coaches = coaches;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return coaches.size();

    }

    @Override
    public SelectCoachBean.DataBean getItem(int i) {
        return coaches.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so they change when the list is replaced or reordered.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when no recycled row is offered. The holder travels with the row as its
        // tag, so later calls skip the id lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_choice_coach, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BingfenApplication.loadImageWithGlide(context.getApplicationContext(), coaches.get(position).getImgUrl(), holder.mAdCoachAllIv);

        StringBuilder stringBuilder = new StringBuilder();
        // Junior, medium and senior each get their own label, and any other grade value gets the
        // international label. The years follow after a slash, so senior with 8 years gives the
        // senior label plus " / 8年执教".
        if (coaches.get(position).getGrade().equals("junior")) {
            stringBuilder.append("初级教练");
        } else if (coaches.get(position).getGrade().equals("medium")) {
            stringBuilder.append("中级教练");
        } else if (coaches.get(position).getGrade().equals("senior")) {
            stringBuilder.append("高级教练");
        } else {
            stringBuilder.append("国际级教练");
        }
        stringBuilder.append(" / " + coaches.get(position).getCoachYears() + "年执教");
        holder.mTvCoachCourseRank.setText(stringBuilder);
        holder.mTvCoachName.setText(coaches.get(position).getName());

        // 设置星星的个数
        double evaluateStarLevel;
        // A null rating is drawn as zero, which gives five empty stars.
        if (coaches.get(position).getEvaluateStarLevel() != null) {
            evaluateStarLevel = coaches.get(position).getEvaluateStarLevel();
        } else {
            evaluateStarLevel = 0;
        }
        double intPart = Math.floor(evaluateStarLevel);
        // The fraction goes through BigDecimal so that double rounding does not push it across a
        // bucket edge in setStarImage. For example, 4.2 minus 4.0 in plain double arithmetic is
        // 0.20000000000000018, which would pick the 40% star; this yields 0.2 and the 20% star.
        double decimal = BigDecimal.valueOf(evaluateStarLevel).subtract(BigDecimal.valueOf(intPart)).doubleValue();
        // The single partial star, created up front and added at most once, by setStarImage.
        ImageView imageView = new ImageView(context);
        // Rows are recycled, so the previous coach's stars must be removed before new ones are
        // added.
        holder.mStarLayout.removeAllViews();

        // Every branch adds exactly five stars for a level from 0 to 5. The else branch also
        // covers whole numbers. For 3.0 it adds three full stars, then one empty star from
        // setStarImage because the fraction is 0, then 5 - 3 - 1 = 1 more empty star. For 2.5 it
        // adds two full, one 60% and two empty.
        if (evaluateStarLevel == 5) {
            for (int i = 0; i < 5; i++) {
                ImageView imageview = new ImageView(context);
                imageview.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_star_full));
                addStar(imageview, holder);
            }
        } else if (evaluateStarLevel > 4) {
            for (int i = 0; i < 4; i++) {
                ImageView img_view = new ImageView(context);
                img_view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_star_full));
                addStar(img_view, holder);
            }
            setStarImage(imageView, holder, decimal);
        } else if (evaluateStarLevel > 0 && evaluateStarLevel < 1) {
            setStarImage(imageView, holder, decimal);
            for (int i = 0; i < 4; i++) {
                ImageView iv = new ImageView(context);
                iv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_star_empty));
                addStar(iv, holder);
            }
        } else {
            for (int i = 0; i < intPart; i++) {
                ImageView iv = new ImageView(context);
                iv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_star_full));
                addStar(iv, holder);
            }
            setStarImage(imageView, holder, decimal);
            for (int i = 0; i < (5 - intPart - 1); i++) {
                ImageView iv = new ImageView(context);
                iv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_star_empty));
                addStar(iv, holder);
            }
        }
        // Both branches set the icon because a recycled row may still show the other one. When
        // nothing is checked, getCheckedItemPosition returns ListView.INVALID_POSITION, so no row
        // matches.
        if (listView.getCheckedItemPosition() == position){
            holder.mCbSelectCoach.setImageResource(R.mipmap.update_check);
        }else {
            holder.mCbSelectCoach.setImageResource(R.mipmap.lesson_info_choose_no);
        }

        //评价标签
        holder.mLlTagContainer.removeAllViews();
        // A null label becomes empty. Splitting an empty string yields one empty element, hence
        // the extra check. A label made only of commas, such as ",,", splits to no elements and
        // also hides the container. "fast,patient" makes two chips.
        String label = coaches.get(position).getEvaluateLabel() == null ? "" : coaches.get(position).getEvaluateLabel();
        String[] arr = label.split(",");
        if (!"".equals(label) && arr.length > 0) {
            holder.mLlTagContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < arr.length; i++) {
                TextView tv = new TextView(context);
                tv.setText(arr[i]);
                // Each chip is one line, at most six ems wide, and cut with an ellipsis. The text
                // size is in sp and the padding is in pixels.
                tv.setMaxEms(6);
                tv.setLines(1);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(12);
                tv.setPadding(10, 5, 10, 5);
                tv.setTextColor(Color.parseColor("#999999"));
                tv.setBackgroundResource(R.drawable.shape_transparent_gray);
                addTag(tv, holder);
            }
        } else {
            holder.mLlTagContainer.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.ad_coach_all_iv)
        RoundImageView mAdCoachAllIv;
        @BindView(R.id.tv_coach_name)
        TextView mTvCoachName;
        @BindView(R.id.tv_coach_course_rank)
        TextView mTvCoachCourseRank;
        @BindView(R.id.star_layout)
        LinearLayout mStarLayout;
        @BindView(R.id.ll_tag_container)
        LinearLayout mLlTagContainer;
        @BindView(R.id.cb_select_coach)
        ImageView mCbSelectCoach;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Adds one star whose fill matches the fraction in steps of 0.2, each range closed at the top.
     * For example, 0.3 gives the 40% image, 0.8 gives 80%, and exactly 0 gives an empty star. Any
     * other value adds nothing.
     */
    private void setStarImage(ImageView imageView, ViewHolder holder, double decimal) {
        if (0 < decimal && decimal <= 0.2) {
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_star20));
            addStar(imageView, holder);
        } else if (0.2 < decimal && decimal <= 0.4) {
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_star40));
            addStar(imageView, holder);
        } else if (0.4 < decimal && decimal <= 0.6) {
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_star60));
            addStar(imageView, holder);
        } else if (0.6 < decimal && decimal <= 0.8) {
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_star80));
            addStar(imageView, holder);
        } else if (0.8 < decimal && decimal <= 1) {
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_star_full));
            addStar(imageView, holder);
        } else if (decimal == 0) {
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_star_empty));
            addStar(imageView, holder);
        }
    }

    /**
     * Stars sit side by side at their natural size, with a 7 pixel left gap.
     */
    private void addStar(View v, ViewHolder holder) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 7;
        holder.mStarLayout.addView(v, params);
    }

    /**
     * Uses the same spacing as addStar, but adds to the tag container.
     */
    private void addTag(View v, ViewHolder holder) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 7;
        holder.mLlTagContainer.addView(v, params);
    }
}
