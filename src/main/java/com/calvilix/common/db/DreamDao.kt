/*
 * Room DAO for the dream and dream_marker tables, exposing RxJava types: Maybe for one-shot reads,
 * Flowable for reads that re-emit when the table changes, and Completable for writes. Dream
 * queries are scoped to a user id that defaults to AccountManager.uid, or an empty string when
 * that is null. Inserts replace rows on key conflict, and saveDreamWithMarker writes a dream and
 * one marker together.
 */
package com.calvilix.common.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.calvilix.common.modules.AccountManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe

@Dao
interface DreamDao {

    @Query("SELECT * FROM dream WHERE localId = :id")
    fun getDreamByLocalId(id: String): Maybe<Dream>

    /**
     * Rows whose status equals the given value (-7 by default) are left out, and results run
     * oldest first.
     */
    @Query("SELECT * FROM dream WHERE uId = :uId And status != :status  ORDER BY addTime asc")
    fun getDreamByUID(
        uId: String = AccountManager.uid ?: "",
        status: Int = -7
    ): Flowable<List<Dream>>

    @Query("SELECT dreamId FROM dream  WHERE uId = :uId ORDER BY addTime asc")
    fun getDreamIdAll(uId: String = AccountManager.uid ?: ""): Maybe<List<Long>>

    @Query("SELECT * FROM dream  WHERE uId = :uId ORDER BY addTime asc")
    fun getDreamAll(uId: String = AccountManager.uid ?: ""): Maybe<List<Dream>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDreams(vararg dreams: Dream): Completable

    /**
     * Markers with status 1 are left out by default, and results run newest first.
     */
    @Query("SELECT * FROM dream_marker WHERE dreamLocalId = :id  And status != :status ORDER BY addTime desc")
    fun getAllMarkers(id: String, status: Int = 1): Flowable<List<DreamMarker>>

    @Query("SELECT * FROM dream_marker WHERE dreamLocalId = :id ORDER BY addTime desc")
    fun getMarkersByDreamLocalId(id: String): Maybe<List<DreamMarker>>

    /**
     * Only the newest addTime is returned; with no matching marker the Maybe completes without a
     * value.
     */
    @Query("SELECT addTime FROM dream_marker WHERE dreamLocalId = :id  And status != :status ORDER BY addTime desc limit 1")
    fun getLastMarker(id: String, status: Int = 1): Maybe<Long>

    /**
     * Removes every marker, whatever its dream or user.
     */
    @Query("DELETE FROM dream_marker")
    fun deleteAllMarkers(): Completable

    @Query("SELECT dreamMarkerId FROM dream_marker  WHERE dreamId = :dreamId ORDER BY addTime asc")
    fun getMarkerIdsByDreamId(dreamId: Long): Maybe<List<Long>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMarkers(vararg dreamMarkers: DreamMarker): Completable

    /**
     * blockingAwait makes each insert finish synchronously inside the transaction, so an exception
     * from either one rolls back both.
     */
    @Transaction
    fun saveDreamWithMarker(dream: Dream, dreamMarker: DreamMarker) {
        insertDreams(dream).blockingAwait()
        insertMarkers(dreamMarker).blockingAwait()
    }

    @Query("SELECT * FROM dream WHERE isMain = 1 AND uId = :uId ORDER BY addTime asc")
    fun getMain(uId: String = AccountManager.uid ?: ""): Maybe<List<Dream>>
}
