/*
 * Binds the five views of NormalMessageActivity by resource id into its fields and clears them
 * again in unbind. The constructor must run before the activity reads any bound field, and unbind
 * may be called only once.
 */
package com.bravanix.iceworld.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;

public class NormalMessageActivity_ViewBinding implements Unbinder {
  private NormalMessageActivity target;

  @UiThread
  public NormalMessageActivity_ViewBinding(NormalMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view has a different type.
    target.mSystemMessageActSetSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.mSystemMessageActSetSystemTitleBar, "field 'mSystemMessageActSetSystemTitleBar'", LinearLayout.class);
    target.mSystemMessageActIvBackUserInfoAct = Utils.findRequiredViewAsType(source, R.id.mSystemMessageActIvBackUserInfoAct, "field 'mSystemMessageActIvBackUserInfoAct'", ImageView.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalMessageActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSystemMessageActSetSystemTitleBar = null;
    target.mSystemMessageActIvBackUserInfoAct = null;
    target.text_title = null;
    target.xrefreshview = null;
    target.listView = null;
  }
}
