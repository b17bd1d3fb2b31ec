/*
 * Looks up twenty-two views of SetUserInfoActivity by resource id, stores them in that activity's
 * fields, and nulls the same fields in unbind. Each lookup is required, so a missing id or a view
 * of a different class makes binding fail with an exception that names the field. Most values
 * appear as a text view paired with its clickable container. The screen also binds an avatar
 * image, an address edit field and a photo view with its container.
 */
package com.bravanix.iceworld.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.bravanix.iceworld.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SetUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private SetUserInfoActivity target;

  @UiThread
  public SetUserInfoActivity_ViewBinding(SetUserInfoActivity target, View source) {
    this.target = target;

    // Field names and resource ids often differ in spelling; for example,
    // mSetUserInfoActTvNickname is bound from R.id.tv_nickname. Renaming either side means
    // updating the matching argument here.
    target.mSetUserInfoActSetSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.set_user_info_act_set_system_title_bar, "field 'mSetUserInfoActSetSystemTitleBar'", LinearLayout.class);
    target.mSetUserInfoActIvBackUserFmt = Utils.findRequiredViewAsType(source, R.id.set_user_info_act_iv_back_user_fmt, "field 'mSetUserInfoActIvBackUserFmt'", ImageView.class);
    // The avatar is bound as a CircleImageView, so the activity field must be declared with that
    // type or a supertype.
    target.mSetUserInfoActIvSetIcon = Utils.findRequiredViewAsType(source, R.id.set_user_info_act_iv_set_icon, "field 'mSetUserInfoActIvSetIcon'", CircleImageView.class);
    target.mSetUserInfoActRltSetIcon = Utils.findRequiredViewAsType(source, R.id.set_user_info_act_rlt_setIcon, "field 'mSetUserInfoActRltSetIcon'", RelativeLayout.class);
    target.mSetUserInfoActTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mSetUserInfoActTvNickname'", TextView.class);
    target.mSetUserInfoActRltNickname = Utils.findRequiredViewAsType(source, R.id.set_user_info_act_rlt_nickname, "field 'mSetUserInfoActRltNickname'", RelativeLayout.class);
    target.mSetUserInfoActTvSetUserPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_set_user_phoneNumber, "field 'mSetUserInfoActTvSetUserPhoneNumber'", TextView.class);
    target.mSetUserInfoActRltSetUserPhoneNumber = Utils.findRequiredViewAsType(source, R.id.set_user_info_act_rlt_set_user_phone_number, "field 'mSetUserInfoActRltSetUserPhoneNumber'", RelativeLayout.class);
    target.mSetUserInfoActTvSetUserSex = Utils.findRequiredViewAsType(source, R.id.set_user_info_act_tv_set_user_sex, "field 'mSetUserInfoActTvSetUserSex'", TextView.class);
    target.mSetUserInfoActRltSetUserSex = Utils.findRequiredViewAsType(source, R.id.set_user_info_act_rlt_set_user_sex, "field 'mSetUserInfoActRltSetUserSex'", RelativeLayout.class);
    target.mSetUserInfoActRltSetUserBirthday = Utils.findRequiredViewAsType(source, R.id.set_user_info_act_rlt_set_user_birthday, "field 'mSetUserInfoActRltSetUserBirthday'", RelativeLayout.class);
    target.setuserinfoacttvsetuserbirthdayname = Utils.findRequiredViewAsType(source, R.id.setuserinfoacttvsetuserbirthdayname, "field 'setuserinfoacttvsetuserbirthdayname'", TextView.class);
    target.mSetUserInfoActTvSetUserSchool = Utils.findRequiredViewAsType(source, R.id.set_user_info_act_tv_set_user_school, "field 'mSetUserInfoActTvSetUserSchool'", TextView.class);
    target.mSetUserInfoActRltSetUserSchool = Utils.findRequiredViewAsType(source, R.id.set_user_info_act_rlt_set_user_school, "field 'mSetUserInfoActRltSetUserSchool'", RelativeLayout.class);
    target.mSetUserInfoActTvSetUserAddress = Utils.findRequiredViewAsType(source, R.id.set_user_info_act_tv_set_user_address, "field 'mSetUserInfoActTvSetUserAddress'", TextView.class);
    // The address container is a LinearLayout, unlike the RelativeLayout rows around it, and it
    // holds the EditText bound on the next line; changing this view's class in the layout means
    // changing the class argument too.
    target.mSetUserInfoActRltSetUserAddress = Utils.findRequiredViewAsType(source, R.id.set_user_info_act_rlt_set_user_address, "field 'mSetUserInfoActRltSetUserAddress'", LinearLayout.class);
    target.mSetUserInfoActEdtSetUserAddress = Utils.findRequiredViewAsType(source, R.id.set_user_info_act_edt_set_user_address, "field 'mSetUserInfoActEdtSetUserAddress'", EditText.class);
    target.mSetUserInfoActTvSetUserShoeSize = Utils.findRequiredViewAsType(source, R.id.set_user_info_act_tv_set_user_shoe_size, "field 'mSetUserInfoActTvSetUserShoeSize'", TextView.class);
    target.mSetUserInfoActRltSetUserShoeSize = Utils.findRequiredViewAsType(source, R.id.set_user_info_act_rlt_setUserShoeSize, "field 'mSetUserInfoActRltSetUserShoeSize'", RelativeLayout.class);
    // set_user_info_act is bound as a LinearLayout from the id of the same name.
    target.set_user_info_act = Utils.findRequiredViewAsType(source, R.id.set_user_info_act, "field 'set_user_info_act'", LinearLayout.class);
    // The photo view container and the PhotoView from the photoview library are bound last.
    target.photoViewContain = Utils.findRequiredViewAsType(source, R.id.photo_view_contain, "field 'photoViewContain'", RelativeLayout.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'mPhotoView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local so that the field can be cleared before the views are released.
    SetUserInfoActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, in the same order, so the activity keeps
    // no view references after unbind; a field added above needs a matching line here.
    target.mSetUserInfoActSetSystemTitleBar = null;
    target.mSetUserInfoActIvBackUserFmt = null;
    target.mSetUserInfoActIvSetIcon = null;
    target.mSetUserInfoActRltSetIcon = null;
    target.mSetUserInfoActTvNickname = null;
    target.mSetUserInfoActRltNickname = null;
    target.mSetUserInfoActTvSetUserPhoneNumber = null;
    target.mSetUserInfoActRltSetUserPhoneNumber = null;
    target.mSetUserInfoActTvSetUserSex = null;
    target.mSetUserInfoActRltSetUserSex = null;
    target.mSetUserInfoActRltSetUserBirthday = null;
    target.setuserinfoacttvsetuserbirthdayname = null;
    target.mSetUserInfoActTvSetUserSchool = null;
    target.mSetUserInfoActRltSetUserSchool = null;
    target.mSetUserInfoActTvSetUserAddress = null;
    target.mSetUserInfoActRltSetUserAddress = null;
    target.mSetUserInfoActEdtSetUserAddress = null;
    target.mSetUserInfoActTvSetUserShoeSize = null;
    target.mSetUserInfoActRltSetUserShoeSize = null;
    target.set_user_info_act = null;
    target.photoViewContain = null;
    target.mPhotoView = null;
  }
}
