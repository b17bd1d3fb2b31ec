/*
 * Connects QRCodeDetailActivity's view fields to the views of an inflated layout. The constructor
 * looks up each view by id under source and stores it, typed, in the matching field.
 * Utils.findRequiredViewAsType fails with an error naming the field if a view is missing or has
 * the wrong type. unbind clears the fields again and can be called only once.
 */
package com.bravanix.iceworld.activity.qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.TitleBar;

public class QRCodeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its being null is how a second unbind is detected.
   */
  private QRCodeDetailActivity target;

  @UiThread
  public QRCodeDetailActivity_ViewBinding(QRCodeDetailActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the id is absent or the view has
    // another type.
    target.mTvTicketName = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'mTvTicketName'", TextView.class);
    target.mTvTicketUse = Utils.findRequiredViewAsType(source, R.id.tv_ticket_use, "field 'mTvTicketUse'", TextView.class);
    target.mIvQrcodeImg = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_img, "field 'mIvQrcodeImg'", ImageView.class);
    target.mLvRecordList = Utils.findRequiredViewAsType(source, R.id.lv_record_list, "field 'mLvRecordList'", ListView.class);
    target.mSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'mSystemTitleBar'", LinearLayout.class);
    target.mActivityScoreRecordTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_score_record_title_bar, "field 'mActivityScoreRecordTitleBar'", TitleBar.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xRefreshView, "field 'mXRefreshView'", XRefreshView.class);
    target.tvNoRecord = Utils.findRequiredViewAsType(source, R.id.tv_no_record, "field 'tvNoRecord'", TextView.class);
    target.tvExchangeTicket = Utils.findRequiredViewAsType(source, R.id.tv_exchange_ticket, "field 'tvExchangeTicket'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.reTitleLayout = Utils.findRequiredViewAsType(source, R.id.re_title_layout, "field 'reTitleLayout'", RelativeLayout.class);
    target.llTitleContainer = Utils.findRequiredViewAsType(source, R.id.ll_title_container, "field 'llTitleContainer'", LinearLayout.class);
    target.tvShowText = Utils.findRequiredViewAsType(source, R.id.tv_show_text, "field 'tvShowText'", TextView.class);
    target.tvTextRefresh = Utils.findRequiredViewAsType(source, R.id.tv_text_refresh, "field 'tvTextRefresh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second call fails at the null check instead of
    // clearing twice.
    QRCodeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object lives on. It is also
    // why onEventMainThread checks tvExchangeTicket for null.
    target.mTvTicketName = null;
    target.mTvTicketUse = null;
    target.mIvQrcodeImg = null;
    target.mLvRecordList = null;
    target.mSystemTitleBar = null;
    target.mActivityScoreRecordTitleBar = null;
    target.mTvCreateTime = null;
    target.mXRefreshView = null;
    target.tvNoRecord = null;
    target.tvExchangeTicket = null;
    target.llContainer = null;
    target.reTitleLayout = null;
    target.llTitleContainer = null;
    target.tvShowText = null;
    target.tvTextRefresh = null;
  }
}
