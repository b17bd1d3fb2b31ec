/*
 * Describes one order line as seven strings: item definition id and name, item type, price,
 * quantity, use date and validity. Every value, including price and quantity, is text, so
 * arithmetic needs parsing first. The class implements Serializable, and all of its fields are
 * String, which is itself serializable.
 */
package com.bravanix.iceworld.bean.home;

import java.io.Serializable;

public class OrderBean implements Serializable {

    private String itemDefId;
    private String itemDefName;
    private String itemType;
    /**
     * A null or non-numeric price throws when passed to Double.parseDouble or new BigDecimal.
     */
    private String price;
    private String quantity;
    private String useDate;
    private String validity;

    public String getItemDefId() {
        return itemDefId;
    }

    public String getItemDefName() {
        return itemDefName;
    }

    public String getItemType() {
        return itemType;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getUseDate() {
        return useDate;
    }

    public String getValidity() {
        return validity;
    }

    public void setItemDefId(String itemDefId) {
        this.itemDefId = itemDefId;
    }

    public void setItemDefName(String itemDefName) {
        this.itemDefName = itemDefName;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }
}
