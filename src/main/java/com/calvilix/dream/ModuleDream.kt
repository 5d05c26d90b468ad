/*
 * Holds the dream module's shared helpers: mapping the ten interest tags to cover images, colours
 * and rounded tag drawables, registering the DreamBo list layout, and syncing dreams and their
 * markers between the local StreamDatabase and the server. Upload runs through postAll. For every
 * local dream, syncDream uploads any local cover and posts the dream, then add posts each of its
 * markers with the returned server id. Download runs through checkAll, which compares the ids in
 * SysInfo.sysResume's dreamMap with the ids stored locally and fetches the dreams and markers that
 * are missing. Both paths need a logged-in account, run on GlobalScope with blocking RxJava and
 * upload calls, and skip a new run while checkRunning or postRunning is set.
 */
package com.calvilix.dream

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.calvilix.common.bean.DreamBo
import com.calvilix.common.db.Dream
import com.calvilix.common.db.DreamMarker
import com.calvilix.common.db.StreamDatabase
import com.calvilix.common.modules.AccountManager
import com.calvilix.common.modules.SysInfo
import com.calvilix.dream.databinding.DialogShowScoreBinding
import com.calvilix.lib.network.ApiClient
import com.calvilix.lib.utils.ProcessUtils
import com.calvilix.lib.utils.UploadConfig
import com.calvilix.lib.utils.DialogUtil
import com.calvilix.lib.view.CommonMultiTypeDelegate
import com.jakewharton.rxbinding4.view.clicks

import g1.DreamApi
import g1.SystemApi

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch

object ModuleDream {
    private const val DREAM_DISPLAY_KEY = "dream_display"
    const val SEARCH_HISTORY_KEY = "search_history"
    const val CUSTOM_TAG_KEY = "custom_tag"

    /**
     * The same ten strings are matched by getCoverRes and getTagColor; a tag outside this list, or
     * null, gets the shared other cover and colours.
     */
    val interestTags = listOf("梦想", "健康", "家庭", "学习", "情感", "兴趣", "运动", "交友", "工作", "生活")
    val profileTags = listOf("城市", "年龄", "职业", "零花钱")

    /**
     * Read-only access to the private display key constant.
     */
    val dreamDisplayKey
        get() = DREAM_DISPLAY_KEY

    fun getCoverRes(context: Context, cover: String?): Int {
        return when (cover) {
            "梦想" -> R.drawable.cover_mengxiang
            "健康" -> R.drawable.cover_jiankang
            "家庭" -> R.drawable.cover_jiating
            "学习" -> R.drawable.cover_xuexi
            "情感" -> R.drawable.cover_qinggan
            "兴趣" -> R.drawable.cover_xingqu
            "运动" -> R.drawable.cover_yundong
            "交友" -> R.drawable.cover_jiaoyou
            "工作" -> R.drawable.cover_gongzuo
            "生活" -> R.drawable.cover_shenghuo
            else -> R.drawable.cover_other
        }
    }

    /**
     * isSelected picks the _bg colour resources instead of the plain tag colours;
     * createTagBackground uses both sets, the fill from one and the stroke from the other.
     */
    fun getTagColor(context: Context, tag: String?, isSelected: Boolean = false): Int {
        if (isSelected) {
            return when (tag) {
                "梦想" -> context.resources.getColor(R.color.tag_mengxiang_bg)
                "健康" -> context.resources.getColor(R.color.tag_jiankang_bg)
                "家庭" -> context.resources.getColor(R.color.tag_jiating_bg)
                "学习" -> context.resources.getColor(R.color.tag_xuexi_bg)
                "情感" -> context.resources.getColor(R.color.tag_qinggan_bg)
                "兴趣" -> context.resources.getColor(R.color.tag_xingqu_bg)
                "运动" -> context.resources.getColor(R.color.tag_yundong_bg)
                "交友" -> context.resources.getColor(R.color.tag_jiaoyou_bg)
                "工作" -> context.resources.getColor(R.color.tag_gongzuo_bg)
                "生活" -> context.resources.getColor(R.color.tag_shenghuo_bg)
                else -> context.resources.getColor(R.color.tag_other_bg)
            }
        } else {
            return when (tag) {
                "梦想" -> context.resources.getColor(R.color.tag_mengxiang)
                "健康" -> context.resources.getColor(R.color.tag_jiankang)
                "家庭" -> context.resources.getColor(R.color.tag_jiating)
                "学习" -> context.resources.getColor(R.color.tag_xuexi)
                "情感" -> context.resources.getColor(R.color.tag_qinggan)
                "兴趣" -> context.resources.getColor(R.color.tag_xingqu)
                "运动" -> context.resources.getColor(R.color.tag_yundong)
                "交友" -> context.resources.getColor(R.color.tag_jiaoyou)
                "工作" -> context.resources.getColor(R.color.tag_gongzuo)
                "生活" -> context.resources.getColor(R.color.tag_shenghuo)
                else -> context.resources.getColor(R.color.tag_other)
            }
        }
    }

