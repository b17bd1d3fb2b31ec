/*
 * Connects the activity's view fields to the views in its layout, and disconnects them again. The
 * constructor looks up each view by id, checks its type and assigns it to the matching
 * package-private field of the activity. unbind then nulls every one of those fields. Each field
 * here must match a @BindView annotation in the activity, both in its id and its type.
 */
package com.bravanix.iceworld.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class MyCardVolumeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the bindings as already cleared.
   */
  private MyCardVolumeDetailsActivity target;

  @UiThread
  public MyCardVolumeDetailsActivity_ViewBinding(MyCardVolumeDetailsActivity target, View source) {
    this.target = target;

    // The title bar found here is the view the activity later passes to
    // StatusBarUtil.setTitleBarPadding.
    target.mMyOrderDeteilsRefundActSetSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.my_order_deteils_refund_act_set_system_title_bar, "field 'mMyOrderDeteilsRefundActSetSystemTitleBar'", LinearLayout.class);
    target.mMyOrderDeteilsRefundActRlt = Utils.findRequiredViewAsType(source, R.id.my_order_deteils_refund_act_rlt, "field 'mMyOrderDeteilsRefundActRlt'", RelativeLayout.class);
    target.mMyCardVolumeActCardName = Utils.findRequiredViewAsType(source, R.id.my_card_volume_act_card_name, "field 'mMyCardVolumeActCardName'", TextView.class);
    target.mMyCardVolumeActCardUser = Utils.findRequiredViewAsType(source, R.id.my_card_volume_act_card_user, "field 'mMyCardVolumeActCardUser'", TextView.class);
    target.mMyCardVolumeActQrCode = Utils.findRequiredViewAsType(source, R.id.my_card_volume_act_qr_code, "field 'mMyCardVolumeActQrCode'", ImageView.class);
    target.mMyCardVolumeActTvCardNummber = Utils.findRequiredViewAsType(source, R.id.my_card_volume_act_tv_card_nummber, "field 'mMyCardVolumeActTvCardNummber'", TextView.class);
    target.mMyOrderDetailsActIvAddress = Utils.findRequiredViewAsType(source, R.id.my_order_details_act_iv_address, "field 'mMyOrderDetailsActIvAddress'", ImageView.class);
    target.mMyOrderDetailsActTvAddress = Utils.findRequiredViewAsType(source, R.id.my_order_details_act_tv_address, "field 'mMyOrderDetailsActTvAddress'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mActivityMyCardVolumeDetails = Utils.findRequiredViewAsType(source, R.id.activity_my_card_volume_details, "field 'mActivityMyCardVolumeDetails'", LinearLayout.class);
    target.mActivityInstruction = Utils.findRequiredViewAsType(source, R.id.activity_instruction, "field 'mActivityInstruction'", TextView.class);
    target.tvGetTime = Utils.findRequiredViewAsType(source, R.id.tv_get_time, "field 'tvGetTime'", TextView.class);
    target.tvGetStateTime = Utils.findRequiredViewAsType(source, R.id.tv_get_state_time, "field 'tvGetStateTime'", TextView.class);
    target.llRecordContain = Utils.findRequiredViewAsType(source, R.id.ll_record_contain, "field 'llRecordContain'", LinearLayout.class);
    target.tvRecordTitle = Utils.findRequiredViewAsType(source, R.id.tv_record_title, "field 'tvRecordTitle'", TextView.class);
    // The back and phone views bound at the end get their click listeners in the activity's
    // initEvent, so they must be bound before that runs.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardVolumeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so even a call that fails partway through
    // counts as unbound.
    this.target = null;

    target.mMyOrderDeteilsRefundActSetSystemTitleBar = null;
    target.mMyOrderDeteilsRefundActRlt = null;
    target.mMyCardVolumeActCardName = null;
    target.mMyCardVolumeActCardUser = null;
    target.mMyCardVolumeActQrCode = null;
    target.mMyCardVolumeActTvCardNummber = null;
    target.mMyOrderDetailsActIvAddress = null;
    target.mMyOrderDetailsActTvAddress = null;
    target.mTime = null;
    target.mActivityMyCardVolumeDetails = null;
    target.mActivityInstruction = null;
    target.tvGetTime = null;
    target.tvGetStateTime = null;
    target.llRecordContain = null;
    target.tvRecordTitle = null;
    target.back = null;
    target.phone = null;
  }
}
