/*
 * Fills each BaseQuickAdapter row with one time ticket: its name, remaining time, status, hours,
 * price and validity. A progress bar shows the minutes left out of the ticket's total minutes. The
 * status text is grey for "退款" and "过期" and blue for any other status.
 */
package app.ticket;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import app.util.AppUtils2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.http.response.MyTimeTicketBean;
import com.bravanix.iceworld.view.ProgressView;

import java.util.List;

public class MyTicketAdapter extends BaseQuickAdapter<MyTimeTicketBean.ListBean,BaseViewHolder> {

    public MyTicketAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<MyTimeTicketBean.ListBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTimeTicketBean.ListBean item) {
        helper.setText(R.id.tv_ticket_name,item.getTicketDefName())
                .setText(R.id.tv_remaining_time,"剩余："+item.getLeftTime())
                .setText(R.id.tv_ticket_status,item.getStatus())
                .setText(R.id.tv_num_hours,item.getHours()+"小时");

        ProgressView progressView = helper.getView(R.id.pv_bar);
        TextView ticketStatus = helper.getView(R.id.tv_ticket_status);
        TextView tv_validity = helper.getView(R.id.tv_validity);

        TextView price = helper.getView(R.id.tv_price);
        String value = "￥"+ AppUtils2.formatDecimal(item.getPrice());
        price.setText(value);
       //如果失效日期为0的话就按天算
        if("0".equals(item.getFailureDate())){
            tv_validity.setText("有效期："+item.getValidity()+"天");
        }else {
            tv_validity.setText("有效期至："+item.getFailureDate());
        }

        // getStatus() must not be null here, since equals is called on it directly. Both grey
        // cases use the same colour.
        if(item.getStatus().equals("退款")){
            ticketStatus.setTextColor(Color.parseColor("#999999"));
        }else if(item.getStatus().equals("过期")){
            ticketStatus.setTextColor(Color.parseColor("#999999"));
        }else{
            ticketStatus.setTextColor(Color.parseColor("#08C3F7"));
        }

        // Both the maximum and the progress are in minutes. For example, a 3-hour ticket gets a
        // maximum of 180, and 45 minutes left fills a quarter of the bar.
        progressView.setMax(Float.valueOf(item.getHours()*60));
        progressView.setProgress(Float.valueOf(item.getLeftMinute()));
    }
}
