/*
 * Names nine speed-test categories, each with a fixed Chinese title returned by getTitle.
 */
package com.ralterix.android.tools.netlib;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TestSpeedEnum {
    VIDEO("视频测速"), NEWS("新闻测速"), SECOND_NEWS("资讯测速"), GAME("游戏测速"), STREAM("直播测速"),
    TICKET("购票测速"), SEARCH("搜索测速"), CLASS("上网课测速"), SHOPPING("购物测速");

    private final String title;

    public final String getTitle() {
        return this.title;
    }

    /**
     * Built once from values(), so entries follow declaration order from VIDEO to SHOPPING.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    TestSpeedEnum(String title) {
        this.title = title;
    }
}
