/*
 * Binds the label and image_ban views of RecycVeiwAdapter.MyViewHolder from an item view, and
 * unbind clears them. The binding holds its target until unbind, and after that a second call
 * throws.
 */
package com.bravanix.iceworld.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class RecycVeiwAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RecycVeiwAdapter.MyViewHolder target;

  @UiThread
  public RecycVeiwAdapter$MyViewHolder_ViewBinding(RecycVeiwAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type.
    target.adapterRecycViewTv = Utils.findRequiredViewAsType(source, R.id.adapter_recycView_tv, "field 'adapterRecycViewTv'", TextView.class);
    target.image_ban = Utils.findRequiredViewAsType(source, R.id.image_ban, "field 'image_ban'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycVeiwAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterRecycViewTv = null;
    target.image_ban = null;
  }
}
