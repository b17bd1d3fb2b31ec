package com.bravanix.iceworld.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * Root of the BaseActivity screens. Keeps every open screen in BingfenApplication.activityList,
 * so that BingfenApplication.removeAllActivity can close them all (after registering, for
 * example), and builds each screen in two steps: setUpContentView, then setUpData.
 */
public abstract class TrackerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BingfenApplication.activityList.add(this);
        setUpContentView();
        setUpData();
    }

    /** Sets the layout and binds the views. */
    public abstract void setUpContentView();

    /** Loads what the screen shows, once its views exist. */
    public abstract void setUpData();

    @Override
    protected void onDestroy() {
        BingfenApplication.activityList.remove(this);
        super.onDestroy();
    }
}
