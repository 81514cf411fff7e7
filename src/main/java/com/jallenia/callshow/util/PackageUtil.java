/*
 * Fixed flags that say which app variant this build is. Only isCoolcallshow returns true, so code
 * that branches on these flags always takes that variant's path.
 */
package com.jallenia.callshow.util;

public final class PackageUtil {
    public static final PackageUtil INSTANCE = new PackageUtil();
    private PackageUtil() {
    }

    public final boolean isCoolcallshow() {
        return true;
    }

    public final boolean isLuckCallShow() {
        return false;
    }
    public final boolean isXCallShow() {
        return false;
    }
    public final boolean isHappyCallShow() {
        return false;
    }
    public final boolean isFortunecallshow() {
        return false;
    }
    public final boolean isHappinsscallshow() {
        return false;
    }
}
