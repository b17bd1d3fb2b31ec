package com.bravanix.iceworld.base;

import android.app.Application;

/**
 * Tells whether the app went through SplashActivity in this process. A new process (for example
 * after the system killed the app and restores a screen) starts as {@link #STATUS_FORCE_KILLED};
 * SplashActivity sets {@link #STATUS_NORMAL}. NewBaseActivity restarts the app from its first
 * screen when the status is still "killed".
 */
public class AppStatusManager {

    public static final int STATUS_FORCE_KILLED = -1;
    public static final int STATUS_NORMAL = 2;

    private static AppStatusManager instance;

    private int appStatus = STATUS_FORCE_KILLED;

    private AppStatusManager() {
    }

    /**
     * Called once from Application.onCreate, before any screen asks for the status.
     */
    public static synchronized void init(Application application) {
        instance = new AppStatusManager();
    }

    public static synchronized AppStatusManager getInstance() {
        if (instance == null) {
            instance = new AppStatusManager();
        }
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
