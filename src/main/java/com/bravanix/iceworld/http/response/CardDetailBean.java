/*
 * Bundles one card detail object with the store's name and phone.
 */
package com.bravanix.iceworld.http.response;

public class CardDetailBean {
    public MyCardDetailBean mMyCardDetailBean;
    public String storeName;
    public String storePhone;
}
