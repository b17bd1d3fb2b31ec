/*
 * Binds a list of order payment entries to the rows of a ListView. Each row shows the payment type
 * followed by "支付", and the amount prefixed with "¥ ". getCount and getItem treat a null list as
 * empty. getView reuses recycled rows by keeping each row's two TextViews in a holder stored as
 * the view's tag.
 */
package app.adapter3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.util.AppUtils2;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.bean.order.MyOrderAllFmtAdapterBean;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OrderPaymentAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<MyOrderAllFmtAdapterBean.DataBean.ListBean.PaymentsBean> payments;
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");

    /**
     * The list is kept by reference, not copied, so edits the caller makes to it show up once the
     * adapter is redrawn.
     */
    public OrderPaymentAdapter(Context context, ArrayList<MyOrderAllFmtAdapterBean.DataBean.ListBean.PaymentsBean> payments) {
        this.context = context;
        this.payments = payments;
    }
    @Override
    public MyOrderAllFmtAdapterBean.DataBean.ListBean.PaymentsBean getItem(int position) {
        if(payments == null)
            return null;
        return payments.get(position);
    }

    @Override
    public int getCount() {
        if(payments == null)
            return 0;
        return payments.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id only matches its entry while the list order
        // stays unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderPaymentViewHolder holder;
        // A null convertView means there is no recycled row, so a row is inflated and its
        // TextViews are looked up once into a new holder. A recycled row gets its holder back from
        // the tag, which is why setTag must run here.
        if (convertView == null) {
            holder = new OrderPaymentViewHolder();
            convertView = View.inflate(context, R.layout.item_payment_adapter, null);
            holder.typeView = (TextView) convertView.findViewById(R.id.tv_type);
            holder.amountView = (TextView) convertView.findViewById(R.id.tv_amount);
            convertView.setTag(holder);
        } else {
            holder = (OrderPaymentViewHolder) convertView.getTag();
        }
        // For example, a type of "微信" is shown as "微信支付".
        holder.typeView.setText(String.valueOf(payments.get(position).getType() + "支付"));
        String price ="¥ "+AppUtils2.formatDecimal(payments.get(position).getAmount());
        holder.amountView.setText(String.valueOf(price));
        return convertView;
    }

    static class OrderPaymentViewHolder{
        TextView typeView;
        TextView amountView;
    }
}
