/*
 * Defines the Room database holding ShowEntity rows and hands out one shared instance, built on
 * first request from Utils.getApp() and reused for every later call.
 */
package com.jallenia.callshow.ui.func.dao

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.jallenia.base.data.model.ShowEntity
import com.jallenia.base.util.Utils

/**
 * Version 1 with no migrations; exportSchema false keeps Room from writing a schema file.
 */
@Database(entities = [ShowEntity::class], version = 1, exportSchema = false)
abstract class ShowDataBase : RoomDatabase() {
    abstract fun showDao(): ShowDao

    companion object {
        private var instance: ShowDataBase? = null
        fun getDatabase(): ShowDataBase {
            if (instance == null) {
                synchronized(ShowDataBase::class.java) {
                    // Checked again under the lock so a thread that waited behind another does not
                    // build a second database.
                    if (instance == null) {
                        instance = Room.databaseBuilder(
                            Utils.getApp(),
                            ShowDataBase::class.java, "database_show"
                        )
                            .build()
                    }
                }
            }
            return instance!!
        }
    }
}
