// Stand-in for the MSA OAID SDK (device id service, not served): no device id here, so the
// listener hears "not supported" with a null supplier.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {
    private MdidSdkHelper() {
    }

    public static void InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        listener.onSupport(false, null);
    }
}
