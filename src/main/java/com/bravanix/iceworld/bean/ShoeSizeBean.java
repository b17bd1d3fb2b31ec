/*
 * Holds one size string and hands it to the picker library as the text this entry shows.
 */
package com.bravanix.iceworld.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

public class ShoeSizeBean implements IPickerViewData{
    private String siae;

    @Override
    public String getPickerViewText() {
        return siae;
    }

    public String getSiae() {
        return siae;
    }

    public void setSiae(String siae) {
        this.siae = siae;
    }
}
