// Stand-in for the Aliyun number-auth (one-key login) SDK's token listener (not served).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
