/*
 * Names nine speed-test categories, each with a fixed Chinese title returned by getTitle.
 */
package com.ralterix.android.tools.netlib;

import unnamed.EntryList;
import unnamed.EntryListFactory;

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
    private static final EntryList ENTRIES = EntryListFactory.of(values());

    public static EntryList getEntries() {
        return ENTRIES;
    }

    TestSpeedEnum(String title) {
        this.title = title;
    }
}
