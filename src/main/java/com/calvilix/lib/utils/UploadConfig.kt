/*
 * Builds one shared Qiniu UploadManager when the object is first touched, aimed at the app's own
 * server.
 */
package com.calvilix.lib.utils

import com.calvilix.lib.network.NetworkConfig
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import okhttp3.HttpUrl.Companion.toHttpUrl

object UploadConfig {
    lateinit var uploadManager: UploadManager
    val imagePrefix = "image/"
    val voicePrefix = "voice/"
    val videoPrefix = "video/"

    init {
        // 七牛上传配置: uploads go to the app's own server (the network_host setting), over http.
        val host = NetworkConfig.host.toHttpUrl()
        val builder: Configuration = Configuration.Builder()
            .chunkSize(512 * 1024)
            .putThreshhold(1024 * 1024)
            .connectTimeout(10)
            .useHttps(false)
            .responseTimeout(60)
            .zone(FixedZone(arrayOf("${host.host}:${host.port}")))
            .build()
        uploadManager = UploadManager(builder)
    }}
