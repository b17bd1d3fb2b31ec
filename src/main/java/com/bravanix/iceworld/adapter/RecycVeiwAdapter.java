/*
 * Shows sale days as a row of RecyclerView labels, with one label coloured as the selected one.
 * onBindViewHolder writes each label's text and colour and sets the image_ban marker from the day
 * type. It also installs a click handler that reports the tapped position to the listener given to
 * setOnItemClickListener and records that position as selectedPosition.
 */
package com.bravanix.iceworld.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.bean.home.BuyTicketBean;

import app.util.DateUtils;

import java.util.List;

public class RecycVeiwAdapter extends RecyclerView.Adapter<RecycVeiwAdapter.MyViewHolder> {
    private Context context;
    private List<BuyTicketBean.DataBean.SalesDayBean> items;
    /**
     * Starts at 0, so the first day is coloured as selected before any tap.
     */
    private int selectedPosition = 0;
    private ItemClickListener listener;
    /**
     * Overwritten on every bind, so it holds only the type of the row bound last and no per-row
     * state.
     */
    private String dayType = "";

    public RecycVeiwAdapter(Context context, List<BuyTicketBean.DataBean.SalesDayBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_recyclerview_item_text, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        String labelDay = DateUtils.formatDayLabel(items.get(position).getSaleDay(), position);
        holder.adapterRecycViewTv.setText(labelDay);
        // 点击事件更改字体的颜色
        if (position == selectedPosition) {
            holder.adapterRecycViewTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.adapterRecycViewTv.setTextColor(ContextCompat.getColor(context, R.color.bingfen_blue_75));
        }
        dayType = items.get(position).getDayType();
        // The marker is hidden for "周末", "节假日" and "平日" and shown for any other type, including an
        // empty string. A null type throws here.
        if (dayType.equals("周末")||dayType.equals("节假日")||dayType.equals("平日")){
            holder.image_ban.setVisibility(View.GONE);
        }else{
            holder.image_ban.setVisibility(View.VISIBLE);
        }




        holder.adapterRecycViewTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener receives the holder's layout position at the moment of the
                    // click, while selectedPosition takes the position captured when the row was
                    // bound.
                    listener.onItemClick(holder.getLayoutPosition());
                }
                // Only the index is stored here, and label colours change the next time rows are
                // bound.
                selectedPosition = position;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_recycView_tv)
        TextView adapterRecycViewTv;
        @BindView(R.id.image_ban)
        ImageView image_ban;
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for taps on a day label, passing the tapped row's position.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    //设置item监听器
    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
