/*
 * Wraps one shared Gson instance, built with SafeTypeAdapterFactory, for parsing and producing
 * JSON. Both parse helpers return null instead of throwing when Gson fails, so a null result can
 * mean malformed input as well as a JSON null.
 */
package com.calvilix.lib.utils

import com.calvilix.lib.network.SafeTypeAdapterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

object JsonUtils {
    /** JsonUtils itself, for callers that reach it as JsonUtils.instance. */
    val instance: JsonUtils get() = this

    var gson: Gson = GsonBuilder().registerTypeAdapterFactory(SafeTypeAdapterFactory()).create()

    fun <T> fromJson(json: String, mClass: Class<out T>): T? {
        return try {
            gson.fromJson(json, mClass)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun <T> fromJsonType(json: String, mType: Type): T? {
        return try {
            gson.fromJson(json, mType)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun toJson(o: Any?): String {
        return gson.toJson(o)
    }
}
