/*
 * Immutable row data for the obstacle list: an icon resource, a title, the RemoveObstaclesFunction
 * the row stands for, and a hot flag. The constructor rejects a null title or function.
 */
package com.ralterix.android.tools.netlib;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveObstaclesBean implements Serializable {
    private final int iconResId;
    private final String title;
    private final RemoveObstaclesFunction function;
    private final boolean isHot;
    public final RemoveObstaclesFunction getFunction() {
        return this.function;
    }
    public final int getIconResId() {
        return this.iconResId;
    }
    public final String getTitle() {
        return this.title;
    }
    public final boolean isHot() {
        return this.isHot;
    }
    public RemoveObstaclesBean(
            int iconResId,
            String title,
            RemoveObstaclesFunction function,
            boolean isHot
    ) {
        Intrinsics.checkNotNull(title, "title");
        Intrinsics.checkNotNull(function, "function");
        this.iconResId = iconResId;
        this.title = title;
        this.function = function;
        this.isHot = isHot;
    }

    /**
     * Mask constructor: when bit value 8 is set, the passed isHot is replaced by false. For
     * example, mask 8 with isHot true gives false, while mask 0 keeps true. Other mask bits are
     * not read.
     */
    public RemoveObstaclesBean(
            int iconResId,
            String title,
            RemoveObstaclesFunction function,
            boolean isHot,
            int mask,
            DefaultConstructorMarker marker
    ) {
        this(iconResId, title, function, (mask & 8) != 0 ? false : isHot);
    }
}
