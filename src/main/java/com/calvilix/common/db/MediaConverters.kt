/*
 * Room type converters that store MediaData, and lists of it, as JSON strings through JsonUtils.
 */
package com.calvilix.common.db

import androidx.room.TypeConverter
import com.calvilix.common.bean.MediaData
import com.calvilix.lib.utils.JsonUtils

class MediaConverters {
    @TypeConverter
    fun mediaToJson(data: MediaData?): String {
        return JsonUtils.toJson(data)
    }

    @TypeConverter
    fun mediaListToJson(list: List<MediaData>?): String {
        return JsonUtils.toJson(list)
    }

    @TypeConverter
    fun jsonToMedia(value: String): MediaData? {
        return JsonUtils.fromJson(value, MediaData::class.java)
    }

    /**
     * Parses into an array because List<MediaData>::class carries no element type; a null parse
     * result gives null.
     */
    @TypeConverter
    fun jsonToMediaList(value: String): List<MediaData>? {
        val datas: Array<MediaData>? =
            JsonUtils.fromJson(value, Array<MediaData>::class.java)
        return datas?.toList()
    }
}
