/*
 * RecyclerView adapter for course cards on sale. Each row shows the card image, the name and a
 * bold, enlarged price. When the card carries a bonus amount, it also shows a struck-through
 * original price and the bonus. Tapping a row's card opens CourseCardDetailActivity with the card
 * id under "COURSE_CARD_ID". onCreateViewHolder creates the holders and onBindViewHolder refills
 * them, resetting every visibility and text on each bind.
 */
package com.bravanix.iceworld.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.home.CourseCardDetailActivity;
import com.bravanix.iceworld.bean.CourseCardListBean;

import app.util.AppUtils2;

import java.util.List;

public class BuyCourseCardListAdapter extends RecyclerView.Adapter<BuyCourseCardListAdapter.BuyCourseCardHolder> {

    private Context context;
    /**
     * Stored as passed in. getItemCount reads its size directly, so the list must not be null.
     */
    private List<CourseCardListBean.PageInfoBean.ListBean> items;

    public BuyCourseCardListAdapter(Activity activity, List<CourseCardListBean.PageInfoBean.ListBean> items) {
        this.items = items;
        this.context = activity;
    }

    /**
     * Starts the detail screen from the stored context and passes only the item's id.
     */
    private void openCardDetail(CourseCardListBean.PageInfoBean.ListBean item, View view) {
        Intent intent = new Intent(context, CourseCardDetailActivity.class);
        intent.putExtra("COURSE_CARD_ID", item.getId());
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public BuyCourseCardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the row gets the parent's layout params
        // while the RecyclerView adds it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_buy_course_card_list, parent, false);
        return new BuyCourseCardHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BuyCourseCardHolder holder, int position) {
        CourseCardListBean.PageInfoBean.ListBean item = items.get(position);

        // Shows default_course_bg when the image fails to load.
        Glide.with(context).load(item.getPicturePath()).error(R.drawable.default_course_bg).into(holder.mIvCard);
        holder.mTvName.setText(item.getCardName());
        holder.ivRecommend.setVisibility(item.isIsrecommended() ? View.VISIBLE : View.GONE);

        // A positive bonus shows both extra texts, and the struck-through original is price plus
        // bonus. For example, price 100 and bonus 20 format 120 for the original and 20 for the
        // bonus. Otherwise both texts are hidden, so a recycled row does not keep them.
        if (item.getPresentPrice() > 0) {

            holder.tvOlderPrice.setVisibility(View.VISIBLE);
            holder.tvPresentPrice.setVisibility(View.VISIBLE);

            String originPrice = "原价" + "￥" + AppUtils2.formatDecimal(item.getPrice() + item.getPresentPrice());
            SpannableString spannableString = new SpannableString(originPrice);
            spannableString.setSpan(new StrikethroughSpan(), 0, originPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvOlderPrice.setText(spannableString);

            holder.tvPresentPrice.setText("赠" + "￥" + AppUtils2.formatDecimal(item.getPresentPrice()));
        } else {

            holder.tvOlderPrice.setVisibility(View.GONE);
            holder.tvPresentPrice.setVisibility(View.GONE);

        }

        // The spans start at index 1, so the currency sign stays plain while the digits are bold
        // and 1.2 times larger.
        String playAddNum = "￥" + AppUtils2.formatDecimal(item.getPrice());
        SpannableString spannableString = new SpannableString(playAddNum);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, playAddNum.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.2f), 1, playAddNum.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.mTvPrice.setText(spannableString);

        // The listener is replaced on each bind and captures this position's item.
        holder.mCardView.setOnClickListener((v) -> openCardDetail(item, v));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class BuyCourseCardHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_card)
        ImageView mIvCard;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_price)
        TextView mTvPrice;

        @BindView(R.id.activity_buy_class)
        CardView mCardView;

        @BindView(R.id.tv_older_price)
        TextView tvOlderPrice;
        @BindView(R.id.tv_present_price)
        TextView tvPresentPrice;

        @BindView(R.id.iv_recommend)
        ImageView ivRecommend;

        BuyCourseCardHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
