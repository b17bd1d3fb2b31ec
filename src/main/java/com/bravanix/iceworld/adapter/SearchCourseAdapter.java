/*
 * Feeds a ListView with course search results, one row per course showing its picture, name, brief
 * and a price line. getView takes a recycled row's ViewHolder from the view tag, or inflates a new
 * row and binds a holder to it, then fills the row from the course at that position. The price
 * line joins the primary, middle, senior and international prices with slashes, puts a placeholder
 * for any missing price, and colours the line with spans. The constructor keeps the caller's list
 * reference as given.
 */
package com.bravanix.iceworld.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.BingfenApplication;
import com.bravanix.iceworld.bean.home.BuyClassBean;
import com.bravanix.iceworld.view.RoundImageView;

import java.util.List;

/**
 * 搜索的课程
 */
public class SearchCourseAdapter extends BaseAdapter {

	/**
	 * May be null; getCount then reports zero, so the ListView never asks for a row.
	 */
	private List<BuyClassBean.DataBean.PageInfoBean.ListBean> courses;
	private Activity activity;

	public SearchCourseAdapter(Activity activity, List<BuyClassBean.DataBean.PageInfoBean.ListBean> courses) {
		this.courses = courses;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return courses == null ? 0 : courses.size();
	}

	@Override
	public Object getItem(int position) {
		return courses.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay with a course when the list's
		// contents change.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A null convertView means there is no row to recycle. Storing the holder as the tag lets
		// later recycles skip the view lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(2131492983, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Every view is set on each call, because a recycled row still shows the previous course's
		// values.
		BingfenApplication.loadImageWithGlide(activity, courses.get(position).picturePath, holder.adCoachAllIv);
		holder.adCoachAllTvTop.setText(courses.get(position).courseName);
		holder.adCoachAllTv.setText(courses.get(position).brief);
		// Each tier contributes "¥" plus its price with ".00" removed, or "无" when
		// StringUtil.isEmpty reports it empty, and the tiers are joined by "/". The last tier has
		// no trailing slash because "/节" closes the string. Example: primary "120.00", middle
		// empty, senior "200.50" and international empty give "¥120/无/¥200.50/无/节".
		StringBuilder builder = new StringBuilder();
		if (StringUtil.isEmpty(courses.get(position).primaryPrice)) {
			builder.append("无");
			builder.append("/");
		} else {
			builder.append("¥");
			builder.append(courses.get(position).primaryPrice.replace(".00", ""));
			builder.append("/");
		}
		if (StringUtil.isEmpty(courses.get(position).middlePrice)) {
			builder.append("无");
			builder.append("/");
		} else {
			builder.append("¥");
			builder.append(courses.get(position).middlePrice.replace(".00", ""));
			builder.append("/");
		}
		if (StringUtil.isEmpty(courses.get(position).seniorPrice)) {
			builder.append("无");
			builder.append("/");
		} else {
			builder.append("¥");
			builder.append(courses.get(position).seniorPrice.replace(".00", ""));
			builder.append("/");
		}
		if (StringUtil.isEmpty(courses.get(position).internationalPrice)) {
			builder.append("无");
		} else {
			builder.append("¥");
			builder.append(courses.get(position).internationalPrice.replace(".00", ""));
		}
		builder.append("/节");

		// Both spans split at length minus 2, which is exactly the two characters of the "/节"
		// suffix that is always appended. In the example the split falls just before "/节".
		SpannableString spannableString = new SpannableString(builder.toString());
		// the prices take the accent color, the trailing "/节" stays dark grey
		spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, 2131099856)), 0, builder.toString().length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3F3F3F")), builder.toString().length() - 2, builder.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		holder.adCoachAllTvYear.setText(spannableString);
		return convertView;
	}

	/**
	 * Holds the seven views of one row. ButterKnife.bind fills the annotated fields through
	 * SearchCourseAdapter$ViewHolder_ViewBinding, which assigns these fields by name.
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
