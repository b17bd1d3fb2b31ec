/*
 * Dagger module that only holds the Activity passed to its constructor and declares no @Provides
 * methods.
 */
package app.di;

import android.app.Activity;

import dagger.Module;

@Module
public class ActivityModule {
    Activity activity;
    public ActivityModule(Activity activity) {
        this.activity = activity;
    }
}
