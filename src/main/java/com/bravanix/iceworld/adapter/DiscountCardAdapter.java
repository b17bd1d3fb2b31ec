/*
 * Shows discount coupons and course coupons as selectable rows in a ListView. The adapter keeps no
 * selection of its own. Tapping a row's container toggles that position's checked state on the
 * ListView it was given, and then redraws. getView reads the state back with
 * getCheckedItemPosition to pick the check icon. That list must therefore be the one displaying
 * these rows, and it must be in single choice mode.
 */
package com.bravanix.iceworld.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.bean.home.CardListBean;

import app.util.AppUtils2;

import java.util.List;

public class DiscountCardAdapter extends BaseAdapter {
    
    /**
     * Must not be null, because getCount calls size on it directly.
     */
    private List<CardListBean.DataBean.Card> cards;
    private Context context;

    private ListView listView;

    public DiscountCardAdapter(Context context, List<CardListBean.DataBean.Card> cards,ListView listView) {
        this.context = context;
        this.cards = cards;
        this.listView = listView;
    }

    public void setCards(List<CardListBean.DataBean.Card> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public CardListBean.DataBean.Card getItem(int i) {
        return cards.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_discount_card, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The bold 26sp title style is applied on every bind, whatever the card kind.
        holder.mTvCardKindName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        holder.mTvCardKindName.setTextSize(TypedValue.COMPLEX_UNIT_SP,26);

        // Course cards show a fixed title and hide the amount and the threshold. Other cards show
        // the formatted amount and a minimum-spend line. Both branches set visibility because a
        // recycled row may come from the other kind.
        if (cards.get(position).isCourseCard) {
            holder.mTvCardKindName.setText("课程券");
            holder.mTvCondition.setVisibility(View.GONE);
            holder.mTvMoney.setVisibility(View.GONE);
        } else {
            holder.mTvCondition.setVisibility(View.VISIBLE);
            holder.mTvMoney.setVisibility(View.VISIBLE);

            holder.mTvCardKindName.setText(AppUtils2.formatDecimal(cards.get(position).amount));
            holder.mTvCondition.setText(String.valueOf("满" + AppUtils2.formatDecimal(cards.get(position).offsetNeedFull) + "元可用"));
        }
        // Both branches set the icon so that a recycled row never keeps a stale check mark.
        if (listView.getCheckedItemPosition() == position){
            holder.ivChecked.setImageResource(R.mipmap.update_check);
        }else {
            holder.ivChecked.setImageResource(R.mipmap.lesson_info_choose_no);
        }
        holder.mTvItemName.setText(cards.get(position).couponName);
        holder.mTvEffectTime.setText(String.valueOf("有效期至：" + cards.get(position).useEndTime));
        holder.mTvExplain.setText(cards.get(position).instructions);
        // A new listener is set on each bind so it captures this call's position, which a recycled
        // row's old listener would get wrong. Toggling through isItemChecked lets a second tap on
        // the checked card clear it. notifyDataSetChanged then redraws every row, so the
        // previously checked card loses its mark.
        holder.mItemCardContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listView.setItemChecked(position, !listView.isItemChecked(position));
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Row views looked up once by ButterKnife and kept as the row's tag.
     */
    static class ViewHolder {
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_card_kindName)
        TextView mTvCardKindName;
        @BindView(R.id.ll_card_left_contain)
        LinearLayout mLlCardLeftContain;
        @BindView(R.id.tv_condition)
        TextView mTvCondition;
        @BindView(R.id.rl_card_left)
        RelativeLayout mRlCardLeft;
        @BindView(R.id.tv_item_name)
        TextView mTvItemName;
        @BindView(R.id.tv_explain)
        TextView mTvExplain;
        @BindView(R.id.tv_effect_time)
        TextView mTvEffectTime;
        @BindView(R.id.item_card_container)
        RelativeLayout mItemCardContainer;
        @BindView(R.id.iv_checked)
        ImageView ivChecked;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