    /**
     * Builds a filled pill shape: default_gap_100 as corner radius rounds the ends, and the fill
     * is the unselected tag colour. A new drawable is created on each call.
     */
    fun createTagDrawable(context: Context, tag: String): Drawable? {
        val bg = GradientDrawable()
        bg.cornerRadius = context.resources.getDimension(com.calvilix.lib.R.dimen.default_gap_100)
        bg.shape = GradientDrawable.RECTANGLE
        bg.setColor(ModuleDream.getTagColor(context, tag))

        return bg
    }

    /**
     * Same pill as createTagDrawable, but filled with the selected colour and outlined with the
     * plain tag colour; getDimension returns pixels as a float and toInt truncates it, so 2.75 px
     * gives a 2 px stroke.
     */
    fun createTagBackground(context: Context, tag: String): Drawable? {
        val tagStrokeWidth = context.resources.getDimension(com.calvilix.lib.R.dimen.default_gap_1).toInt()
        val bg = GradientDrawable()
        bg.cornerRadius = context.resources.getDimension(com.calvilix.lib.R.dimen.default_gap_100)
        bg.shape = GradientDrawable.RECTANGLE
        bg.setColor(ModuleDream.getTagColor(context, tag, true))
        bg.setStroke(tagStrokeWidth, getTagColor(context, tag))

        return bg
    }

    /**
     * The layout registration happens only in the main process; in any other process this call
     * does nothing.
     */
    fun registerViewsIfNeeded() {
        if (ProcessUtils.isMainProcess()) {
            registerDreamBoLayout()
        }
    }

    private fun registerDreamBoLayout() {
        CommonMultiTypeDelegate.registerGlobalType(DreamBo::class.java, R.layout.item_dreambo)
    }

    @SuppressLint("CheckResult")
    fun checkAll() {
        // Skipped when logged out or when a previous run still holds checkRunning; the work leaves
        // the caller's thread at once on GlobalScope.
        if (AccountManager.isLoggedIn() && !checkRunning) {
            GlobalScope.launch { runCheckAll() }
        }
    }

    @SuppressLint("CheckResult")
    fun postAll() {
        // Same guard as checkAll, using postRunning for the upload path.
        if (AccountManager.isLoggedIn() && !postRunning) {
            GlobalScope.launch { runPostAll() }
        }
    }

    /**
     * Levels 0-5 give 1-6 days, 6-8 give whole weeks, 9-11 give 30-day months, 12 gives 180 and
     * 13-17 give 365-day years. For example, level 7 gives (7-5)*7 = 14, level 10 gives 60 and
     * level 15 gives 1095; negative levels and those above 17 fall to 1.
     */
    fun dayCountForLevel(level: Int): Int {
        return when (level) {
            in 0..5 -> level + 1
            in 6..8 -> (level - 5) * 7
            in 9..11 -> (level - 8) * 30
            in 13..17 -> (level - 12) * 365
            // Level 12 is in none of the ranges above, so this branch is reached even though it is
            // listed after them.
            12 -> 180
            else -> 1
        }
    }

    /**
     * Set and cleared only inside runCheckAll and runPostAll, in try/finally blocks, so a thrown
     * exception still clears them.
     */
    private var checkRunning = false
    private var postRunning = false

