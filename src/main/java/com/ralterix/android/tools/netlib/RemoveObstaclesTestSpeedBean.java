/*
 * Row data for a speed test: an icon resource, title and url that never change, and a speed that
 * can be set after creation.
 */
package com.ralterix.android.tools.netlib;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveObstaclesTestSpeedBean implements Serializable {
    private final int iconResId;
    private final String title;
    private final String url;
    /**
     * The only mutable field; setSpeed lets a result be written into an existing item.
     */
    private long speed;
    public final int getIconResId() {
        return this.iconResId;
    }
    public final String getTitle() {
        return this.title;
    }
    public final String getUrl() {
        return this.url;
    }
    public final long getSpeed() {
        return this.speed;
    }
    public final void setSpeed(long speed) {
        this.speed = speed;
    }

    public RemoveObstaclesTestSpeedBean(int iconResId, String title, String url, long speed) {
        Intrinsics.checkNotNull(title, "title");
        Intrinsics.checkNotNull(url, "url");
        this.iconResId = iconResId;
        this.title = title;
        this.url = url;
        this.speed = speed;
    }

    /**
     * Mask constructor: when bit value 8 is set, speed becomes 0L whatever was passed. For
     * example, mask 8 with speed 500 stores 0, while mask 0 stores 500.
     */
    public RemoveObstaclesTestSpeedBean(int iconResId, String title, String url, long speed, int mask, DefaultConstructorMarker marker) {
        this(iconResId, title, url, (mask & 8) != 0 ? 0L : speed);
    }
}
