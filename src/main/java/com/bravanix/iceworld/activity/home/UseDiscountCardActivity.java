/*
 * Shows the coupons a user may apply to a course-experience order and returns the chosen one.
 * initView reads the order total from the intent and sets up the title bar, a single-choice list
 * and a pull-to-refresh view whose refresh calls loadCoupons. loadCoupons sends the total to the
 * server, merges cash and course coupons into cardList, rechecks the card passed in as cardBeanId
 * and hands the list to the adapter. Confirming posts a TicketEvent with the checked card, or
 * null, over EventBus and closes the screen.
 */
package com.bravanix.iceworld.activity.home;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import app.pay.ResponseCallback;

import com.alibaba.fastjson.JSON;
import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.adapter.DiscountCardAdapter;
import com.bravanix.iceworld.base.BaseActivity;
import com.bravanix.iceworld.bean.home.CardListBean;
import com.bravanix.iceworld.view.MyXRefreshViewHeader;
import com.bravanix.iceworld.view.TitleBar;

import de.greenrobot.event.EventBus;

import app.util.StatusBarUtil;
import app.util.ToastUtils;

import event.TicketEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class UseDiscountCardActivity extends BaseActivity {

	@BindView(R.id.system_title_bar)
	LinearLayout mSystemTitleBar;
	@BindView(R.id.activity_class_show_title_bar)
	TitleBar mActivityClassShowTitleBar;
	@BindView(R.id.lv_listView)
	ListView mLvListView;
	@BindView(R.id.xRefreshView)
	XRefreshView mXr;
	@BindView(R.id.activity_use_card)
	LinearLayout mActivityUseCard;

	/**
	 * Backing list shared with DiscountCardAdapter; its index order defines the checked positions
	 * that the confirm action reads back.
	 */
	private List<CardListBean.DataBean.Card> cardList;
	private DiscountCardAdapter adapter;
	private int pageNum = 1;
	/**
	 * Sent as orderAmount; initView overwrites it with the totalPrice extra, which becomes 0 when
	 * that extra is absent.
	 */
	private double orderAmount=500;

	private void loadCoupons() {
		Map<String, String> params = getBaseParams();
		params.put("itemType","courseExperience");
		params.put("orderAmount",String.valueOf(orderAmount));


		request("backofficeapi/coupon-user-rel/app-order/find.do", params, new ResponseCallback(this) {
			@Override
			public void onSuccess(String response, int requestCode) {
				mXr.stopRefresh();
				CardListBean bean = JSON.parseObject(response, CardListBean.class);
				if("success".equals(bean.getStatus())) {
					cardList.clear();
					// Expects data to hold at least one entry; cash coupons go first, so a course
					// coupon's list position is its own index plus the number of cash coupons.
					cardList.addAll(bean.getData().get(0).cashCoupons);
					List<CardListBean.DataBean.Card> courseCoupons = bean.getData().get(0).courseCoupons;
					for (int i = 0; i < courseCoupons.size(); i++) {
						// Marks course coupons so they can still be told apart after merging into
						// one list with the cash coupons.
						courseCoupons.get(i).isCourseCard = true;
					}
					cardList.addAll(courseCoupons);

					if (cardList.size()>0) {
							mXr.enableEmptyView(false);
					} else {
							mXr.enableEmptyView(true);
					}

					for (int i = 0; i < cardList.size(); i++) {
						// Rechecks a previously chosen card: with 2 cash coupons and the matching
						// id on the second course coupon, position 3 is checked. The -1 default
						// checks nothing unless some card id is -1.
						if (cardList.get(i).id == getIntent().getIntExtra("cardBeanId",-1)) {
							mLvListView.setItemChecked(i,true);
						}
					}

					adapter.setCards(cardList);
				}else {
					mXr.enableEmptyView(true);
					ToastUtils.showToast(bean.getMessage());
				}
			}

			@Override
			public void onError(Call call, Exception e, int requestCode) {
				mXr.stopRefresh();
				mXr.enableEmptyView(true);
				ToastUtils.showNetworkErrorToast();
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_use_discount_card;
	}

	@Override
	protected void initData() {
		cardList = new ArrayList<>();
		adapter = new DiscountCardAdapter(this,cardList, mLvListView);
		mLvListView.setAdapter(adapter);
	}

	@Override
	protected void initView() {
		EventBus.getDefault().register(this);
		StatusBarUtil.fitStatusBar(this, mSystemTitleBar);
		mActivityClassShowTitleBar.setBackground(
				ContextCompat.getDrawable(this, R.drawable.darkturquiose_gradient));
		mActivityClassShowTitleBar.setTitle("使用卡券");
		mActivityClassShowTitleBar.setTitleColor(
				ContextCompat.getColor(this, R.color.color_txt_white));
		mActivityClassShowTitleBar.setLeftImageResource(R.mipmap.back);
		mActivityClassShowTitleBar.setLeftClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				finish();
			}
		});
		mActivityClassShowTitleBar.setActionTextColor(Color.WHITE);
		mActivityClassShowTitleBar.addAction(
				new TitleBar.TextAction("确认") {
					@Override public void performAction(View view) {
						CardListBean.DataBean.Card card;
						// -1 means no row is checked, and the event then carries a null card.
						if (mLvListView.getCheckedItemPosition()==-1) {
							card = null;
						}else {
							card = cardList.get(mLvListView.getCheckedItemPosition());
						}

						EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.SELECT_DISCOUNT_CARD, "",
								card));
						finish();
					}
				});
		mLvListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

	  // Read before auto refresh is enabled and the listener installed, so any load started by the
	  // refresh listener sends the caller's total.
	  orderAmount = getIntent().getDoubleExtra("totalPrice", 0);


		mXr.setAutoRefresh(true);
		mXr.setPullLoadEnable(false);
		mXr.setEmptyView(R.layout.my_empty_view);
		mXr.setCustomHeaderView(new MyXRefreshViewHeader(this));
		mXr.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
			@Override public void onRefresh(boolean isPullDown) {
				super.onRefresh(isPullDown);
				loadCoupons();
			}
		});
	}

	@Override
	protected void initEvent() {

	}

	public void onEventMainThread(TicketEvent event) {



	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Paired with the register call in initView; without it the bus would keep delivering to,
		// and holding, this finished activity.
		EventBus.getDefault().unregister(this);
	}
}
