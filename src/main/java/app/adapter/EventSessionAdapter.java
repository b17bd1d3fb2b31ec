/*
 * Renders an event's sessions as checkboxes in a ListView, one per session. The ListView's checked
 * position decides which label is highlighted. Each bind changes only the colour and the text; the
 * checkbox's own checked state is not set here.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.bean.myevent.EventDetailBean;

import java.util.List;

public class EventSessionAdapter extends BaseAdapter {

    private Context context;
    private List<EventDetailBean.DataBean.EventSessionBean> sessions;
    private ListView listView;

    public EventSessionAdapter(List<EventDetailBean.DataBean.EventSessionBean> sessions, Context context, ListView listView) {
        this.context = context;
        this.sessions = sessions;
        this.listView = listView;
    }


    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        EventSessionHolder eventSessionHolder;

        if (convertView == null) {
            eventSessionHolder = new EventSessionHolder();
            convertView = View.inflate(context, R.layout.item_event_session, null);
            eventSessionHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_event_session);
            convertView.setTag(eventSessionHolder);
        } else {
            eventSessionHolder = (EventSessionHolder) convertView.getTag();
        }
        // The checked row gets #09C2F7 text and every other row #333333. If the ListView is not in
        // single-choice mode, getCheckedItemPosition returns INVALID_POSITION and no row is
        // highlighted.
        eventSessionHolder.checkBox.setTextColor(Color.parseColor(i == listView.getCheckedItemPosition() ? "#09C2F7" : "#333333"));
        // TextUtils.isEmpty is true for both null and "", so a session with no begin time shows
        // its name alone. Otherwise name N with times B and E shows as "N B-E".
        if (TextUtils.isEmpty(sessions.get(i).getSceneBeginTime())) {
            eventSessionHolder.checkBox.setText(sessions.get(i).getName());
        } else {
            eventSessionHolder.checkBox.setText(TextUtils.concat(sessions.get(i).getName(), " ", sessions.get(i).getSceneBeginTime(), "-", sessions.get(i).getSceneEndTime()));
        }
        return convertView;
    }

    @Override
    public EventDetailBean.DataBean.EventSessionBean getItem(int i) {
        return sessions.get(i);
    }

    @Override
    public int getCount() {
        return sessions.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    static class EventSessionHolder {
        CheckBox checkBox;
    }

}
