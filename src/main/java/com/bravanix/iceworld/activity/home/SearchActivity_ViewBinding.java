/*
 * Connects SearchActivity's @BindView fields to the views of a layout. The constructor looks up
 * each id in source and stores the view in the matching field, and unbind clears those fields
 * again. Lookups go through Utils.findRequiredViewAsType, which fails with an error naming the
 * field, taken from the description string, when a view is missing or of another type. unbind may
 * run only once, because it nulls target and a second call throws IllegalStateException.
 */
package com.bravanix.iceworld.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; null afterwards marks the bindings as cleared.
   */
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each id here must match the activity's @BindView annotation, and each class must match the
    // field's declared type.
    target.activitySearchEt = Utils.findRequiredViewAsType(source, R.id.activity_search_et, "field 'activitySearchEt'", EditText.class);
    target.activitySearchBtCancel = Utils.findRequiredViewAsType(source, R.id.activity_search_bt_cancel, "field 'activitySearchBtCancel'", Button.class);
    target.activitySearchBtCoach = Utils.findRequiredViewAsType(source, R.id.activity_search_bt_coach, "field 'activitySearchBtCoach'", Button.class);
    target.activitySearchBtActivity = Utils.findRequiredViewAsType(source, R.id.activity_search_bt_activity, "field 'activitySearchBtActivity'", Button.class);
    target.activitySearchBtClass = Utils.findRequiredViewAsType(source, R.id.activity_search_bt_class, "field 'activitySearchBtClass'", Button.class);
    target.activitySearchBtMessage = Utils.findRequiredViewAsType(source, R.id.activity_search_bt_message, "field 'activitySearchBtMessage'", Button.class);
    target.activitySearchRl = Utils.findRequiredViewAsType(source, R.id.activity_search_rl, "field 'activitySearchRl'", LinearLayout.class);
    target.activitySearchIvBack = Utils.findRequiredViewAsType(source, R.id.activity_search_iv_back, "field 'activitySearchIvBack'", ImageView.class);
    target.activitySearch = Utils.findRequiredViewAsType(source, R.id.activity_search, "field 'activitySearch'", LinearLayout.class);
    target.systemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'systemTitleBar'", LinearLayout.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.btnCourseCard = Utils.findRequiredViewAsType(source, R.id.btn_course_card, "field 'btnCourseCard'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Checking before nulling makes a repeated unbind fail with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views after unbind.
    target.activitySearchEt = null;
    target.activitySearchBtCancel = null;
    target.activitySearchBtCoach = null;
    target.activitySearchBtActivity = null;
    target.activitySearchBtClass = null;
    target.activitySearchBtMessage = null;
    target.activitySearchRl = null;
    target.activitySearchIvBack = null;
    target.activitySearch = null;
    target.systemTitleBar = null;
    target.xrefreshview = null;
    target.listView = null;
    target.btnCourseCard = null;
  }
}
