/*
 * Shows message entries, one row each with a title, creation time and content. Title and content
 * are drawn in darker colours when the status equals the literal "未读", and in grey otherwise. Rows
 * are recycled: a holder is created with the first inflation, kept as the view's tag and read back
 * for later calls.
 */
package com.bravanix.iceworld.adapter;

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
import com.bravanix.iceworld.http.response.PersonMsgListBean;

import java.util.List;

/**
 * 系统消息
 */
public class NormalMessageAdapter extends BaseAdapter {
    private Activity activity ;
    /**
     * The wildcard lets callers pass a list of any ListBean subtype. The adapter only reads from
     * it, and getCount needs it to be non-null.
     */
    private List<? extends PersonMsgListBean.ListBean>  messages ;

    public NormalMessageAdapter(Activity activity, List<? extends PersonMsgListBean.ListBean> messages) {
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
        // The id is the position, so it names a slot rather than a particular message.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if (convertView == null) {
            // Inflated against parent without attaching it. The holder is kept as the tag so a
            // recycled row skips the view lookups.
            convertView = LayoutInflater.from(activity).inflate(2131493126,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        /**
         * 标题设置
         */
        holder.item_system_message_act_rlw_tv_title.setText(messages.get(position).getTitle());

        /**
         * 时间
         */
        holder.item_system_message_act_rlw_tv_msg_time.setText(messages.get(position).getCreateTime());
        /**
         * 消息内容设置
         */
        holder.item_system_message_act_rlw_tv_msg_about.setText(messages.get(position).getContent());

        /**
         * 状态
         */
        if ("未读".equals(messages.get(position).getStatus())){
            // The literal is compared first, so a null status takes the grey branch without an
            // exception. Both branches set both colours so a recycled row does not keep the
            // previous message's colours.
            holder.item_system_message_act_rlw_tv_title.setTextColor(Color.parseColor("#222222"));
            holder.item_system_message_act_rlw_tv_msg_about.setTextColor(Color.parseColor("#333333"));
        }else {
            holder.item_system_message_act_rlw_tv_title.setTextColor(Color.parseColor("#999999"));
            holder.item_system_message_act_rlw_tv_msg_about.setTextColor(Color.parseColor("#999999"));
        }
        return convertView;
    }

    /**
     * Caches the three text views of a row. ButterKnife fills them through the generated binding
     * class.
     */
    static  class ViewHolder {
        /**
         * 标题
         */
        @BindView(R.id.item_system_message_act_rlw_tv_title)
        TextView item_system_message_act_rlw_tv_title;
        /**
         * 时间
         */
        @BindView(R.id.item_system_message_act_rlw_tv_msg_time)
        TextView item_system_message_act_rlw_tv_msg_time;
        /**
         * 内容
         */
        @BindView(R.id.item_system_message_act_rlw_tv_msg_about)
        TextView item_system_message_act_rlw_tv_msg_about;
        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
