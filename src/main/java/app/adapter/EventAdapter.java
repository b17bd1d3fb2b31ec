/*
 * Binds home-page events in a BaseQuickAdapter, with each row showing the event's poster and
 * title.
 */
package app.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.http.response.HomePageBean;

import java.util.List;

public class EventAdapter extends BaseQuickAdapter<HomePageBean.EventsBean, BaseViewHolder> {

    private Context context;

    public EventAdapter(@LayoutRes int layoutResId, @Nullable List<HomePageBean.EventsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageBean.EventsBean item) {
        ImageView eventPoster = helper.getView(R.id.iv_event_poster);
        TextView title = helper.getView(R.id.tv_event_title);
        // Loads the poster from the event's picture URL using the context given to the
        // constructor, so the load follows that context's lifecycle. If the load fails, Glide
        // shows ic_place_holder instead.
        Glide.with(context).load(item.getPictureUrl()).error(R.drawable.ic_place_holder).into(eventPoster);
        title.setText(item.getTitle());
    }
}
