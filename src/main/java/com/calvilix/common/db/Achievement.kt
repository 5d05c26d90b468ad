/*
 * Describes one Room row in the achievement table, keyed by a random UUID string made at
 * construction and stamped with the creation time in epoch milliseconds; user defaults to
 * AccountManager.user and is not stored.
 */
package com.calvilix.common.db

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.calvilix.common.bean.User
import com.calvilix.common.modules.AccountManager
import java.util.UUID

@Keep
@Entity(tableName = "achievement")
data class Achievement(
    @PrimaryKey(autoGenerate = false)
    var localId: String = UUID.randomUUID().toString(),
    var type: Int = 0,
    var tilte: String = "",
    var content: String = "",
    var score: Int = 0,
    var addTime: Long = System.currentTimeMillis(),
    @Ignore
    var user: User? = AccountManager.user
)
