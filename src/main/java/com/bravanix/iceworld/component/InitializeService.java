/*
 * Runs one-time library setup on the IntentService worker thread. start() sends an intent carrying
 * the init action, and onHandleIntent checks that action before initialising the LitePal database
 * layer and StyledDialog with the application instance.
 */
package com.bravanix.iceworld.component;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.bravanix.iceworld.base.BingfenApplication;
import com.hss01248.dialog.StyledDialog;

import org.litepal.LitePal;

public class InitializeService extends IntentService {
    private static final String ACTION_INIT = "INIT_APPLICATION";
    public InitializeService() {
        super("InitializeService");
    }

    public static void start(BingfenApplication ctx) {
        Intent intent = new Intent(ctx, InitializeService.class);
        intent.setAction(ACTION_INIT);
        ctx.startService(intent);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Null intents and intents with any other action are ignored, so nothing is initialised
        // for them.
        if (intent != null && ACTION_INIT.equals(intent.getAction())) {
            initializeLibraries();
        }
    }

    private void initializeLibraries() {
        // 数据库操作
        LitePal.initialize(BingfenApplication.getInstance());
        //Dialog
        StyledDialog.init(BingfenApplication.getInstance());

    }

}
