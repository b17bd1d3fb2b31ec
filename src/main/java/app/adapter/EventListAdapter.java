/*
 * Fills a list with the user's events, one reused row per entry, holding title, time range,
 * picture and a status label. Each row's views are looked up once and cached in an EventViewHolder
 * stored as the view's tag. Later binds for that row only reassign text, image and background.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils2;

import com.bumptech.glide.Glide;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.http.response.MyEventListBean;

import java.util.List;

/**
 * <我参加的活动列表适配器>
 *
 */
public class EventListAdapter extends BaseAdapter {
	
	Context context;
	
	List<MyEventListBean.ListBean> items;
	
	public EventListAdapter(Context context, List<MyEventListBean.ListBean> items) {
		this.context = context;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position, so row data can only be read through the items list.
		return null;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EventViewHolder holder = null;

		// A null convertView means no row is free for reuse, so one is inflated and its holder is
		// attached as the tag that the else branch reads back.
		if (convertView == null) {
			holder = new EventViewHolder();
			convertView = View.inflate(context, R.layout.item_event_list, null);

			holder.titleView = (TextView) convertView.findViewById(R.id.tv_event_title);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_event_time);
			holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
			holder.statusView = (TextView) convertView.findViewById(R.id.text_status);

			convertView.setTag(holder);
		} else {
			holder = (EventViewHolder) convertView.getTag();
		}

		holder.titleView.setText(items.get(position).getTitle());
		// Shows the range as begin, the separator 至, then end, with each time as the bean returns
		// it.
		holder.timeView.setText(items.get(position).getBeginTime()+"至"+items.get(position).getEndTime());
		// Loads through the application context, so the request follows the application's
		// lifecycle rather than any one screen's.
		Glide.with(AppUtils2.getAppContext()).load(items.get(position).getPictureUrl()).into(holder.imageView);

		// Only these three status strings get a badge background. Any other status shows its
		// text with no background.
		if ("已报名".equals(items.get(position).getStatus())){
			holder.statusView.setText("已报名");
			holder.statusView.setBackgroundResource(R.mipmap.bg_event_status_1);
		}else if("已取消".equals(items.get(position).getStatus())){
			holder.statusView.setText("已取消");
			holder.statusView.setBackgroundResource(R.mipmap.bg_event_status_2);
		}else if("已完成".equals(items.get(position).getStatus())){
			holder.statusView.setText("已完成");
			holder.statusView.setBackgroundResource(R.mipmap.bg_event_status_3);
		}else{
			holder.statusView.setText(items.get(position).getStatus());
			// Clearing with 0 matters because a recycled row may still carry a badge from the
			// status it showed before.
			holder.statusView.setBackgroundResource(0);
		}
		
		return convertView;
	}

	static class EventViewHolder {
		TextView titleView;
		TextView timeView;
		ImageView imageView;
		TextView statusView;
	}
}
