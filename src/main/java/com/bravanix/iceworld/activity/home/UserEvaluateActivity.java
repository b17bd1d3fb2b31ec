/*
 * Lets a user rate a lesson: five star checkboxes set a score shown as text, four tag checkboxes
 * plus an add icon append a custom tag to a wrapping layout, and a list is filled from placeholder
 * strings. initData builds the list and attaches the adapter, and initView styles the title bar
 * and installs every click handler. The submit button opens a modal notice that each lesson may be
 * rated once.
 */
package com.bravanix.iceworld.activity.home;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.adapter.UserEvaluateAdapter;
import com.bravanix.iceworld.base.BaseActivity;
import com.bravanix.iceworld.view.ChangeLineLinearlayout;
import com.bravanix.iceworld.view.TitleBar;

import app.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class UserEvaluateActivity extends BaseActivity  {

	@BindView(R.id.system_title_bar)
	LinearLayout systemTitleBar;
	@BindView(R.id.title_bar)
	TitleBar titleBar;
	@BindView(R.id.activity_user_evaluate_radio_one)
	CheckBox activityUserEvaluateRadioOne;
	@BindView(R.id.activity_user_evaluate_radio_two)
	CheckBox activityUserEvaluateRadioTwo;
	@BindView(R.id.activity_user_evaluate_radio_three)
	CheckBox activityUserEvaluateRadioThree;
	@BindView(R.id.activity_user_evaluate_radio_four)
	CheckBox activityUserEvaluateRadioFour;
	@BindView(R.id.activity_user_evaluate_radio_five)
	CheckBox activityUserEvaluateRadioFive;
	@BindView(R.id.activity_user_evaluate_iv_number)
	TextView activityUserEvaluateIvNumber;
	@BindView(R.id.activity_user_evaluate_bt_one)
	CheckBox activityUserEvaluateBtOne;
	@BindView(R.id.activity_user_evaluate_bt_two)
	CheckBox activityUserEvaluateBtTwo;
	@BindView(R.id.activity_user_evaluate_bt_three)
	CheckBox activityUserEvaluateBtThree;
	@BindView(R.id.activity_user_evaluate_bt_four)
	CheckBox activityUserEvaluateBtFour;
	@BindView(R.id.activity_user_evaluate_two_ll_iv)
	ImageView activityUserEvaluateTwoLlIv;
	@BindView(R.id.activity_user_evaluate_ll_two)
	ChangeLineLinearlayout activityUserEvaluateLlTwo;
	@BindView(R.id.activity_user_evaluate_lv)
	ListView activityUserEvaluateLv;
	@BindView(R.id.activity_user_evaluate_bt_put)
	Button activityUserEvaluateBtPut;

	/**
	 * Row texts for the list adapter; filled in initData before setupAdapter reads them.
	 */
	private List<String> dataList;
	private UserEvaluateAdapter adapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_user_evaluate;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initData() {
		dataList = new ArrayList<>();
		// Produces nine placeholder rows labeled with the indices 0 through 8.
		for (int i = 0; i < 9; i++) {
			dataList.add("数字"+i);
		}
		setupAdapter();
	}

	@Override
	protected void initView() {
		StatusBarUtil.fitStatusBar(this,systemTitleBar);
		titleBar.setBackgroundColor(Color.parseColor("#E6FFFFFF"));
		titleBar.setTitle("用户评论");
		titleBar.setTitleColor(ContextCompat.getColor(this, R.color.color_txt_mainui));
		titleBar.setLeftImageResource(R.mipmap.close);
		titleBar.setLeftClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				finish();
			}
		});
		//用户评论确定按钮
		activityUserEvaluateBtPut.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				AlertDialog.Builder builder=new AlertDialog.Builder(UserEvaluateActivity.this);
				builder.setTitle("你已经评价过，每节课只能评价一次");//设置标题
				builder.setCancelable(false);//表示用户点击对话框外的地方，或者返回按钮是否消除对话框
				builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
					dialogInterface.cancel();
					}
				});
				builder.create().show();
			}
		});
		//五个一星
		activityUserEvaluateRadioOne.setOnClickListener(new View.OnClickListener() {
			// A CheckBox flips its checked state before its click listener runs, so isChecked() in
			// these handlers reports the state after the tap, and each handler ends by forcing its
			// own star back on; a tap therefore never leaves the tapped star unchecked.
			@Override public void onClick(View v) {
				// False here means star one was already on, so the tap lowers the rating to one by
				// clearing stars two to five.
				if(activityUserEvaluateRadioOne.isChecked()==false){
					activityUserEvaluateRadioTwo.setChecked(false);
					activityUserEvaluateRadioThree.setChecked(false);
					activityUserEvaluateRadioFour.setChecked(false);
					activityUserEvaluateRadioFive.setChecked(false);

				}
				activityUserEvaluateRadioOne.setChecked(true);

				activityUserEvaluateIvNumber.setText(1.0+"分");

			}
		});
		//五个二星
		activityUserEvaluateRadioTwo.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// True means star two was off and is now on, so star one is lit as well; false
				// means it was already on, so the stars above it are cleared. Example: at four
				// stars, tapping star two clears three and four and shows 2.0分.
				if (activityUserEvaluateRadioTwo.isChecked()==true){
					activityUserEvaluateRadioOne.setChecked(true);

				}else {
					activityUserEvaluateRadioThree.setChecked(false);
					activityUserEvaluateRadioFour.setChecked(false);
					activityUserEvaluateRadioFive.setChecked(false);

				}
				activityUserEvaluateRadioTwo.setChecked(true);
				activityUserEvaluateIvNumber.setText(2.0+"分");
			}
		});
		//五个三星
		activityUserEvaluateRadioThree.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// Same pattern as star two: a newly lit star three also lights one and two, a
				// re-tap clears four and five, and either way the score reads 3.0分.
				if (activityUserEvaluateRadioThree.isChecked()==true){
					activityUserEvaluateRadioOne.setChecked(true);
					activityUserEvaluateRadioTwo.setChecked(true);
				}else {
					activityUserEvaluateRadioFour.setChecked(false);
					activityUserEvaluateRadioFive.setChecked(false);
				}

				activityUserEvaluateRadioThree.setChecked(true);
				activityUserEvaluateIvNumber.setText(3.0+"分");
			}
		});
		//五个四星
		activityUserEvaluateRadioFour.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// Lighting star four also lights one to three; re-tapping it clears only star
				// five.
				if (activityUserEvaluateRadioFour.isChecked()==true) {
					activityUserEvaluateRadioOne.setChecked(true);
					activityUserEvaluateRadioTwo.setChecked(true);
					activityUserEvaluateRadioThree.setChecked(true);
				}else{
					activityUserEvaluateRadioFive.setChecked(false);
				}
				activityUserEvaluateRadioFour.setChecked(true);
				activityUserEvaluateIvNumber.setText(4.0+"分");
			}
		});
		//五个五星
		activityUserEvaluateRadioFive.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// Only a newly lit star five fills every star and sets 5.0分; a re-tap while it is
				// on just turns it back on and leaves the shown score unchanged.
				if (activityUserEvaluateRadioFive.isChecked()==true){
					activityUserEvaluateRadioOne.setChecked(true);
					activityUserEvaluateRadioTwo.setChecked(true);
					activityUserEvaluateRadioThree.setChecked(true);
					activityUserEvaluateRadioFour.setChecked(true);
					activityUserEvaluateRadioFive.setChecked(true);
					activityUserEvaluateIvNumber.setText(5.0+"分");
				}else{
					activityUserEvaluateRadioFive.setChecked(true);
				}
			}
		});




	  // One custom tag checkbox is created per initView call and reused; with no button drawable
	  // it shows only its text on the selector background.
	  final CheckBox checkBox=new CheckBox(this);
	  checkBox.setText("艾弗森大");
	  checkBox.setButtonDrawable(null);
	  checkBox.setPadding(6,6,6,6);

	  checkBox.setTextSize(12);
	  checkBox.setBackground(getResources().getDrawable(R.drawable.change_color_selector));
	  activityUserEvaluateTwoLlIv.setOnClickListener(new View.OnClickListener() {
		@Override public void onClick(View v) {
			// getParent() is null only until the tag is first added, so repeated taps on the icon
			// add it at most once; adding a view that already has a parent would throw
			// IllegalStateException.
			if (checkBox.getParent() == null) {
				activityUserEvaluateLlTwo.addView(checkBox);
			}
		}
	});

	}








	public void setupAdapter() {
		// The first call creates the adapter over dataList; later calls reattach the existing one
		// and notify it so the list redraws after dataList changes.
		if (adapter == null) {
			adapter = new UserEvaluateAdapter(this,dataList);
			activityUserEvaluateLv.setAdapter(adapter);
		} else {
			activityUserEvaluateLv.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}


	}

	@Override
	protected void initEvent() {
	}

}
