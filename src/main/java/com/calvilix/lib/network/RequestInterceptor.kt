package com.calvilix.lib.network

import com.calvilix.lib.db.KVStore
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the server who calls: every request carries the logged-in user's id in the "uId" header.
 * Requests made while nobody is logged in go out unchanged.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val uid = uidProvider()
        if (uid.isNullOrBlank()) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header(UID_HEADER, uid).build())
    }

    companion object {
        const val UID_HEADER = "uId"

        /**
         * Where the user's id comes from; by default the "UID" entry that login keeps in KVStore.
         */
        var uidProvider: () -> String? = { KVStore.getString("UID", null) }
    }
}
