/*
 * Lists the user's cards in a ListView and lets a row be checked by tapping it. Each row shows an
 * amount, a minimum-spend condition, a name, an end date and instructions. The check icon follows
 * the ListView's checked state, not any field in the adapter. setCards swaps in a new list and
 * redraws the rows.
 */
package com.bravanix.iceworld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.bean.home.CardListBean;

import app.util.AppUtils2;

import java.util.List;

public class UserCardAdapter extends BaseAdapter {
	/**
	 * May be null; getCount then returns zero.
	 */
	private List<CardListBean.DataBean.Card> cards;
	private Context context;

	public UserCardAdapter(Context context, List<CardListBean.DataBean.Card> cards, ListView listView) {
		this.cards = cards;
		this.context = context;
		// The ListView is kept because selection is both read from it in getView and written to it
		// by row clicks; the adapter stores no selection of its own.
		this.listView=listView;
	}

	public void setCards(List<CardListBean.DataBean.Card> cards) {
		this.cards = cards;
		// notifyDataSetChanged makes the ListView rebind its visible rows from the new list.
		notifyDataSetChanged();
	}

	private ListView listView;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(2131492984, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.adapterUseCardItemTvPrice.setText(AppUtils2.formatDecimal(cards.get(position).amount));
		// Produces "满" plus the formatted offsetNeedFull plus "元可用", the minimum-spend condition
		// for the card.
		holder.tvCondition.setText(String.valueOf("满"+AppUtils2.formatDecimal(cards.get(position).offsetNeedFull)+"元可用"));
		holder.adapterUseCardItemTvCardName.setText(cards.get(position).couponName);
		holder.adapterUseCardItemTvUseTime.setText(String.valueOf("有效期至："+cards.get(position).useEndTime));
		holder.adapterUseCardItemTvUseLook.setText(cards.get(position).instructions);

		// Only the row at getCheckedItemPosition gets the first icon. Every other row, including a
		// recycled one that was checked before, is reset to the second icon.
		if(listView.getCheckedItemPosition()==position){
			holder.adapterUseCardItemCb.setImageResource(2131230879);
		}else{
			holder.adapterUseCardItemCb.setImageResource(2131230946);
		}
		// The listener is reattached on every bind so it captures this call's position. Without
		// this, a recycled row would toggle the position it showed earlier.
		holder.rlItemContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Passing the negation toggles the row, so tapping a checked row clears it.
				// Notifying afterwards redraws all rows, which also updates the icon of any row
				// that lost its check.
				listView.setItemChecked(position,!listView.isItemChecked(position));
				UserCardAdapter.this.notifyDataSetChanged();
			}
		});
		return convertView;
	}

	@Override
	public int getCount() {
		return cards == null ? 0 : cards.size();
	}

	@Override
	public Object getItem(int i) {
		return cards.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	/**
	 * Holds the eight views of one card row. ButterKnife.bind fills them through
	 * UserCardAdapter$ViewHolder_ViewBinding, which assigns these fields by name.
	 */
	static class ViewHolder {
		@BindView(R.id.tv_money)
		TextView tvMoney;
		@BindView(R.id.adapter_use_card_item_tv_price)
		TextView adapterUseCardItemTvPrice;
		@BindView(R.id.adapter_use_card_item_tv_card_name)
		TextView adapterUseCardItemTvCardName;
		@BindView(R.id.adapter_use_card_item_tv_use_time)
		TextView adapterUseCardItemTvUseTime;
		@BindView(R.id.adapter_use_card_item_tv_use_look)
		TextView adapterUseCardItemTvUseLook;
		@BindView(R.id.adapter_use_card_item_cb)
		ImageView adapterUseCardItemCb;
		@BindView(R.id.tv_condition)
		TextView tvCondition;
		@BindView(R.id.rl_item_container)
		RelativeLayout rlItemContainer;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
