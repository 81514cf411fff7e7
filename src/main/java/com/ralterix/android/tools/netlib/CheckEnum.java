/*
 * Declares two check kinds, PHONE and IP, and exposes them as an EnumEntries built once from
 * values().
 */
package com.ralterix.android.tools.netlib;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CheckEnum {
    PHONE, IP;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
