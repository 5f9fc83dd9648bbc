// Stand-in for Android-PickerView 4.x's wheel item interface (com.contrarywind), not served by any
// registry: an option item that gives its own wheel text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
