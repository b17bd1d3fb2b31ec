/*
 * Connects NetworkActivity's view fields to the views in a given layout and later clears them. The
 * constructor finds each required view by id under source and casts it to the field's type, and
 * unbind drops those references so the activity no longer holds the views. unbind can succeed only
 * once per instance.
 */
package com.bravanix.iceworld.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.TitleBar;

public class NetworkActivity_ViewBinding implements Unbinder {
  private NetworkActivity target;

  @UiThread
  public NetworkActivity_ViewBinding(NetworkActivity target, View source) {
    this.target = target;

    target.systemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'systemTitleBar'", LinearLayout.class);
    target.activityHeadLinesTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_head_lines_title_bar, "field 'activityHeadLinesTitleBar'", TitleBar.class);
    target.activityHeadLinesView = Utils.findRequiredView(source, R.id.activity_head_lines_view, "field 'activityHeadLinesView'");
    target.activityErrorIv = Utils.findRequiredViewAsType(source, R.id.activity_error_iv, "field 'activityErrorIv'", ImageView.class);
    target.activityScoreRecord = Utils.findRequiredViewAsType(source, R.id.activity_score_record, "field 'activityScoreRecord'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first means a second unbind call hits the
    // null check and throws, rather than silently clearing the fields again.
    NetworkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.systemTitleBar = null;
    target.activityHeadLinesTitleBar = null;
    target.activityHeadLinesView = null;
    target.activityErrorIv = null;
    target.activityScoreRecord = null;
  }
}
