/*
 * Lists event ticket codes in a RecyclerView. Each row shows the ticket icon, category, session
 * text, order time and an optional tag icon. Tapping a row hands the view and its code to the
 * registered listener. The type given at construction decides how the session line is built for
 * the whole list.
 */
package app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.bean.myevent.EventCodeListBean;

import java.util.ArrayList;

public class EventCodeAdapter extends RecyclerView.Adapter<EventCodeAdapter.EventCodeHolder> {

    private Context context;
    private ArrayList<EventCodeListBean> codes;
    /**
     * Type 1 shows only the session name; any other value adds the scene's time range.
     */
    private int listType;
    /**
     * This must be set through setItemClickListener before a row is tapped, because the click
     * handler calls it without a null check.
     */
    public EventCodeItemListener listener;

    public EventCodeAdapter(Context context, ArrayList<EventCodeListBean> codes, int type) {
        this.context = context;
        this.codes = codes;
        listType = type;
    }

    @NonNull
    @Override
    public EventCodeHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_event_code, viewGroup, false);
        return new EventCodeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EventCodeHolder viewHolder, int i) {
        EventCodeListBean code = codes.get(i);
        // A fresh listener is attached on each bind, so a tap always hands over the code currently
        // bound to this holder.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, code);
            }
        });
        if (listType == 1) {
            viewHolder.sessionView.setText(code.getSessionName());
        } else {
            // For example, session S with begin B and end E shows as "S B - E".
            viewHolder.sessionView.setText(TextUtils.concat(code.getSessionName(), " ", code.getSceneBeginTime(), " - ", code.getSceneEndTime()));
        }
        // Tag "已过闸" shows the through icon and "已取票" the expire icon. Any other tag hides the icon
        // with GONE, so a recycled row does not keep the previous one.
        if ("已过闸".equals(codes.get(i).getEventCodeTag())) {
            viewHolder.tagIcon.setVisibility(View.VISIBLE);
            viewHolder.tagIcon.setImageResource(R.drawable.icon_code_through);
        } else if ("已取票".equals(codes.get(i).getEventCodeTag())) {
            viewHolder.tagIcon.setVisibility(View.VISIBLE);
            viewHolder.tagIcon.setImageResource(R.drawable.icon_code_expire);
        } else viewHolder.tagIcon.setVisibility(View.GONE);
        viewHolder.icon.setImageResource(R.drawable.icon_code_ticket);
        viewHolder.categoryView.setText(codes.get(i).getCategoryName());
        viewHolder.timeView.setText(codes.get(i).getOrderCreateTime());
    }

    @Override
    public int getItemCount() {
        return codes.size();
    }

    static class EventCodeHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        ImageView tagIcon;
        TextView categoryView;
        TextView sessionView;
        TextView timeView;
        View itemView;


        public EventCodeHolder(View view) {
            super(view);
            itemView = view;
            icon = view.findViewById(R.id.iv_ticket_icon);
            categoryView = view.findViewById(R.id.tv_category);
            tagIcon = view.findViewById(R.id.iv_tag);
            sessionView = view.findViewById(R.id.tv_session);
            timeView = view.findViewById(R.id.tv_order_time);
        }
    }

    public void setItemClickListener(EventCodeItemListener listener) {
        this.listener = listener;
    }

    public interface EventCodeItemListener {
        void onItemClick(View view, EventCodeListBean bean);
    }
}
