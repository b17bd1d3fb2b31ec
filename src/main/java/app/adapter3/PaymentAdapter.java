/*
 * Adapts a list of payment entries from an order display bean into ListView rows. Each row shows
 * the type plus "支付" and the amount after "¥ ". A null list counts as empty in getCount and
 * getItem. Rows are recycled through a holder kept in each view's tag, so the TextViews are looked
 * up only once per row.
 */
package app.adapter3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.util.AppUtils2;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.bean.home.OrderShowBean;

import java.text.DecimalFormat;
import java.util.List;

public class PaymentAdapter extends BaseAdapter {

    private Context context;
    private List<OrderShowBean.DataBean.PaymentsBean> payments;
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");

    /**
     * The list is stored by reference, not copied, so later changes by the caller appear on the
     * next redraw.
     */
    public PaymentAdapter(Context context, List<OrderShowBean.DataBean.PaymentsBean> payments) {
        this.context = context;
        this.payments = payments;
    }
    @Override
    public OrderShowBean.DataBean.PaymentsBean getItem(int position) {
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
        // The id is simply the position, so it follows the entry only while the order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PaymentViewHolder holder;
        // New rows are inflated and have their TextViews cached in a holder set as the tag.
        // Recycled rows read that holder back, so both branches must leave the tag holding a
        // PaymentViewHolder.
        if (convertView == null) {
            holder = new PaymentViewHolder();
            convertView = View.inflate(context, R.layout.item_payment_adapter, null);
            holder.typeView = (TextView) convertView.findViewById(R.id.tv_type);
            holder.amountView = (TextView) convertView.findViewById(R.id.tv_amount);
            convertView.setTag(holder);
        } else {
            holder = (PaymentViewHolder) convertView.getTag();
        }
        holder.typeView.setText(String.valueOf(payments.get(position).getType() + "支付"));
        String price ="¥ "+AppUtils2.formatDecimal(payments.get(position).getAmount());
        holder.amountView.setText(String.valueOf(price));
        return convertView;
    }

    static class PaymentViewHolder{
        TextView typeView;
        TextView amountView;
    }
}
