/*
 * Shows course card records in a ListView, one row per record with the card name, balance, gift
 * amount, status name and failure time. Rows are recycled through a holder kept in the view tag,
 * and all five fields are reset on every bind so no value carries over from a reused row.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.util.AppUtils2;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.bean.CourseCardRecordBean;

import java.util.ArrayList;
import java.util.List;

public class CourseCardRecordAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<CourseCardRecordBean.CListBean> records;


    public CourseCardRecordAdapter(Context context, List<CourseCardRecordBean.CListBean> items) {
        // The list is cast to ArrayList, so callers must pass an ArrayList or construction throws
        // ClassCastException. The reference is kept as given, so getView, getCount and getItem all
        // read the caller's list.
        records = (ArrayList<CourseCardRecordBean.CListBean>) items;
        this.context = context;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        CourseRecordHolder courseRecordHolder;

        if (convertView == null) {

            courseRecordHolder = new CourseRecordHolder();
            convertView = View.inflate(context, R.layout.item_course_card_record, null);
            courseRecordHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            courseRecordHolder.balanceView = (TextView) convertView.findViewById(R.id.tv_price);
            courseRecordHolder.statusView = (TextView) convertView.findViewById(R.id.tv_status);
            courseRecordHolder.expireView = (TextView) convertView.findViewById(R.id.tv_expire_time);
            courseRecordHolder.presentPriceView = convertView.findViewById(R.id.tv_present_price);
            convertView.setTag(courseRecordHolder);
        } else {
            courseRecordHolder = (CourseRecordHolder) convertView.getTag();
        }
        CourseCardRecordBean.CListBean record = records.get(i);
        courseRecordHolder.nameView.setText(record.getCourseCardName());
        // Balance and gift amount both get a "￥" prefix and go through AppUtils2.formatDecimal; a
        // balance of 50, for example, shows "￥" followed by 50 in that format.
        courseRecordHolder.balanceView.setText("￥" + AppUtils2.formatDecimal(record.getBalances()));
        courseRecordHolder.presentPriceView.setText("￥" + AppUtils2.formatDecimal(record.getPresentPrice()));
        courseRecordHolder.statusView.setText(record.getMemberCardStatusName());
        courseRecordHolder.expireView.setText(record.getFailureTime());


        return convertView;
    }

    @Override
    public CourseCardRecordBean.CListBean getItem(int i) {
        return records.get(i);
    }

    static class CourseRecordHolder {
        TextView nameView;
        TextView balanceView;
        TextView statusView;
        TextView expireView;
        TextView presentPriceView;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the item id.
        return i;
    }
}
