package app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.http.response.ChangeCityBean;

import java.util.List;

/**
 * 门店列表
 * Every row shares the owner's click listener; the row's position is put in the view tag, so the
 * listener reads it back with getTag().
 */
public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.CityHolder> {

    private Context context;
    private List<ChangeCityBean> stores;
    private View.OnClickListener clickListener;

    public CityListAdapter(Context context, List<ChangeCityBean> stores, View.OnClickListener clickListener) {
        this.context = context;
        this.stores = stores;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_choice_city, viewGroup, false);
        return new CityHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, int i) {
        ChangeCityBean store = stores.get(i);
        holder.nameView.setText(store.getStoreName());
        holder.addressView.setText(store.getAddress());
        // Re-tagged on every bind, since a recycled row is shown at a new position.
        holder.itemView.setTag(i);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    static class CityHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView addressView;

        CityHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.adapter_choice_city_name);
            addressView = view.findViewById(R.id.adapter_choice_city_location);
        }
    }
}
