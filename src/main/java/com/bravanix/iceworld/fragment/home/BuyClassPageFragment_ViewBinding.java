/*
 * Connects BuyClassPageFragment's ten view fields to the views with matching ids in the inflated
 * layout, and sets all of them back to null on unbind. Each lookup uses findRequiredViewAsType,
 * which throws if a view is missing or has another type, and the error message names the field.
 * These ids are the ones the fragment's onClick switch compares against, so a layout change has to
 * keep the ids and view types matching the annotations.
 */
package com.bravanix.iceworld.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;

public class BuyClassPageFragment_ViewBinding implements Unbinder {
  private BuyClassPageFragment target;

  @UiThread
  public BuyClassPageFragment_ViewBinding(BuyClassPageFragment target, View source) {
    this.target = target;

    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    // The banner container and its button are LinearLayouts. Both get the fragment as click
    // listener, and both open the experience screen.
    target.activity_buy_class_bottom_rl = Utils.findRequiredViewAsType(source, R.id.activity_buy_class_bottom_rl, "field 'activity_buy_class_bottom_rl'", LinearLayout.class);
    target.activity_buy_class_bottom_iv = Utils.findRequiredViewAsType(source, R.id.activity_buy_class_bottom_iv, "field 'activity_buy_class_bottom_iv'", ImageView.class);
    target.image_add_pic = Utils.findRequiredViewAsType(source, R.id.image_add_pic, "field 'image_add_pic'", ImageView.class);
    target.text_ad_name = Utils.findRequiredViewAsType(source, R.id.text_ad_name, "field 'text_ad_name'", TextView.class);
    target.text_ad_price = Utils.findRequiredViewAsType(source, R.id.text_ad_price, "field 'text_ad_price'", TextView.class);
    target.activity_buy_class_bottom_bt = Utils.findRequiredViewAsType(source, R.id.activity_buy_class_bottom_bt, "field 'activity_buy_class_bottom_bt'", LinearLayout.class);
    target.text_call_tv = Utils.findRequiredViewAsType(source, R.id.text_call_tv, "field 'text_call_tv'", TextView.class);
    target.ivPhoneIcon = Utils.findRequiredViewAsType(source, R.id.ivPhoneIcon, "field 'ivPhoneIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyClassPageFragment target = this.target;
    // Unbind works only once. The target is cleared here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every bound field is null, so fragment code that runs later must not touch
    // these views.
    target.xrefreshview = null;
    target.gridView = null;
    target.activity_buy_class_bottom_rl = null;
    target.activity_buy_class_bottom_iv = null;
    target.image_add_pic = null;
    target.text_ad_name = null;
    target.text_ad_price = null;
    target.activity_buy_class_bottom_bt = null;
    target.text_call_tv = null;
    target.ivPhoneIcon = null;
  }
}