    @SuppressLint("CheckResult")
    private fun syncDream(dream: Dream): Long {
        // True only when the server summary in SysInfo.sysResume already lists this dream id; a
        // null resume or map counts as false.
        val hasUpdate = SysInfo.sysResume?.dreamMap?.containsKey(dream.dreamId) == true
        // sync status 2 marks a record that is already on the server
        if (hasUpdate && dream.syncStatus == Dream.SYNC_STATUS_COMPLETE) {
            // The dream is known on the server and already synced, so no network call is made and
            // the existing id is passed on to the marker step.
            return dream.dreamId
        }
        val systemApi = ApiClient.getRetrofit().create(SystemApi::class.java)
        // A non-empty local cover path means the image still has to be uploaded. A token failure
        // aborts the whole dream with -1, while a failed put keeps the previous cover key and
        // still posts the dream.
        if (!dream.cover?.localPath.isNullOrEmpty()) {
            val ret = systemApi.uploadToken().blockingSingle()
            if (ret.hasError) {
                return -1L
            }
            val uploadManager = UploadConfig.uploadManager
            val info = uploadManager.syncPut(dream.cover?.localPath, null, ret.data, null)
            if (info.isOK) {
                // The key from the upload response is what addDream sends as the cover reference.
                dream.cover?.key =
                    info.response.get("key").toString()
            }
        }
        val dreamApi = ApiClient.getRetrofit().create(DreamApi::class.java)
        // blockingFirst holds this coroutine's thread until the server answers, so the writes
        // below see the result.
        val ret = dreamApi.addDream(dream.localId, dream.dreamId, dream.tag, dream.cover?.key,
                dream.title, dream.completeTime, dream.progress, dream.recommend,
                dream.isOpen, dream.isRemind, dream.remindPeriod, dream.remindTime, dream.addTime,
                dream.type, dream.status, dream.isMain).blockingFirst()
        if (ret.hasError) {
            // -1 makes add ignore this dream's markers, because add returns at once for ids of
            // zero or below.
            return -1L
        }
        // A success without data stores -1 here, which add later treats like a failure.
        dream.dreamId = ret.data?.dreamId ?: -1L
        // An existing user id is kept; only an empty one is filled from the response, with an
        // empty string if the response has none.
        if (dream.uId.isEmpty()) {
            dream.uId = ret.data?.uId ?: ""
        }
        dream.cover?.url = ret.data?.cover?.url
        dream.syncStatus = Dream.SYNC_STATUS_COMPLETE
        // Writes the updated record back, so the new server id, cover url and sync status are
        // kept.
        StreamDatabase.database.dao.insertDreams(dream).blockingAwait()
        return dream.dreamId
    }

    @SuppressLint("CheckResult")
    private fun add(dreamId: Long, dreamMarker: DreamMarker) {
        // Markers of a dream whose sync returned -1 or 0 are not posted.
        if (dreamId <= 0) {
            return
        }
        // Counts as already on the server only when both the parent dream and this marker id
        // appear in the resume's maps.
        val hasUpdate = SysInfo.sysResume?.dreamMap?.containsKey(dreamId) == true
                && SysInfo.sysResume?.dreamMap?.get(dreamId)?.dreamMarkerMap?.containsKey(dreamMarker.dreamMarkerId) == true
        if (hasUpdate && dreamMarker.syncStatus == 2) {
            return
        }
        val sysService = ApiClient.getRetrofit().create(SystemApi::class.java)
        // Points the marker at the server dream id before posting, so addMarker sends the id that
        // syncDream just returned.
        dreamMarker.dreamId = dreamId
        if ((dreamMarker.images?.size ?: 0) > 0) {
            // runBlocking runs its launched children on the calling thread one after another,
            // because the blocking token and put calls never suspend. It returns only after all of
            // them finish, so every image holds a new key or its old one before addMarker is sent;
            // a failed token or upload skips only that image.
            runBlocking {
                dreamMarker.images?.forEach { image ->
                    launch {
                        val ret = sysService.uploadToken().blockingSingle()
                        if (!ret.hasError) {
                            val uploadManager = UploadConfig.uploadManager
                            val info = uploadManager.syncPut(image.localPath,
                                    null,
                                    ret.data,
                                    null)
                            if (info.isOK) {
                                image.key = info.response.get("key").toString()
                            }
                        }
                    }
                }
            }
        }
        val dreamApi = ApiClient.getRetrofit().create(DreamApi::class.java)
        val ret = dreamApi.addMarker(dreamMarker.localId, dreamMarker.dreamMarkerId,
                        dreamMarker.imagesKey, dreamMarker.content, dreamMarker.oldProgress,
                        dreamMarker.progress, dreamMarker.addTime, dreamMarker.dreamLocalId,
                        dreamMarker.dreamId, dreamMarker.status).blockingFirst()
        if (ret.hasError) {
            // On error nothing is saved, so the marker keeps its old sync status and is posted
            // again on the next postAll.
            return
        }
        dreamMarker.dreamMarkerId = ret.data?.dreamMarkerId ?: -1L
        // Copies image urls by position; if the server returns two images for three local ones,
        // the third keeps its old url.
        dreamMarker.images?.forEachIndexed { index, image ->
            if (index < (ret.data?.images?.size ?: 0)) {
                image.url = ret.data?.images?.get(index)?.url
            }
        }
        dreamMarker.syncStatus = 2
        StreamDatabase.database.dao.insertMarkers(dreamMarker).blockingAwait()
    }

