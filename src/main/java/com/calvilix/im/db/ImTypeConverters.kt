package com.calvilix.im.db

import androidx.room.TypeConverter
import com.calvilix.common.bean.User
import com.calvilix.common.bean.im.Msg
import com.calvilix.common.bean.im.MsgDo
import com.calvilix.lib.utils.JsonUtils

/**
 * Msg, MsgDo and User columns are stored as JSON text. Each parser pairs with a toJson serializer
 * of the same type, so Room reads back what it wrote.
 */
class ImTypeConverters {
    @TypeConverter
    fun parseMsg(value: String): Msg? {
        return JsonUtils.fromJson(value, Msg::class.java)
    }

    @TypeConverter
    fun parseMsgDo(value: String): MsgDo? {
        return JsonUtils.fromJson(value, MsgDo::class.java)
    }

    @TypeConverter
    fun serializeMsgDo(md: MsgDo?): String {
        return JsonUtils.toJson(md)
    }

    @TypeConverter
    fun serializeMsg(msg: Msg?): String {
        return JsonUtils.toJson(msg)
    }

    @TypeConverter
    fun parseUser(value: String): User? {
        return JsonUtils.fromJson(value, User::class.java)
    }

    @TypeConverter
    fun serializeUser(user: User?): String {
        return JsonUtils.toJson(user)
    }
}
