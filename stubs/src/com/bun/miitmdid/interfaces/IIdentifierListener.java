// Stand-in for the MSA OAID SDK's result listener (device id service, not served).
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(boolean isSupported, IdSupplier supplier);
}
