package com.jallenia.base.base

/**
 * 数据仓库基类
 */
open class BaseRepository<T>
