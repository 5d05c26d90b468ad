package com.calvilix.lib.utils

import com.qiniu.android.common.a_2
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager

object UploadConfig {
    lateinit var uploadManager: UploadManager
    val imagePrefix = "image/"
    val voicePrefix = "voice/"
    val videoPrefix = "video/"

    /**
     * Runs once, on first access to UploadConfig, so uploadManager is set before it can be read.
     */
    init {
        // 七牛上传配置
        val builder: Configuration = Configuration.Builder()
            .x(512 * 1024)
            .B(1024 * 1024)
            .z(10)
            .L(false)
            .F(60)
            .N(a_2())
            .w()
        uploadManager = UploadManager(builder)
    }
}
