/*
 * Binds a list of activity entries to ListView rows, reusing each inflated row through a holder
 * kept in the view's tag. For each position, getView fills in the title, a begin-to-end time range
 * and a status label with a matching background, then loads the poster with Glide. The constructor
 * keeps the list it is given, so getView, getCount and getItem all read that same list.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.bean.ActivityListbean;

import java.util.List;

public class ActivityListAdapter extends BaseAdapter {

    Context context;
    List<ActivityListbean.DataBean.ListBean> items;


    public ActivityListAdapter(Context context, List<ActivityListbean.DataBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ActivityHolder activityHolder;

        // A null convertView means there is no row to recycle. The row is inflated once and its
        // four views are cached in the holder, so later binds skip findViewById.
        if (convertView == null) {
            activityHolder = new ActivityHolder();
            convertView = View.inflate(context, R.layout.item_activity, null);
            activityHolder.posterView = (ImageView) convertView.findViewById(R.id.iv_activity_poster);
            activityHolder.titleView = (TextView) convertView.findViewById(R.id.tv_name);
            activityHolder.timeView = (TextView) convertView.findViewById(R.id.tv_expire_time);
            activityHolder.statusView = (TextView) convertView.findViewById(R.id.tv_activity_status);
            convertView.setTag(activityHolder);
        } else {
            activityHolder = (ActivityHolder) convertView.getTag();
        }

        activityHolder.titleView.setText(items.get(i).getTitle());
        // The two times are joined with "至", so begin X and end Y show as "X至Y".
        activityHolder.timeView.setText(items.get(i).getBeginTime() + "至" + items.get(i).getEndTime());

        // Status codes "1" to "5" each set a label and a background: "1" and "3" use the enabled
        // shape and the others the disabled one. Any other value, null included, leaves the label
        // empty and the background as the reused row had it.
        String value = "";
        if ("1".equals(items.get(i).getStatus())) {
            activityHolder.statusView.setBackgroundResource(R.drawable.shape_activity_status_enable);
            value = "进行中";
        } else if ("2".equals(items.get(i).getStatus())) {
            activityHolder.statusView.setBackgroundResource(R.drawable.shape_activity_status_disable);
            value = "报名截止";
        } else if ("3".equals(items.get(i).getStatus())) {
            activityHolder.statusView.setBackgroundResource(R.drawable.shape_activity_status_enable);
            value = "报名中";
        } else if ("4".equals(items.get(i).getStatus())) {
            activityHolder.statusView.setBackgroundResource(R.drawable.shape_activity_status_disable);
            value = "已报满";
        } else if ("5".equals(items.get(i).getStatus())) {
            activityHolder.statusView.setBackgroundResource(R.drawable.shape_activity_status_disable);
            value = "已结束";
        }
        activityHolder.statusView.setText(value);

        // Glide gets the application context, so this load is not tied to the lifecycle of the
        // hosting activity.
        Glide.with(context.getApplicationContext()).load(items.get(i).getPictureUrl())
                .into(activityHolder.posterView);

        return convertView;
    }

    @Override
    public ActivityListbean.DataBean.ListBean getItem(int i) {
        return items.get(i);
    }

    /**
     * Caches the row's views so a recycled row can be rebound without looking them up again.
     */
    static class ActivityHolder {
        ImageView posterView;
        TextView titleView;
        TextView statusView;
        TextView timeView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id.
        return i;
    }
}
