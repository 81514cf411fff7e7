// Stand-in for the Aliyun number-auth SDK's delegate for a custom auth-page layout (not served).
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
