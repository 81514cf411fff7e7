/*
 * Room row in table "show"; leaving id at 0 lets Room auto-generate the key on insert.
 */
package com.jallenia.base.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "show")
data class ShowEntity(
        val videoId:String,
    val videoDataStr:String,
    val settingsType:Int,
    val filePath:String,
    var isAlive:Boolean,
    @PrimaryKey(autoGenerate = true)
    val id:Long = 0
)
