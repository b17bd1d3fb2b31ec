/*
 * Holds one fragment and supplies its current host activity to the component as the Activity
 * binding.
 */
package app.di;

import android.app.Activity;
import android.support.v4.app.Fragment;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    Fragment fragment;
    public FragmentModule(Fragment fragment){
        this.fragment = fragment;
    }

    @Provides
    public Activity provideActivity() {
        return fragment.getActivity();
    }
}
