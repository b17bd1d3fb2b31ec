/*
 * Feeds a ListView with coach search results, showing each coach's picture, name, grade label,
 * years of coaching and overall score. It inflates the same layout resource as
 * SearchCourseAdapter, which is why its ViewHolder binds the same seven ids. getView recycles rows
 * through the tag-held ViewHolder and sets every displayed text on each call.
 */
package com.bravanix.iceworld.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.BingfenApplication;
import com.bravanix.iceworld.http.response.CoachListBean;
import com.bravanix.iceworld.view.RoundImageView;

import java.util.List;

/**
 * 搜索的教练适配器
 */
public class SearchPageCoachAdapter extends BaseAdapter {
	/**
	 * May be null; getCount then reports zero and no rows are requested.
	 */
	private List<CoachListBean.ListBean> coaches;
	private Activity activity;

	public SearchPageCoachAdapter(Activity activity, List<CoachListBean.ListBean> coaches) {
		this.coaches = coaches;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return coaches == null ? 0 : coaches.size();
	}

	@Override
	public Object getItem(int position) {
		return coaches.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(2131492983, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Every view is rewritten on each call because a recycled row still holds the previous
		// coach's values.
		BingfenApplication.loadImageWithGlide(activity,coaches.get(position).getImgUrl(),holder.adCoachAllIv);
		//显示教练
		holder.adCoachAllTvTop.setText(coaches.get(position).getName());
		// "junior", "medium" and "senior" get their own labels, and any other value, including a
		// missing one, falls through to the international label.
		if ("junior".equals(coaches.get(position).getCoachGrade())) {
			holder.adCoachAllTv.setText("初级教练");
		} else if ("medium".equals(coaches.get(position).getCoachGrade())) {
			holder.adCoachAllTv.setText("中级教练");
		} else if ("senior".equals(coaches.get(position).getCoachGrade())) {
			holder.adCoachAllTv.setText("高级教练");
		} else {
			holder.adCoachAllTv.setText("国际级教练");
		}

		// Prefixing "" turns a null into the text "null", so a missing value, or one whose text is
		// "null", shows "0年执教". Any other value is appended as its string form, e.g. 5 gives
		// "5年执教".
		if (("" + coaches.get(position).getCoachYears()).equals("null")) {
			holder.adCoachAllTvYear.setText("0年执教");
		} else {
			holder.adCoachAllTvYear.setText(coaches.get(position).getCoachYears() + "年执教");
		}
		// The score uses the same null test: null shows "综合评分：0", and anything else is appended
		// after the colon.
		if (("" + coaches.get(position).getScore()).equals("null")) {
			holder.adCoachAllTvScore.setText("综合评分：0");
		} else {
			holder.adCoachAllTvScore.setText("综合评分：" + coaches.get(position).getScore());
		}
		return convertView;
	}

	/**
	 * Holds the seven views of one coach row. ButterKnife.bind fills them through
	 * SearchPageCoachAdapter$ViewHolder_ViewBinding, which assigns these fields by name.
	 */
	static class ViewHolder {
		@BindView(R.id.ad_coach_all_iv_check)
		ImageView adCoachAllIvCheck;
		@BindView(R.id.ad_coach_all_iv)
		RoundImageView adCoachAllIv;
		@BindView(R.id.ad_coach_all_tv_top)
		TextView adCoachAllTvTop;
		@BindView(R.id.ad_coach_all_tv)
		TextView adCoachAllTv;
		@BindView(R.id.ad_coach_all_tv_year)
		TextView adCoachAllTvYear;
		@BindView(R.id.ad_coach_all_tv_score)
		TextView adCoachAllTvScore;
		@BindView(R.id.ad_coach_all_rl)
		RelativeLayout adCoachAllRl;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
