// Stand-in for Android-PickerView's IPickerViewData (com.bigkoo.pickerview, not served by Maven Central).
package com.bigkoo.pickerview.model;

/** An item that gives the text the picker shows for it. */
public interface IPickerViewData {
    String getPickerViewText();
}
