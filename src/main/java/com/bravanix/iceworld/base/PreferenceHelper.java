/*
 * Declares no methods; DataManger implements it and holds one, forwarding nothing.
 */
package com.bravanix.iceworld.base;

public interface PreferenceHelper {
}
