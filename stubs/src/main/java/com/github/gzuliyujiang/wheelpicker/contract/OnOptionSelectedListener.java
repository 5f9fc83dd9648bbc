// Stand-in for AndroidPicker 4.x WheelPicker (com.github.gzuliyujiang.wheelpicker), not served by
// any registry: told the position and item the option wheel stopped on.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionSelectedListener {
    void onOptionSelected(int position, Object item);
}
