/*
 * Shows a coach detail page in the shared web view screen and keeps its favorite icon in step with
 * the server. On start it asks EventRepositoryImpl whether the activity id is collected; replies
 * arrive as HomeEvents that set the inherited favorite flag and icon. Tapping the action either
 * sends a user without a token to login or asks the server to favorite or unfavorite, and a
 * successful toggle flips the flag locally.
 */
package com.bravanix.iceworld.activity.user;

import android.content.Intent;

import app.pay.EventRepositoryImpl;

import com.bravanix.iceworld.activity.BaseWebViewActivity;
import com.bravanix.iceworld.activity.login.LoginActivity;

import de.greenrobot.event.EventBus;

import app.util.AppConfig;
import app.util.ToastUtils;

import event.HomeEvent;

public class CoachDetailActivity extends BaseWebViewActivity {

    /**
     * Taken from the activity_id extra, 0 if missing, and sent as a string to the collected check.
     */
    private int activityId;//活动ID

    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        EventRepositoryImpl.getInstance().init(getApplicationContext());
        activityId = getIntent().getIntExtra("activity_id", 0);
        EventRepositoryImpl.getInstance().checkCollected(activityId + "", "1");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is examined; 333 triggers a fresh collected check, for example
        // after returning from a login.
        switch (resultCode) {
            case 333:
                EventRepositoryImpl.getInstance().checkCollected(activityId + "", "1");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    public void onEventMainThread(HomeEvent event) {
        switch (event.getEventType()) {
            case COLLECT_COACH_SUCCESS:
                // The toast is chosen from the state before the flip: favorite true shows 已取消收藏,
                // then favorite becomes false.
                ToastUtils.showToast(favorite ? "已取消收藏" : "收藏成功");
                favorite = !favorite;
                setActionIcon(favorite);
                break;
            case COLLECT_COACH_FAILED:
                ToastUtils.showToast(event.getName());
                break;
            case COLLECT_COACH_ERROR:
                ToastUtils.showNetworkErrorToast();
                break;
            case IS_COLLECTED_COACH_SUCCESS:
                // Code 1 means collected; any other code clears the flag.
                if (event.getCode() == 1) {
                    favorite = true;
                } else {
                    favorite = false;
                }
                setActionIcon(favorite);
                break;
            case IS_COLLECTED_COACH_FAILED:
                ToastUtils.showToast(event.getName());
                break;
        }
    }


    @Override
    protected void onActionClick(boolean collected) {
        super.onActionClick(collected);
        // A null or empty token counts as logged out.
        if (AppConfig.authToken == null || AppConfig.authToken.equals("")) {  //没有token则跳转至登录界面
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("detail", "coach");
            startActivityForResult(intent, 100);
            // Marks this screen's own result as 333 for whatever started it, so that caller can
            // recheck too.
            setResult(333);
        } else {
            if (collected) {
                // The current collected state chooses unFavorite or favorite; the id falls back to
                // -1 here, not 0.
                EventRepositoryImpl.getInstance().toggleFavorite("unFavorite", getIntent().getIntExtra("activity_id", -1), 1);
            } else {
                EventRepositoryImpl.getInstance().toggleFavorite("favorite", getIntent().getIntExtra("activity_id", -1), 1);
            }
        }
    }
}
