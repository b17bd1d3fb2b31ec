/*
 * Looks up the activity's five views by id in the given root and assigns them to its fields.
 * unbind clears those fields and the stored target. A missing id or a view of another type makes
 * findRequiredViewAsType fail when binding.
 */
package com.bravanix.iceworld.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.TitleBar;

public class UseTimeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private UseTimeActivity target;

  @UiThread
  public UseTimeActivity_ViewBinding(UseTimeActivity target, View source) {
    this.target = target;

    target.lvTimeDetail = Utils.findRequiredViewAsType(source, R.id.lv_time_detail, "field 'lvTimeDetail'", ListView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.m_x_refresh_view, "field 'mXRefreshView'", XRefreshView.class);
    target.tvRamainTime = Utils.findRequiredViewAsType(source, R.id.tv_ramain_time, "field 'tvRamainTime'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.m_title_layout, "field 'mTitleLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseTimeActivity target = this.target;
    // Calling unbind a second time throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTimeDetail = null;
    target.mXRefreshView = null;
    target.tvRamainTime = null;
    target.titleBar = null;
    target.mTitleLayout = null;
  }
}
