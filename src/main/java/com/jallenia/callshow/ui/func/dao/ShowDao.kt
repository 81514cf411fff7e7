/*
 * Room queries for the show table: an insert that replaces a row on key conflict and returns its
 * row id, lookups split by the isAlive flag into current and history rows, and deletion of every
 * row matching a videoId.
 */
package com.jallenia.callshow.ui.func.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.jallenia.base.data.model.ShowEntity

/**
 * Room generates the implementation; the isAlive defaults let callers ask for current rows (true)
 * or history rows (false) without passing the flag.
 */
@Dao
interface ShowDao {

    //插入数据
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = (ShowEntity::class))
    suspend fun insertShow(settings: ShowEntity):Long

    //查找
    @Transaction
    @Query("SELECT * FROM show WHERE settingsType LIKE :settingsType and isAlive LIKE :isAlive")
    suspend fun queryCurrentShowByType(settingsType:Int,isAlive:Boolean = true):List<ShowEntity>

    //查找
    @Transaction
    @Query("SELECT * FROM show WHERE isAlive LIKE :isAlive")
    suspend fun queryHistorySettings(isAlive:Boolean = false):List<ShowEntity>


    //根据id 删除
    @Transaction
    @Query("DELETE FROM show WHERE videoId LIKE :videoId")
    suspend fun deleteShowByVideoId(videoId:String)
}
