/*
 * Feeds a list of system messages to a ListView, one row per message, showing the title, send date
 * and subtitle, with text colors chosen by the isRead flag. getView inflates a row only when no
 * recycled view is offered. It binds a ViewHolder to that row once through ButterKnife and keeps
 * the holder in the view's tag, so later calls for a recycled row reuse the TextViews already
 * found.
 */
package com.bravanix.iceworld.adapter.user;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.http.response.SystemMsgListBean;

import java.util.List;

public class MessageCenterAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * This is the caller's list itself, not a copy. It must be non-null because getCount calls
     * size on it.
     */
    private List<? extends SystemMsgListBean.ListBean> messages;

    public MessageCenterAdapter(Activity activity, List<? extends SystemMsgListBean.ListBean> messages) {
        this.activity = activity;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an item when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(2131493126, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.item_system_message_act_rlw_tv_title.setText(messages.get(position).newsTitle);
        holder.item_system_message_act_rlw_tv_msg_time.setText(messages.get(position).sendDate);
        holder.item_system_message_act_rlw_tv_msg_about.setText(messages.get(position).newsSubtitle);
        // isRead 1 sets #999999 on the title and subtitle, and 2 sets #222222 and #333333. Any
        // other value sets no color, so a recycled row keeps the colors of the message it last
        // showed.
        if (messages.get(position).isRead == 1) {
            holder.item_system_message_act_rlw_tv_title.setTextColor(Color.parseColor("#999999"));
            holder.item_system_message_act_rlw_tv_msg_about.setTextColor(Color.parseColor("#999999"));
        } else if (messages.get(position).isRead == 2) {
            holder.item_system_message_act_rlw_tv_title.setTextColor(Color.parseColor("#222222"));
            holder.item_system_message_act_rlw_tv_msg_about.setTextColor(Color.parseColor("#333333"));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_system_message_act_rlw_tv_msg_time)
        TextView item_system_message_act_rlw_tv_msg_time;
        @BindView(R.id.item_system_message_act_rlw_tv_title)
        TextView item_system_message_act_rlw_tv_title;
        @BindView(R.id.item_system_message_act_rlw_tv_msg_about)
        TextView item_system_message_act_rlw_tv_msg_about;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
