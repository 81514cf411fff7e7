/*
 * Declares two check kinds, PHONE and IP, and exposes them as an EntryList built once from
 * values().
 */
package com.ralterix.android.tools.netlib;

import unnamed.EntryList;
import unnamed.EntryListFactory;

public enum CheckEnum {
    PHONE, IP;

    private static final EntryList ENTRIES = EntryListFactory.of(values());

    public static EntryList getEntries() {
        return ENTRIES;
    }
}
