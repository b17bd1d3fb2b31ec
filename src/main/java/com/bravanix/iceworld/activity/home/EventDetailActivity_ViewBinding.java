/*
 * Binds the views of an EventDetailActivity layout to its fields, and later clears them. The
 * constructor looks up each id under the given root view, checks the view's class and stores it on
 * the target activity. unbind nulls the same fields and drops this object's own reference to the
 * target. Each instance can be unbound only once, because a second call finds the target already
 * cleared and throws.
 */
package com.bravanix.iceworld.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.TitleBar;

public class EventDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is non-null from construction until unbind, and
   * unbind treats null here as meaning the bindings were already cleared.
   */
  private EventDetailActivity target;

  /**
   * Must run on the UI thread, with a source view that contains every id below. Each lookup throws
   * an IllegalStateException naming the quoted field if its id is absent or the view has another
   * class. A layout change that drops or retypes one of these views therefore fails here rather
   * than later.
   */
  @UiThread
  public EventDetailActivity_ViewBinding(EventDetailActivity target, View source) {
    this.target = target;

    target.mSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'mSystemTitleBar'", LinearLayout.class);
    target.mActivityBuyTicketTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_buy_ticket_title_bar, "field 'mActivityBuyTicketTitleBar'", TitleBar.class);
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvEventPrice = Utils.findRequiredViewAsType(source, R.id.tv_event_price, "field 'mTvEventPrice'", TextView.class);
    target.mTvEventTime = Utils.findRequiredViewAsType(source, R.id.tv_event_time, "field 'mTvEventTime'", TextView.class);
    target.mTvEventAddress = Utils.findRequiredViewAsType(source, R.id.tv_event_address, "field 'mTvEventAddress'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvRecycleView = Utils.findRequiredViewAsType(source, R.id.tv_recycle_view, "field 'mTvRecycleView'", RecyclerView.class);
    target.mTvEventCut = Utils.findRequiredViewAsType(source, R.id.tv_event_cut, "field 'mTvEventCut'", TextView.class);
    target.mTvEventCardCount = Utils.findRequiredViewAsType(source, R.id.tv_event_card_count, "field 'mTvEventCardCount'", TextView.class);
    target.mTvEventAdd = Utils.findRequiredViewAsType(source, R.id.tv_event_add, "field 'mTvEventAdd'", TextView.class);
    // Despite the field's image-like name, it is looked up as a WebView, so the layout view under
    // this id must be a WebView or this line throws.
    target.mIvEventPhoto = Utils.findRequiredViewAsType(source, R.id.iv_event_photo, "field 'mIvEventPhoto'", WebView.class);
    target.mTvEventDescription = Utils.findRequiredViewAsType(source, R.id.tv_event_description, "field 'mTvEventDescription'", TextView.class);
    target.mTvBuyKnow = Utils.findRequiredViewAsType(source, R.id.tv_buy_know, "field 'mTvBuyKnow'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvTotalEventPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_event_price, "field 'mTvTotalEventPrice'", TextView.class);
    target.mTvSelectName = Utils.findRequiredViewAsType(source, R.id.tv_select_name, "field 'mTvSelectName'", TextView.class);
    target.tvSelectOk = Utils.findRequiredViewAsType(source, R.id.tv_select_ok, "field 'tvSelectOk'", TextView.class);
    target.ivEventIcon = Utils.findRequiredViewAsType(source, R.id.iv_event_icon, "field 'ivEventIcon'", ImageView.class);
    target.tvEventStopTime = Utils.findRequiredViewAsType(source, R.id.tv_event_stop_time, "field 'tvEventStopTime'", TextView.class);
    target.lvAddressSelect = Utils.findRequiredViewAsType(source, R.id.lv_address_select, "field 'lvAddressSelect'", ListView.class);
    target.photoViewContain = Utils.findRequiredViewAsType(source, R.id.photo_view_contain, "field 'photoViewContain'", RelativeLayout.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'mPhotoView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still has the
    // activity to write to.
    EventDetailActivity target = this.target;
    // The first call leaves target null, so a repeated unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity holds no view references after
    // unbinding; any field added to the constructor needs a matching line here.
    target.mSystemTitleBar = null;
    target.mActivityBuyTicketTitleBar = null;
    target.mIvPhoto = null;
    target.mTvTitle = null;
    target.mTvEventPrice = null;
    target.mTvEventTime = null;
    target.mTvEventAddress = null;
    target.mTvPhone = null;
    target.mTvRecycleView = null;
    target.mTvEventCut = null;
    target.mTvEventCardCount = null;
    target.mTvEventAdd = null;
    target.mIvEventPhoto = null;
    target.mTvEventDescription = null;
    target.mTvBuyKnow = null;
    target.mTvTotal = null;
    target.mTvTotalEventPrice = null;
    target.mTvSelectName = null;
    target.tvSelectOk = null;
    target.ivEventIcon = null;
    target.tvEventStopTime = null;
    target.lvAddressSelect = null;
    target.photoViewContain = null;
    target.mPhotoView = null;
  }
}
