package com.calvilix.lib.network

import com.calvilix.lib.utils.JsonUtils
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Reads and writes request and response bodies as JSON with the app's Gson (JsonUtils.gson).
 */
object ConverterFactory {
    fun create(): Converter.Factory = GsonConverterFactory.create(JsonUtils.gson)
}
