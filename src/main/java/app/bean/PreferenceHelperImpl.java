/*
 * Empty PreferenceHelper implementation with no fields; its constructor does nothing.
 */
package app.bean;

import com.bravanix.iceworld.base.PreferenceHelper;

public class PreferenceHelperImpl implements PreferenceHelper {

  public PreferenceHelperImpl(){

  }

}
