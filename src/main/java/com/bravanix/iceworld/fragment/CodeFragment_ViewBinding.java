/*
 * ButterKnife binding for CodeFragment: the constructor looks up the tab layout, view pager and
 * title bar by resource id and stores them in the fragment's fields, and unbind sets the same
 * three fields back to null.
 */
package com.bravanix.iceworld.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CodeFragment_ViewBinding implements Unbinder {
  private CodeFragment target;

  @UiThread
  public CodeFragment_ViewBinding(CodeFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has the wrong class, so
    // the layout must contain all three views.
    target.fragmentCodeTabtIndicator = Utils.findRequiredViewAsType(source, 2131296842, "field 'fragmentCodeTabtIndicator'", TabLayout.class);
    target.fragmentCodeViewPagerShow = Utils.findRequiredViewAsType(source, 2131296841, "field 'fragmentCodeViewPagerShow'", ViewPager.class);
    target.systemTitleBar = Utils.findRequiredViewAsType(source, 2131297481, "field 'systemTitleBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeFragment target = this.target;
    // A second unbind throws because the first set target to null; clearing target first also
    // drops this binding's reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentCodeTabtIndicator = null;
    target.fragmentCodeViewPagerShow = null;
    target.systemTitleBar = null;
  }
}
