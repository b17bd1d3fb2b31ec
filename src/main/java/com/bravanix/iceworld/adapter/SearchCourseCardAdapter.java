/*
 * Feeds a ListView with card search results. Each row shows a picture, name, price and validity
 * end date, plus an original price and gift label when a gift amount exists. getView recycles rows
 * through a tag-held ViewHolder and refills the views from the card at that position. Amounts are
 * formatted by AppUtils2.formatDecimal and styled with spans.
 */
package com.bravanix.iceworld.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.bean.SearchCourseCardBean;

import app.util.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class SearchCourseCardAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Stored by casting the constructor's list, so the caller's list object is used directly and
	 * must be an ArrayList. getCount calls size() without a null check, so the list must not be
	 * null.
	 */
	private ArrayList<SearchCourseCardBean.DataBean.PageInfoBean.ListBean> cards;

	public SearchCourseCardAdapter(Context context, List<SearchCourseCardBean.DataBean.PageInfoBean.ListBean> list) {
		cards = (ArrayList<SearchCourseCardBean.DataBean.PageInfoBean.ListBean>) list;
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(2131493082, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		SearchCourseCardBean.DataBean.PageInfoBean.ListBean listBean = cards.get(position);

		holder.mTvCardName.setText(listBean.getCardName());

		// Both branches set visibility explicitly because a recycled row may still carry VISIBLE
		// or GONE from the previous card.
		if (listBean.getPresentPrice() > 0) {
			holder.mTvCardPrice.setVisibility(View.VISIBLE);
			holder.mTvDiscount.setVisibility(View.VISIBLE);


			// The original price is rebuilt as price plus presentPrice. For example, price 100 and
			// presentPrice 20 give a struck-through amount of 120 and a gift label of "赠￥" plus
			// 20, each formatted by AppUtils2.formatDecimal.
			String s = "原价：￥" + AppUtils2.formatDecimal(listBean.getPrice() + listBean.getPresentPrice());
			SpannableString  ss = new SpannableString(s);
			StrikethroughSpan span = new StrikethroughSpan();
			ss.setSpan(span, 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			holder.mTvPrice.setText(ss);
			holder.mTvDiscount.setText("赠￥" + AppUtils2.formatDecimal(listBean.getPresentPrice()));
			holder.mTvCardPrice.setText(ss);
		} else {
			holder.mTvCardPrice.setVisibility(View.GONE);
			holder.mTvDiscount.setVisibility(View.GONE);
		}
		// The bold and 1.2x size spans start at index 4, the length of the "价格：￥" prefix, so only
		// the formatted amount is emphasized.
		String s = "价格：￥" + AppUtils2.formatDecimal(listBean.getPrice());
		SpannableString  ss = new SpannableString(s);
		ss.setSpan(new StyleSpan(Typeface.BOLD), 4, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		ss.setSpan(new RelativeSizeSpan(1.2f), 4, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		holder.mTvPrice.setText(ss);

		// Glide loads the picture asynchronously. Binding a recycled row replaces the earlier
		// request on the same image view.
		Glide.with(context).load(listBean.getPicturePath()).into(holder.mIvCardPic);

		holder.mTvValidTime.setText("有效日期至" + listBean.getEndTime());

		return convertView;
	}

	@Override
	public int getCount() {
		return cards.size();
	}

	@Override
	public SearchCourseCardBean.DataBean.PageInfoBean.ListBean getItem(int i) {
		return cards.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	/**
	 * Holds the seven views of one card row. ButterKnife.bind fills these fields through
	 * SearchCourseCardAdapter$ViewHolder_ViewBinding, which assigns them by name.
	 */
	static class ViewHolder {
		@BindView(R.id.iv_card_pic)
		ImageView mIvCardPic;
		@BindView(R.id.tv_card_name)
		TextView mTvCardName;
		@BindView(R.id.tv_card_price)
		TextView mTvCardPrice;
		@BindView(R.id.tv_price)
		TextView mTvPrice;
		@BindView(R.id.tv_discount)
		TextView mTvDiscount;
		@BindView(R.id.tv_valid_time)
		TextView mTvValidTime;
		@BindView(R.id.ll_container)
		LinearLayout mLlContainer;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}
}
