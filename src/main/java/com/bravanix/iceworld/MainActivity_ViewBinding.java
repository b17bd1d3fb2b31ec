/*
 * Binds the views of MainActivity's layout to fields of a MainActivity instance and later clears
 * them, using ButterKnife's runtime helpers. The constructor looks up each view id in the source
 * view, checks its type, and stores it directly in the matching field of the target. unbind then
 * drops the target and nulls those same fields. The stored target is the one piece of shared
 * state: it marks the binding as live and is what unbind works on. Construct on the UI thread
 * after the layout is inflated, and call unbind at most once.
 */
package com.bravanix.iceworld;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bravanix.iceworld.view.NoticeView;
import com.bravanix.iceworld.view.WaterWaveView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's Unbinder so the activity can keep this object and release its view
 * references through a single unbind call.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, which sets it to null so
   * that a second unbind fails instead of silently repeating.
   */
  private MainActivity target;

  /**
   * Must run on the UI thread, after source holds the inflated layout, because every lookup below
   * is required. A missing id or a view of another class throws IllegalStateException, and binding
   * stops at the first failing field. The target's fields are assigned directly, so they cannot be
   * private.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    // Stored before any lookup so unbind knows which object to clear. If a lookup below throws,
    // the half-built binder is never returned to the caller.
    this.target = target;

    // Each call finds the view by id under source, checks it against the given class and casts it.
    // The quoted text only names the field in the error message when the view is missing or has
    // the wrong type.
    target.mHomeFragTvShapeLocation = Utils.findRequiredViewAsType(source, R.id.home_frag_tv_shape_location, "field 'mHomeFragTvShapeLocation'", TextView.class);
    target.mHomeFragIvShapeSearchM = Utils.findRequiredViewAsType(source, R.id.home_frag_iv_shape_search_m, "field 'mHomeFragIvShapeSearchM'", ImageView.class);
    // The declared class, not the field name, decides the check. This view must be a LinearLayout
    // in the layout, and changing its type in XML without changing the class here fails at bind
    // time.
    target.mHomeFragTvBuyClass = Utils.findRequiredViewAsType(source, R.id.home_frag_tv_buy_class, "field 'mHomeFragTvBuyClass'", LinearLayout.class);
    target.mHomeFragTvCoachShow = Utils.findRequiredViewAsType(source, R.id.home_frag_tv_coach_show, "field 'mHomeFragTvCoachShow'", LinearLayout.class);
    target.mHomeFragTvSignReward = Utils.findRequiredViewAsType(source, R.id.home_frag_tv_sign_reward, "field 'mHomeFragTvSignReward'", LinearLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mainBanner, "field 'mBanner'", ConvenientBanner.class);
    target.mHomeFragIvTitle = Utils.findRequiredViewAsType(source, R.id.home_frag_iv_title, "field 'mHomeFragIvTitle'", ImageView.class);
    target.mHomeFragIvTitleOne = Utils.findRequiredViewAsType(source, R.id.home_frag_iv_title_one, "field 'mHomeFragIvTitleOne'", ImageView.class);
    target.mHomeFragTvNoticeview = Utils.findRequiredViewAsType(source, R.id.home_frag_tv_noticeview, "field 'mHomeFragTvNoticeview'", NoticeView.class);
    target.mAdHeadLinesRl = Utils.findRequiredViewAsType(source, R.id.mAdHeadLinesRl, "field 'mAdHeadLinesRl'", LinearLayout.class);
    target.mHomeFragLlAllview = Utils.findRequiredViewAsType(source, R.id.home_frag_ll_allview, "field 'mHomeFragLlAllview'", LinearLayout.class);
    target.mHomeFragScAll = Utils.findRequiredViewAsType(source, R.id.home_frag_sc_all, "field 'mHomeFragScAll'", NestedScrollView.class);
    target.mHomeFragRcHotClass = Utils.findRequiredViewAsType(source, R.id.home_frag_rc_hot_class, "field 'mHomeFragRcHotClass'", RecyclerView.class);
    target.mHomeFragCoachRc = Utils.findRequiredViewAsType(source, R.id.home_frag_rc_coach, "field 'mHomeFragCoachRc'", RecyclerView.class);
    target.mCourseContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mCourseContainer'", LinearLayout.class);
    // Two separate image views are bound: this one from btn_ticket, and buy_ticket_button further
    // down from its own id. Both ids must exist in the layout.
    target.buyTicketButton = Utils.findRequiredViewAsType(source, R.id.btn_ticket, "field 'buyTicketButton'", ImageView.class);
    target.tvIntoCard = Utils.findRequiredViewAsType(source, R.id.tv_icon_in_card, "field 'tvIntoCard'", TextView.class);
    target.water_view = Utils.findRequiredViewAsType(source, R.id.water_view, "field 'water_view'", WaterWaveView.class);
    target.abl_bar = Utils.findRequiredViewAsType(source, R.id.abl_bar, "field 'abl_bar'", AppBarLayout.class);
    target.menu_layout_show = Utils.findRequiredViewAsType(source, R.id.menu_layout_show, "field 'menu_layout_show'", LinearLayout.class);
    target.menu_layout_hide = Utils.findRequiredViewAsType(source, R.id.menu_layout_hide, "field 'menu_layout_hide'", LinearLayout.class);
    target.menu_main_layout = Utils.findRequiredViewAsType(source, R.id.menu_main_layout, "field 'menu_main_layout'", LinearLayout.class);
    target.buy_ticket_button = Utils.findRequiredViewAsType(source, R.id.buy_ticket_button, "field 'buy_ticket_button'", ImageView.class);
    target.arow_anim = Utils.findRequiredViewAsType(source, R.id.arow_anim, "field 'arow_anim'", ImageView.class);
    target.tvMainOrder = Utils.findRequiredViewAsType(source, R.id.tv_drawer_my_order, "field 'tvMainOrder'", TextView.class);
    target.tvMainClass = Utils.findRequiredViewAsType(source, R.id.tv_drawer_my_class, "field 'tvMainClass'", TextView.class);
    target.tvMainEr = Utils.findRequiredViewAsType(source, R.id.tv_drawer_my_hhr, "field 'tvMainEr'", TextView.class);
    target.tvMainTicket = Utils.findRequiredViewAsType(source, R.id.tv_drawer_my_card_v, "field 'tvMainTicket'", TextView.class);
    target.tvMainMsg = Utils.findRequiredViewAsType(source, R.id.tv_drawer_message, "field 'tvMainMsg'", TextView.class);
    target.tvMainCollect = Utils.findRequiredViewAsType(source, R.id.tv_drawer_my_collect, "field 'tvMainCollect'", TextView.class);
    target.tvMainMember = Utils.findRequiredViewAsType(source, R.id.tv_drawer_my_member, "field 'tvMainMember'", TextView.class);
    target.tvMainPoint = Utils.findRequiredViewAsType(source, R.id.tv_drawer_my_jifen, "field 'tvMainPoint'", TextView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    target.tvMainEvent = Utils.findRequiredViewAsType(source, R.id.tv_drawer_my_event, "field 'tvMainEvent'", TextView.class);
    target.layoutUnLogin = Utils.findRequiredViewAsType(source, R.id.layout_un_login, "field 'layoutUnLogin'", LinearLayout.class);
    target.imageOpenDrawer = Utils.findRequiredViewAsType(source, R.id.iv_open_drawer, "field 'imageOpenDrawer'", ImageView.class);
    // The drawer lookups use the same source, so the drawer menu and its user header must be in
    // the same inflated hierarchy as the home content.
    target.drawerMainMenu = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerMainMenu'", DrawerLayout.class);
    target.mLayoutDrawerMenu = Utils.findRequiredViewAsType(source, R.id.ll_drawer_menu, "field 'mLayoutDrawerMenu'", LinearLayout.class);
    target.mBtnHideClass = Utils.findRequiredViewAsType(source, R.id.btn_all_classes, "field 'mBtnHideClass'", ImageView.class);
    target.mBtnHideVip = Utils.findRequiredViewAsType(source, R.id.btn_member_rights, "field 'mBtnHideVip'", ImageView.class);
    target.mBtnHideQian = Utils.findRequiredViewAsType(source, R.id.btn_active, "field 'mBtnHideQian'", ImageView.class);
    target.mBtnHideCoach = Utils.findRequiredViewAsType(source, R.id.btn_member_coach, "field 'mBtnHideCoach'", ImageView.class);
    target.mHomeFragTvVip = Utils.findRequiredViewAsType(source, R.id.home_frag_tv_vip, "field 'mHomeFragTvVip'", LinearLayout.class);
    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.civ_drawer_user_photo, "field 'mCircleImageView'", CircleImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.tv_drawer_user_name, "field 'mTextName'", TextView.class);
    target.mTextVipPoint = Utils.findRequiredViewAsType(source, R.id.tv_drawer_vip_points, "field 'mTextVipPoint'", TextView.class);
    target.tvDrawerStatus = Utils.findRequiredViewAsType(source, R.id.tv_drawer_status, "field 'tvDrawerStatus'", TextView.class);
    target.mIvRankIcon = Utils.findRequiredViewAsType(source, R.id.iv_drawer_rank_icon, "field 'mIvRankIcon'", ImageView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
    target.adViewLayout = Utils.findRequiredViewAsType(source, R.id.adViewLayout, "field 'adViewLayout'", LinearLayout.class);
    target.tvMoreClass = Utils.findRequiredViewAsType(source, R.id.tv_home_more_class, "field 'tvMoreClass'", TextView.class);
    target.ivHideEr = Utils.findRequiredViewAsType(source, R.id.iv_coach_two_code, "field 'ivHideEr'", ImageView.class);
    target.ivHideSearch = Utils.findRequiredViewAsType(source, R.id.iv_coach_show_search, "field 'ivHideSearch'", ImageView.class);
    target.tvMoreEvent = Utils.findRequiredViewAsType(source, R.id.tv_home_more_event, "field 'tvMoreEvent'", TextView.class);
    target.rchotEvent = Utils.findRequiredViewAsType(source, R.id.home_frag_rc_hot_event, "field 'rchotEvent'", RecyclerView.class);
    target.llEventTitle = Utils.findRequiredViewAsType(source, R.id.ll_event_title, "field 'llEventTitle'", LinearLayout.class);
    // The refresh container comes from a library view class. The layout must declare that exact
    // class or a subclass for the type check to pass.
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xRefreshView, "field 'xRefreshView'", SmartRefreshLayout.class);
    target.mIvAnimPoint = Utils.findRequiredViewAsType(source, R.id.iv_anim_point, "field 'mIvAnimPoint'", ImageView.class);
    target.llCourseTitle = Utils.findRequiredViewAsType(source, R.id.ll_course_title, "field 'llCourseTitle'", LinearLayout.class);
  }

  /**
   * Releases every view reference taken by the constructor so the activity does not keep its views
   * alive afterwards. Because of CallSuper, subclasses that override this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first while the assignments below still have
    // the activity to write to.
    MainActivity target = this.target;
    // A second call fails loudly here. Callers that need idempotent teardown must guard the call
    // themselves.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field assignments, so this binder counts as unbound from here on, which
    // the check above relies on for any later call.
    this.target = null;

    // Every field set in the constructor is nulled here in the same order. Adding a binding above
    // without a matching line here leaves that view referenced after unbind.
    target.mHomeFragTvShapeLocation = null;
    target.mHomeFragIvShapeSearchM = null;
    target.mHomeFragTvBuyClass = null;
    target.mHomeFragTvCoachShow = null;
    target.mHomeFragTvSignReward = null;
    target.mBanner = null;
    target.mHomeFragIvTitle = null;
    target.mHomeFragIvTitleOne = null;
    target.mHomeFragTvNoticeview = null;
    target.mAdHeadLinesRl = null;
    target.mHomeFragLlAllview = null;
    target.mHomeFragScAll = null;
    target.mHomeFragRcHotClass = null;
    target.mHomeFragCoachRc = null;
    target.mCourseContainer = null;
    target.buyTicketButton = null;
    target.tvIntoCard = null;
    target.water_view = null;
    target.abl_bar = null;
    target.menu_layout_show = null;
    target.menu_layout_hide = null;
    target.menu_main_layout = null;
    target.buy_ticket_button = null;
    target.arow_anim = null;
    target.tvMainOrder = null;
    target.tvMainClass = null;
    target.tvMainEr = null;
    target.tvMainTicket = null;
    target.tvMainMsg = null;
    target.tvMainCollect = null;
    target.tvMainMember = null;
    target.tvMainPoint = null;
    target.tvSetting = null;
    target.tvMainEvent = null;
    target.layoutUnLogin = null;
    target.imageOpenDrawer = null;
    target.drawerMainMenu = null;
    target.mLayoutDrawerMenu = null;
    target.mBtnHideClass = null;
    target.mBtnHideVip = null;
    target.mBtnHideQian = null;
    target.mBtnHideCoach = null;
    target.mHomeFragTvVip = null;
    target.mCircleImageView = null;
    target.mTextName = null;
    target.mTextVipPoint = null;
    target.tvDrawerStatus = null;
    target.mIvRankIcon = null;
    target.emptyLayout = null;
    target.adViewLayout = null;
    target.tvMoreClass = null;
    target.ivHideEr = null;
    target.ivHideSearch = null;
    target.tvMoreEvent = null;
    target.rchotEvent = null;
    target.llEventTitle = null;
    target.xRefreshView = null;
    target.mIvAnimPoint = null;
    // After this line all the activity's bound view fields are null, so any later code in it that
    // touches them must expect null.
    target.llCourseTitle = null;
  }
}
