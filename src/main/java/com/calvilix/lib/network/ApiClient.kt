/*
 * Builds one shared OkHttpClient and Retrofit on first use, with the host from NetworkConfig, the
 * project's converter and the Rx call adapter. Every request passes UrlNameInterceptor. Debug
 * builds also add a User-Agent header, log the full URL and attach the logging interceptor.
 * addInterceptor and addCallAdapterFactory replace the stored client or Retrofit with rebuilt
 * copies, so instances that callers already obtained keep the earlier setup.
 */
package com.calvilix.lib.network

import android.util.Log
import com.calvilix.lib.AppContext
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Dispatcher
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Retrofit

object ApiClient {
    private val TAG = ApiClient::class.java.simpleName
    /**
     * Despite its name, this is a Dispatcher. It is handed to the client below, and copies made by
     * newBuilder keep it, so evictConnections also reaches calls made by every rebuilt client.
     */
    private val connectionPool = Dispatcher()
    private var okHttpClient: OkHttpClient
    private var retrofit: Retrofit

    init {
        // Caps concurrent calls to one host at 30. Further calls to that host wait in the
        // Dispatcher queue.
        connectionPool.maxRequestsPerHost = 30
        //打印日志
        val loggingInterceptor = LoggingInterceptor.Builder()
            .loggable(false)
            .setLevel(Level.BASIC)
            .log(4)
            .request("Request")
            .response("Response")
        val builder = OkHttpClient().newBuilder()

        builder.readTimeout(15, TimeUnit.SECONDS) //设置超时
        builder.connectTimeout(7, TimeUnit.SECONDS)
        builder.addInterceptor(UrlNameInterceptor())

        //添加日志拦截器
        if (AppContext.isDebuggable()) {
            builder.addInterceptor(Interceptor { chain: Interceptor.Chain ->
                val original = chain.request()
                val request = original.newBuilder()
                    .addHeader("User-Agent", NetworkConfig.userAgent)
                    .build()

                //记录接口全路径
                var url = request.url.toString()
                val requestBody = request.body
                if (requestBody is FormBody) {
                    val body = requestBody
                    for (i in 0 until body.size) {
                        if (url.contains("?")) {
                            url += "&"
                        } else {
                            url += "?"
                        }
                        url += body.name(i)
                        url += "="
                        url += body.value(i)
                    }
                }

                Log.e("url", url)
                chain.proceed(request)
            })

            //记录请求参数
            val logging = loggingInterceptor.build()
            builder.addInterceptor(logging)
        }
        builder.dispatcher(connectionPool)
        okHttpClient = builder.build()
        retrofit = Retrofit.Builder()
            .baseUrl(NetworkConfig.host).addConverterFactory(ConverterFactory.create())
            .addCallAdapterFactory(RxCallAdapterFactory.create())
            .client(okHttpClient).build()
    }

    fun addCallAdapterFactory(factory: CallAdapter.Factory) {
        val builder = retrofit.newBuilder()
        builder.addCallAdapterFactory(factory)
        retrofit = builder.build()
    }

    fun addInterceptor(interceptor: Interceptor) {
        val builder = okHttpClient.newBuilder() // 新建OkHttpClient.Builder
        // Index 0 puts the new interceptor ahead of UrlNameInterceptor and the debug interceptors,
        // so it sees each request first.
        builder.interceptors().add(0, interceptor) // 指定到list最开始
        okHttpClient = builder.build()
        val newBuilder = retrofit.newBuilder()
        newBuilder.client(okHttpClient)
        retrofit = newBuilder.build()
    }

    fun evictConnections() {
        // Cancels every queued and running call on the shared Dispatcher.
        connectionPool.cancelAll()
    }

    fun getRetrofit(): Retrofit {
        return retrofit
    }

    // The same Retrofit under the other names callers reach it by.
    val instance: ApiClient get() = this
    fun retrofit(): Retrofit = retrofit
}
