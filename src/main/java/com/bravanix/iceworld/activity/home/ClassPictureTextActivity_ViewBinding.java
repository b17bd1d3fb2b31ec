/*
 * Binds five ClassPictureTextActivity views by resource id: the back button, status-bar spacer,
 * title, WebView and progress text. unbind nulls them again. The binding can be released only
 * once; a second unbind throws.
 */
package com.bravanix.iceworld.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class ClassPictureTextActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind clears it so a repeated unbind is detected.
   */
  private ClassPictureTextActivity target;

  @UiThread
  public ClassPictureTextActivity_ViewBinding(ClassPictureTextActivity target, View source) {
    this.target = target;

    // Lookups throw, naming the field, when an id is missing from the layout or the view has
    // another type.
    target.my_course_act_iv_back_user_fmt = Utils.findRequiredViewAsType(source, R.id.my_course_act_iv_back_user_fmt, "field 'my_course_act_iv_back_user_fmt'", ImageView.class);
    target.mMyCourseActSetSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.my_course_act_set_system_title_bar, "field 'mMyCourseActSetSystemTitleBar'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.text_html = Utils.findRequiredViewAsType(source, R.id.text_html, "field 'text_html'", WebView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassPictureTextActivity target = this.target;
    // A second unbind finds no target and fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field, including the WebView, drops the activity's references to the view
    // tree.
    target.my_course_act_iv_back_user_fmt = null;
    target.mMyCourseActSetSystemTitleBar = null;
    target.tvTitle = null;
    target.text_html = null;
    target.tvProgress = null;
  }
}
