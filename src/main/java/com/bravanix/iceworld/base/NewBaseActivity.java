/*
 * Base for the app's activities: each instance registers with ActivityStack on creation and
 * unregisters on destruction, sets up the status bar, then lets the app status decide whether
 * subclass content is built through viewInit or MainActivity is started instead.
 */
package com.bravanix.iceworld.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.bravanix.iceworld.MainActivity;

import app.util.ActivityStack;
import app.util.StatusBarUtil;

/**
 * Base activity that only builds its content when AppStatusManager reports STATUS_NORMAL.
 */
public abstract class NewBaseActivity extends AppCompatActivity{
    /**
     * Starts MainActivity with extra key_home_action set to 12 but does not finish this activity,
     * which stays registered until onDestroy.
     */
    private void protectApp() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("key_home_action", 12);
        startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.putActivity(this, getClass());
        StatusBarUtil.init(this);
        switch (AppStatusManager.getInstance().getAppStatus()) {
            // Any other status leaves the activity with no content view.
            case AppStatusManager.STATUS_NORMAL:
                viewInit();
                break;
            case AppStatusManager.STATUS_FORCE_KILLED:
                protectApp();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.removeActivity(this);
    }

    protected abstract void viewInit();
}
