/*
 * Wraps ShowDao in a singleton so callers never reach Room directly; the database and DAO are
 * resolved lazily on first use, and each call forwards to the DAO unchanged.
 */
package com.jallenia.callshow.ui.func.dao

import com.jallenia.base.data.model.ShowEntity

object ShowRepository {
    private val databaseLazy = lazy {
        ShowDataBase.getDatabase()
    }

    private val daoLazy = lazy {
        getDatabase().showDao()
    }

    private fun getDatabase(): ShowDataBase {
        return databaseLazy.value
    }

    private fun getDao(): ShowDao {
        return daoLazy.value
    }

    /**
     * Relies on the DAO default, so only rows with isAlive true are returned.
     */
    suspend fun queryCurrentShowByType(settingsType:Int): List<ShowEntity> {
        return getDao().queryCurrentShowByType(settingsType)
    }

    suspend fun insertShow(entity: ShowEntity): Long {
        return getDao().insertShow(entity)
    }

    /**
     * Uses the DAO default isAlive false, returning only history rows.
     */
    suspend fun queryHistorySettings(): List<ShowEntity> {
        return getDao().queryHistorySettings()
    }

    suspend fun deleteShow(videoId: String) {
        getDao().deleteShowByVideoId(videoId)
    }


}
