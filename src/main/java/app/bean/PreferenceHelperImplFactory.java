/*
 * Shares one stateless factory through getInstance(), while each get() still returns a new
 * PreferenceHelperImpl, so helpers obtained here are never shared.
 */
package app.bean;

import dagger.internal.Factory;

public final class PreferenceHelperImplFactory implements Factory<PreferenceHelperImpl> {
  private static final PreferenceHelperImplFactory instance = new PreferenceHelperImplFactory();

  @Override
  public PreferenceHelperImpl get() {
    PreferenceHelperImpl result = new PreferenceHelperImpl();
    return result;
  }

  public static PreferenceHelperImplFactory getInstance() {
    return instance;
  }
}
