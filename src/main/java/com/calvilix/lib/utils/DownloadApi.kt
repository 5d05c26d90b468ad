package com.calvilix.lib.utils

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Fetches a file by its full URL, streamed rather than held in memory.
 */
interface DownloadApi {
    @Streaming
    @GET
    fun fetch(@Url url: String): Call<ResponseBody>
}
