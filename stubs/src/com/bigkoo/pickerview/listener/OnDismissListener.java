// Stand-in for Android-PickerView's dismiss listener (not served).
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
