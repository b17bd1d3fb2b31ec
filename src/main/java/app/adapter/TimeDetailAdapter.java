/*
 * Shows a time ticket's visits in a ListView, one row per item with labelled enter, exit and stay
 * times. Rows are built from item_time_detail once and reused, with their three text views kept in
 * a holder stored in the row's tag.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.http.response.UseTimeBean;

import java.util.List;

/**
 * 时段票用时明细: one row per visit, with its enter and exit times and the time it used.
 */
public class TimeDetailAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference, so the owner must call notifyDataSetChanged after changing it.
     */
    private List<UseTimeBean.ListBean> items;

    public TimeDetailAdapter(Context context, List<UseTimeBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        TimeDetailHolder holder;
        // With no row to recycle, a new one is inflated without a parent, and the ListView
        // attaches it.
        if (convertView == null) {
            holder = new TimeDetailHolder();
            convertView = View.inflate(context, R.layout.item_time_detail, null);
            holder.enterView = (TextView) convertView.findViewById(R.id.tv_enter_time);
            holder.exitView = (TextView) convertView.findViewById(R.id.tv_exit_time);
            holder.usedView = (TextView) convertView.findViewById(R.id.tv_used_time);
            convertView.setTag(holder);
        } else {
            // A recycled row reuses the view lookups stored in its tag, and all three texts are
            // then overwritten for the new item.
            holder = (TimeDetailHolder) convertView.getTag();
        }
        UseTimeBean.ListBean item = items.get(i);
        // The value is concatenated as it is, so a null enter time prints as "null".
        holder.enterView.setText("入场：" + item.getEnterTime());
        // A visit still in progress has no exit time yet.
        holder.exitView.setText("出场：" + (TextUtils.isEmpty(item.getExitTime()) ? "--" : item.getExitTime()));
        // The stay time is shown exactly as the server's formatted string.
        holder.usedView.setText("用时：" + item.getStayTimeStr());
        return convertView;
    }

    @Override
    public UseTimeBean.ListBean getItem(int i) {
        return items.get(i);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions, so they are not stable across changes to the data.
        return i;
    }

    static class TimeDetailHolder {
        private TextView enterView;
        private TextView exitView;
        private TextView usedView;
    }
}