    /**
     * Fetches one dream that the server listed but the local database lacks, and stores it as
     * synced; an error leaves nothing written.
     */
    @SuppressLint("CheckResult")
    private fun pullDream(dreamId: Long) {
        val dreamApi = ApiClient.getRetrofit().create(DreamApi::class.java)
        val ret = dreamApi.getDream(dreamId).blockingFirst()
        if (ret.hasError) {
            return
        }
        ret.data?.syncStatus = Dream.SYNC_STATUS_COMPLETE
        ret.data?.let { data -> StreamDatabase.database.dao.insertDreams(data).blockingAwait() }
    }

    @SuppressLint("CheckResult")
    private fun pullMarker(markerId: Long) {
        val dreamApi = ApiClient.getRetrofit().create(DreamApi::class.java)
        val ret = dreamApi.getMarker(markerId).blockingFirst()
        if (ret.hasError) {
            return
        }
        ret.data?.syncStatus = 2
        ret.data?.let { data -> StreamDatabase.database.dao.insertMarkers(data).blockingAwait() }
    }

    private fun runCheckAll() {
        checkRunning = true
        try {
        // Ids of dreams already stored locally; any dream in the server resume that is not in this
        // list is fetched.
        val dreamIdList = StreamDatabase.database.dao.getDreamIdAll().blockingGet()!!
        runBlocking {
            SysInfo.sysResume?.dreamMap?.forEach { (dreamId, sysDream) ->
                if (!dreamIdList.contains(dreamId)) {
                    // Inside this child, pullDream finishes before the marker ids are read, so the
                    // lookup runs after the dream row is written.
                    launch {
                        pullDream(dreamId)
                        val markerIds = StreamDatabase.database.dao.getMarkerIdsByDreamId(dreamId).blockingGet()!!
                        sysDream.dreamMarkerMap.keys.forEach { markerId ->
                            if (!markerIds.contains(markerId)) {
                                launch {
                                    pullMarker(markerId)
                                }
                            }
                        }
                    }
                } else {
                    // For a dream already present, only its markers that are missing locally are
                    // fetched.
                    val markerIds = StreamDatabase.database.dao.getMarkerIdsByDreamId(dreamId).blockingGet()!!
                    sysDream.dreamMarkerMap.keys.forEach { markerId ->
                        if (!markerIds.contains(markerId)) {
                            launch {
                                pullMarker(markerId)
                            }
                        }
                    }
                }
            }
        }
        } finally {
            checkRunning = false
        }
    }

    private fun runPostAll() {
        postRunning = true
        try {
        // The results of both getDreamAll overloads are joined into one list to post.
        val dreamList = StreamDatabase.database.dao.getDreamAll().blockingGet()?.toMutableList()!!
        dreamList.addAll(StreamDatabase.database.dao.getDreamAll("").blockingGet()!!)
        runBlocking {
            dreamList.forEach { dream ->
                launch {
                    // Marker posting waits for this call so that it has the server id, or -1,
                    // which makes each add return at once.
                    val dreamId = syncDream(dream)
                    val allMarkers = StreamDatabase.database.dao.getMarkersByDreamLocalId(dream.localId).blockingGet()!!
                    allMarkers.forEach { marker ->
                        launch {
                            add(dreamId, marker)
                        }
                    }
                }
            }
        }
        } finally {
            postRunning = false
        }
    }

    /**
     * Inflates the score layout with no parent, binds the message and score, and shows it through
     * DialogUtil; a click on adText dismisses the dialog.
     */
    fun showScoreDialog(activity: Activity, title: String, point: Int) {
        val dialogBinding = DataBindingUtil.inflate<DialogShowScoreBinding>(
            LayoutInflater.from(activity), R.layout.dialog_show_score, null, false)
        dialogBinding.message = title
        dialogBinding.score = point
        val contentView = dialogBinding.root
        val dialog = DialogUtil.showCustomDialog(activity, contentView)
        dialogBinding.adText.clicks().subscribe { dialog.dismiss() }
    }
}
