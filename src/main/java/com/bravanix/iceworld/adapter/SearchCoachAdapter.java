/*
 * Lists coaches, each row showing a photo, a grade label and icon, years of coaching, a name and a
 * five-star rating built from a decimal score. getView reuses rows through a ViewHolder kept in
 * the tag, then rebuilds the star row from scratch. The row gets full stars for the whole part of
 * the score, one partial star chosen by showStarRating from the fractional part, and empty stars
 * to fill up to five. addStar appends each star ImageView to the holder's mStarLayout.
 */
package com.bravanix.iceworld.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.BingfenApplication;
import com.bravanix.iceworld.http.response.CoachListBean;
import com.bravanix.iceworld.view.RoundImageView;

import java.math.BigDecimal;
import java.util.List;

public class SearchCoachAdapter extends BaseAdapter {
    private List<CoachListBean.ListBean> items;
    private Activity activity;
    public SearchCoachAdapter(Activity activity, List<CoachListBean.ListBean> items) {
        this.items = items;
        this.activity = activity;
    }
    /**
     * Adds the star at its natural size with a 7-pixel left gap, since LayoutParams margins are in
     * pixels, after the stars already in the row.
     */
    private void addStar(View view, SearchCoachAdapter.ViewHolder holder) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = 7;
        holder.mStarLayout.addView(view, lp);
    }


    /**
     * Picks one of six drawables for a fraction from 0 to 1: 0 gives the empty star, values in (0,
     * 0.2] give the 1_4 image, and so on up to (0.8, 1], which gives the full star. A value below
     * 0 or above 1 adds nothing.
     */
    private void showStarRating(ImageView mStar,SearchCoachAdapter.ViewHolder holder,double percent){
        if ((percent > 0) && (percent<=0.2)){
            mStar.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.qhd_version_star_1_4));
            addStar(mStar,holder);
        }else if((percent > 0.2) && (percent<=0.4)){
            mStar.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.qhd_version_star_2_4));
            addStar(mStar,holder);
        }else if((percent > 0.4) && (percent<=0.6)){
            mStar.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.qhd_version_star_3_4));
            addStar(mStar,holder);
        }else if((percent > 0.6) && (percent<=0.8)){
            mStar.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.qhd_version_star_4_4));
            addStar(mStar,holder);
        }else if((percent > 0.8) && (percent<=1)){
            mStar.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.qhd_version_star_full));
            addStar(mStar,holder);
        }else if(percent==0.0){
            mStar.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.qhd_version_star_0));
            addStar(mStar,holder);
        }
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return items == null ? 0 : items.size();
    }
    @Override
    public Object getItem(int i) {
        return items.get(i);
    }
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SearchCoachAdapter.ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.ad_coach_all, null);
            holder = new SearchCoachAdapter.ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (SearchCoachAdapter.ViewHolder) view.getTag();
        }

            BingfenApplication.loadImageWithGlide(activity.getApplicationContext(), items.get(position).getImgUrl(), holder.mAdCoachAllIv);

            // "junior", "medium" and "senior" map to their own label and icon, and any other
            // grade, null included, gets the international label and icon. Calling equals on the
            // constant keeps a null grade from throwing.
            if ("junior".equals(items.get(position).getCoachGrade())){
                holder.mTvCoachCourseRank.setText("初级教练");
                holder.ivRankIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.qhd_version_juniorcoach));
            }else if("medium".equals(items.get(position).getCoachGrade())){
                holder.mTvCoachCourseRank.setText("中级教练");
                holder.ivRankIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.qhd_version_medium));
            }else if("senior".equals(items.get(position).getCoachGrade())){
                holder.mTvCoachCourseRank.setText("高级教练");
                holder.ivRankIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.qhd_version_senior));
            }else {
                holder.mTvCoachCourseRank.setText("国际级教练");
                holder.ivRankIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.qhd_version_grand));
            }
            // Concatenating a null value with "" yields the text "null", so a missing year count
            // shows as 0 years; any other value is printed as it is.
            if ((items.get(position).getCoachYears()+"").equals("null")) {
                holder.tv_coach_year.setText(0+"年执教");
            } else {
                holder.tv_coach_year.setText(items.get(position).getCoachYears()+"年执教");
            }
            holder.mTvCoachName.setText(items.get(position).getName());

        double percent;//不满一颗星的 显示的小数部分
        double realstar;//总体的星数量
        realstar = items.get(position).getScore();

        // BigDecimal keeps the fraction exact. For 3.6 it gives 0.6, while plain double
        // subtraction gives 0.6000000000000001, which would fall past the 0.6 bound in
        // showStarRating and select the next image.
        percent = BigDecimal.valueOf(realstar).subtract(BigDecimal.valueOf(Math.floor(realstar))).doubleValue();//小数部分
        // A single ImageView for the partial star, which showStarRating adds at most once per
        // call.
        ImageView mStar = new ImageView(activity);


        // A recycled row still holds the previous coach's stars, so they are removed before any
        // are added, or the row would keep growing.
        holder.mStarLayout.removeAllViews();
            // A score of exactly 5.0 gives five full stars and no partial star.
            if ( realstar == 5.0  ){
                for (int i = 0;i<5;i++){
                    ImageView star = new ImageView(activity);
                    star.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.qhd_version_star_full));
                    addStar(star,holder);
                }
            }else if (realstar>4.0){


                // Scores above 4 and below 5 land here. For example, 4.5 gives four full stars,
                // then the 0.5 fraction adds the 3_4 image, five stars in all.
                for (int i = 0;i<4;i++){
                    ImageView star = new ImageView(activity);
                    star.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.qhd_version_star_full));
                    addStar(star,holder);

                }
                showStarRating(mStar,holder,percent);

            }else if (realstar>0 && realstar<1){
                // Scores between 0 and 1 put the partial star first. For example, 0.3 gives the
                // 2_4 image followed by four empty stars.
                showStarRating(mStar,holder,percent);
                for (int f = 0;f<4;f++){
                    ImageView starsmal = new ImageView(activity);
                    starsmal.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.qhd_version_star_0));
                    addStar(starsmal,holder);
                }
            }else{
                //添加满星
                for (int i = 0;i< Math.floor(realstar) ;i++){
                    // Every other score, including 0 and 1 through 4.0, lands here. For 3.6, this
                    // loop adds three full stars before the partial one.
                    ImageView star = new ImageView(activity);
                    star.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.qhd_version_star_full));
                    addStar(star,holder);
                }
                //添加不满一颗星的
                showStarRating(mStar,holder,percent);
                //添加空星
                double zero = 5 - Math.floor(realstar) -1;
                // The count of empty stars left over. For 3.6 it is 5 - 3 - 1 = 1. A whole score
                // such as 3.0 also gets one, because the fraction 0 already added an empty star in
                // the partial slot, so the row still totals five.
                for (int f = 0;f< zero ;f++){
                    ImageView star = new ImageView(activity);
                    star.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.qhd_version_star_0));
                    addStar(star,holder);
                }
            }

        return view;
    }
    /**
     * Holds the six coach-row views, found once per inflated row.
     */
    static class ViewHolder {
        @BindView(R.id.ad_coach_all_iv)
        RoundImageView mAdCoachAllIv;
        @BindView(R.id.tv_coach_course_rank)
        TextView mTvCoachCourseRank;
        @BindView(R.id.tv_coach_name)
        TextView mTvCoachName;
        @BindView(R.id.star_layout)
        LinearLayout mStarLayout;
        @BindView(R.id.tv_coach_year)
        TextView tv_coach_year;
        @BindView(R.id.iv_rank_icon)
        ImageView ivRankIcon;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
