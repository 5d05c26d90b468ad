/*
 * Content of one IM message: text or a file URL, optional media and size, and helpers that turn
 * the millisecond duration into display forms.
 */
package com.calvilix.common.bean.im

import androidx.annotation.Keep
import com.calvilix.common.bean.MediaData
import com.luck.picture.lib.tools.DateUtils

@Keep
data class MsgContent(var text: String = "", //有可能是文件的url路径或者文本内容


                      var mediaData: MediaData? = null,

                      //文件或者语音的时长
                      var duration: Int = 0,
                      //图片宽度
                      var width: Int = 0,
                      //图片高度
                      var height: Int = 0,

                      //单聊文件存的id,播放语音的rId
                      var rId: Long = 0,

                      var compatibleText: String = "") {
    /**
     * Integer division rounds down and results up to one become one: 2500 gives 2, while 0 or 1999
     * both give 1.
     */
    fun getDurationSecond(): Int {
        val d = duration / 1000
        return if (d <= 1) 1 else d
    }

    /**
     * duration is passed as milliseconds to the picture library's time formatter.
     */
    fun getDurationVideo(): String {
        return DateUtils.formatDurationTime(duration.toLong())
    }

    //媒体数据包装成列表，没有媒体时为 null
    fun getMediaDataList(): List<MediaData>? {
        return mediaData?.let { mutableListOf(it) }
    }

}
