/*
 * Supplies the Activity that FragmentModule exposes, through Dagger's Factory contract, and
 * rejects a null result.
 */
package app.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final FragmentModule module;

  public ActivityFactory(FragmentModule module) {
    this.module = module;
  }

  /**
   * Throws NullPointerException with the given message when the module returns null, for example
   * when the fragment is not attached to an activity.
   */
  public static Activity provideActivity(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityFactory create(FragmentModule module) {
    return new ActivityFactory(module);
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }
}
