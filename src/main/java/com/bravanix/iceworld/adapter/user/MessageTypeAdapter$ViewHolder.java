/*
 * Declares an empty package-private holder type with no fields or methods.
 */
package com.bravanix.iceworld.adapter.user;

class MessageTypeAdapter$ViewHolder {
}
