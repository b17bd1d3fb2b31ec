/*
 * Connects a UseCardActivity to the views of its inflated layout and later releases them. The
 * constructor looks up each required view by resource id under source and stores it, cast to the
 * expected type, in the matching activity field; unbind clears the same fields. Binding has to
 * happen before the activity uses those fields, and unbind may run only once.
 */
package com.bravanix.iceworld.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.TitleBar;

public class UseCardActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity; it is set to null on unbind, which also marks the
   * binding as released.
   */
  private UseCardActivity target;

  @UiThread
  public UseCardActivity_ViewBinding(UseCardActivity target, View source) {
    this.target = target;

    // Each lookup is mandatory: findRequiredViewAsType throws an exception naming the field if the
    // id is missing under source or the view has another type.
    target.systemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'systemTitleBar'", LinearLayout.class);
    target.activityClassShowTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_class_show_title_bar, "field 'activityClassShowTitleBar'", TitleBar.class);
    target.activityUseCardLv = Utils.findRequiredViewAsType(source, R.id.activity_use_card_lv, "field 'activityUseCardLv'", ListView.class);
    target.activityUseCard = Utils.findRequiredViewAsType(source, R.id.activity_use_card, "field 'activityUseCard'", LinearLayout.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
    target.haveNoLayout = Utils.findRequiredViewAsType(source, R.id.have_no_layout, "field 'haveNoLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCardActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.systemTitleBar = null;
    target.activityClassShowTitleBar = null;
    target.activityUseCardLv = null;
    target.activityUseCard = null;
    target.xrefreshview = null;
    target.haveNoLayout = null;
  }
}
