/*
 * Sends a request to another host chosen by its urlname header and strips that header before
 * sending. Requests without the header pass through unchanged.
 */
package com.calvilix.lib.network

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 自定义URL的拦截器，处理自定义URLName
 */
class UrlNameInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val oldUrl = originRequest.url
        val newBuilder = originRequest.newBuilder()
        val urlName = originRequest.headers("urlname")
        if (urlName.size > 0) {
            //移除urlName请求头
            newBuilder.removeHeader("urlname")
            val value = urlName[0]

            // Only the first header value counts. A value equal to mediaName selects mediaHost,
            // which must parse as a URL for the !! below. Any other value keeps the original host.
            val url = when (value) {
                NetworkConfig.mediaName -> {
                    NetworkConfig.mediaHost.toHttpUrlOrNull()
                }
                else -> {
                    oldUrl
                }
            }
            // Only scheme, host and port change, so a request to /api/x with urlname media goes to
            // the same path on mediaHost.
            val realUrl = oldUrl.newBuilder()
                .scheme(url!!.scheme)
                .host(url.host)
                .port(url.port)
                .build()
            return chain.proceed(newBuilder.url(realUrl).build())
        }
        return chain.proceed(originRequest)
    }
}
